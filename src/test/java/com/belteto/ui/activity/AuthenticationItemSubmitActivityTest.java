/*
 * Tests the screen that files one authentication proof, using Robolectric and the in-process
 * server, whose store holds the authentication types and each user's applications. One test seeds
 * an existing application and checks the title, state label and remarks the screen shows. The
 * other walks the whole submit flow: the validation toasts, picking two photos, their uploads, the
 * stored application and the screen closing with a result. Every open or click is followed by
 * TestApplication.settle() before anything is asserted.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;
import com.ralrorix.imagespickers.ImageSelector;
import com.ralrorix.imagespickers.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationItemSubmitActivityTest {

    /** The screen as the list opens it for one type. */
    private static AuthenticationItemSubmitActivity open(int typeId) {
        // The title extra is read from the "authentication" row of the same type id, so the screen
        // gets the title the list would pass for that type.
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), AuthenticationItemSubmitActivity.class)
                .putExtra("authentication_title", TestApplication.server.store.get("authentication", typeId).get("title").getAsString())
                .putExtra("authentication_id", typeId);
        // setup() takes the activity through create, start and resume, so whatever those callbacks
        // begin has started before settle() runs.
        AuthenticationItemSubmitActivity screen = Robolectric.buildActivity(AuthenticationItemSubmitActivity.class, intent).setup().get();
        TestApplication.settle();
        return screen;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestApplication.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Writes a 64x40 bitmap of one solid colour as a JPEG at quality 90 into a new temp file. It
     * returns the absolute path, which is the form the picker's result list carries.
     */
    private static String photo(int color) throws Exception {
        File file = File.createTempFile("proof", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void showsTheCurrentApplicationsStateAndRemarks() {
        // Session.login returns the user row, and its "id" ties the seeded application to the
        // logged-in user.
        long userId = Session.login("13800000027", "王五").get("id").getAsLong();
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("type_id", 3);
        row.addProperty("title", "商标注册证");
        row.addProperty("describe", "证书照片不清晰，请重新上传");
        row.addProperty("image_src", "uploads/old.jpg");
        // State 2 is expected to read "已驳回", and the "describe" text is expected to appear as the
        // remarks.
        row.addProperty("state", 2);
        TestApplication.server.store.insert("userAuthentication", row);

        // Opened for type 3, the same type_id as the seeded row, so the screen must find that row.
        AuthenticationItemSubmitActivity screen = open(3);

        assertEquals("商标注册证", text(screen, R.id.tv_title));
        assertEquals("已驳回", text(screen, R.id.tv_state));
        assertEquals("证书照片不清晰，请重新上传", text(screen, R.id.tv_remarks));
    }

    @Test
    public void picksUploadsAndSubmitsProofWithRemarks() throws Exception {
        long userId = Session.login("13800000037", "赵六").get("id").getAsLong();
        // Storage access is granted before the screen exists, because the picker click below is
        // expected to start the picker directly.
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthenticationItemSubmitActivity screen = open(1);
        // With no application for this user and type, the state reads "未申请".
        assertEquals("未申请", text(screen, R.id.tv_state));

        // Submitting before any image is chosen is rejected first, with the upload prompt.
        click(screen, R.id.bt_add_data);
        assertEquals("请上传认证图片", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.ll_images);
        // The intent of the started picker is needed so that receiveResult can route the reply
        // back to this screen.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo(Color.RED));
        picked.add(photo(Color.YELLOW));
        // Answers as the picker would, with two chosen paths under ImageSelector.EXTRA_RESULT.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, picked));
        TestApplication.settle();
        // Each picked photo should become one upload row of type "other", so two photos give two
        // rows.
        List<JsonObject> uploads = TestApplication.server.store.find("upload", r -> r.get("type").getAsString().equals("other"));
        assertEquals(2, uploads.size());

        // Images are now present but the remarks are empty, so the second validation toast is
        // expected.
        click(screen, R.id.bt_add_data);
        assertEquals("请输入认证说明", ShadowToast.getTextOfLatestToast());
        screen.et_remarks.setText("营业执照正副本");
        click(screen, R.id.bt_add_data);

        // Exactly one application row must exist for this user and type 1 after the submit.
        List<JsonObject> applications = TestApplication.server.store.find("userAuthentication",
                r -> r.get("user_id").getAsLong() == userId && r.get("type_id").getAsInt() == 1);
        assertEquals(1, applications.size());
        // A new submission is stored with state 0.
        assertEquals(0, applications.get(0).get("state").getAsInt());
        assertEquals("营业执照正副本", applications.get(0).get("describe").getAsString());
        // image_src holds the uploaded paths joined by commas, one per photo.
        String[] srcs = applications.get(0).get("image_src").getAsString().split(",");
        assertEquals(2, srcs.length);
        // The first stored path must be the src of one of the upload rows found above.
        assertTrue(uploads.stream().anyMatch(u -> u.get("src").getAsString().equals(srcs[0])));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // On success the screen sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
