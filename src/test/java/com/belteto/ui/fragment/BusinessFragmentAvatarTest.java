/*
 * Checks the avatar flow of BusinessFragment from click to saved record. The fragment sits in
 * MineTabHost, which passes every activity result on to its fragments. After the avatar click the
 * Pictures helper answers the picker, and the fragment must then start uCrop with a 1:1 ratio. The
 * test writes a PNG at uCrop's output URI and returns that URI as the crop result. The upload row
 * and the local user record are then checked against the user's new face value.
 */
package com.belteto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Pictures;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The Mine tab's avatar: pick, crop 1:1, upload, saved on the user. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFragmentAvatarTest {

    /**
     * The Mine tab in a plain host that hands its results to its fragments as MainActivity does
     * (MainActivity itself is built in the main-screen area).
     */
    public static class MineTabHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate so the AppCompat activity is created with
            // an AppCompat theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // commitNow adds the fragment synchronously, so its views exist as soon as setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BusinessFragment()).commitNow();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Each fragment gets the result with the request code as the activity received it.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Test
    public void pickedAndCroppedPictureBecomesTheAvatar() {
        JsonObject user = Session.login("13800000191", "郑六");
        // Storage permissions are granted up front so the pick flow does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The public Downloads directory is created so the flow does not depend on it existing in
        // the Robolectric file system.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        MineTabHost host = Robolectric.buildActivity(MineTabHost.class).setup().get();
        TestApplication.settle();

        host.findViewById(R.id.user_avatar).performClick();
        TestApplication.settle();
        Pictures.pick(host, Pictures.png(new File(host.getCacheDir(), "me.png")));
        TestApplication.settle();

        // The next activity started for a result after the pick must be uCrop's screen.
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Both ratio extras default to 0 here, so a missing extra fails just like a non-square
        // ratio.
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The test plays the crop screen: it writes a PNG at the requested output path and returns
        // RESULT_OK with that same URI.
        File croppedFile = Pictures.png(new File(cropped.getPath()), 0xff3366cc);
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        TestApplication.settle();

        Store store = TestApplication.server.store;
        String face = user.get("face").getAsString();
        JsonObject upload = store.find("upload", u -> face.equals(u.get("src").getAsString())).get(0);
        assertEquals("other", upload.get("type").getAsString());
        // The upload's Base64 bytes are decoded and their length compared with the cropped file's,
        // so a partial upload fails.
        assertEquals(croppedFile.length(), Base64.getDecoder().decode(upload.get("bytes").getAsString()).length);
        assertEquals(face, GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao()
                .load(user.get("id").getAsLong()).face);
    }
}
