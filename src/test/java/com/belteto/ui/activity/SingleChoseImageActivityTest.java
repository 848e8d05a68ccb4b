/*
 * Tests the single-image screen. The test picks a picture, stands in for UCrop by writing a crop
 * file and returning its result, then checks that the crop was uploaded as type "other". It also
 * checks that confirming returns the server src and a local copy in Downloads. open grants storage
 * permissions, creates Downloads and starts the activity with empty path and src extras.
 * asksForAnImage checks that confirming with no picture only shows a toast.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Pictures;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleChoseImageActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SingleChoseImageActivity screen;

    @Before
    public void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's Downloads folder, where the screen keeps the cropped copy
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // Empty path and src extras mean no image is preselected, which asksForAnImage relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChoseImageActivity.class)
                .putExtra("business_mentou_local_path", "")
                .putExtra("business_mentou_server_src", "");
        screen = Robolectric.buildActivity(SingleChoseImageActivity.class, intent).setup().get();
    }

    @Test
    public void picksCropsAndUploadsOneImage() throws Exception {
        screen.findViewById(R.id.ll_upload_license).performClick();
        assertEquals(123, Pictures.pick(screen, Pictures.png(folder.newFile("picked.png"))));

        // UCrop opens on the picked image; it writes the square crop where it was told to and answers
        ShadowActivity shadow = shadowOf(screen);
        // The pick must have started UCropActivity for a result with REQUEST_CROP. The next
        // started-for-result intent is that request.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The screen chose this output URI. Writing a blue PNG there makes the crop's bytes differ
        // from the picked image, so the upload check proves the crop was sent, not the original.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = Pictures.png(new File(output.getPath()), Color.BLUE);
        // Returning RESULT_OK with the same output URI feeds the crop back to the screen's result
        // handling, which then uploads it.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        TestApplication.settle();

        JsonObject upload = TestApplication.server.store.find("upload", row -> true).get(0);
        assertEquals("other", upload.get("type").getAsString());
        // The upload's Base64 bytes decode to exactly the cropped file.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Base64.getDecoder().decode(upload.get("bytes").getAsString()));

        screen.bt_is_ok.performClick();

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // Confirming returns the upload's src under the same extra name used to launch the screen.
        assertEquals(upload.get("src").getAsString(), result.getStringExtra("business_mentou_server_src"));
        File local = new File(result.getStringExtra("business_mentou_local_path"));
        // The local copy sits directly in Downloads and holds the cropped bytes.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), local.getParentFile());
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(local.toPath()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void asksForAnImage() {
        // No image was picked, so confirming is refused.
        screen.bt_is_ok.performClick();

        assertEquals("请上传一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
