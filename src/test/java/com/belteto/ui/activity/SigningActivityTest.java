/*
 * Tests the signing screen, whose list shows four rows: row 0 downloads an agency agreement to
 * external storage, and row 3 uploads a picked photo as a signed document. @Before logs in, grants
 * storage permissions and starts the activity, and tapRow clicks a row and settles. The download
 * reports back from another thread, so the download tests poll for a toast. The upload goes
 * through Pictures.pick and lands in the store's document and upload tables.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.server.Store;
import com.belteto.testsupport.Pictures;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SigningActivityTest {
    /**
     * Gives each test a scratch directory for the picked photo; the rule deletes it after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Store store;
    private JsonObject user;
    private SigningActivity screen;

    @Before
    public void open() {
        store = TestApplication.server.store;
        user = Session.login("13800000008", "李先生");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(SigningActivity.class).setup().get();
        TestApplication.settle();
    }

    private void tapRow(int position) {
        RecyclerView list = screen.rvList;
        // Asserting the row count before clicking catches a list change before the wrong row is
        // tapped.
        assertEquals(4, list.getChildCount());
        list.getChildAt(position).performClick();
        TestApplication.settle();
    }

    @Test
    public void downloadsTheAgencyAgreementToStorage() throws Exception {
        // The first row's title includes the logged-in user's name.
        assertEquals("下载签署和李先生的项目代理协议",
                ((TextView) screen.rvList.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        tapRow(0);
        // the download runs on its own thread and reports on the main looper
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // Up to 100 rounds of 50 ms gives about five seconds. Each settle() runs whatever the
            // download thread has posted. If no toast ever arrives, toast stays null and the
            // substring call below throws.
            Thread.sleep(50);
            TestApplication.settle();
        }

        String toast = ShadowToast.getTextOfLatestToast();
        // The saved file name is everything after the marker word; +2 skips the marker's two
        // characters.
        String name = toast.substring(toast.indexOf("找到") + 2);
        // Rebuilding the whole toast from the extracted name checks that the prefix is exactly as
        // expected.
        assertEquals("文档下载成功，请前往内部存储找到" + name, toast);
        assertEquals(".txt", name.substring(name.length() - 4));
        File saved = new File(Environment.getExternalStorageDirectory(), name);
        // A byte-for-byte comparison with the classpath template shows the download copied the
        // document unchanged.
        try (InputStream template = getClass().getResourceAsStream("/data/documents/agency_agreement.txt")) {
            assertArrayEquals(template.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void aMissingAgreementFileEndsTheDownloadWithAMessage() throws Exception {
        // Pointing the first template's src at an absent file makes the download answer HTTP 404.
        store.table("documentTemplate").get(0).addProperty("src", "documents/missing.txt");

        tapRow(0);
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            TestApplication.settle();
        }

        assertEquals("文档下载失败：HTTP 404", ShadowToast.getTextOfLatestToast());
        // After a failed download the shared progress dialog is no longer showing.
        assertFalse(ToastUtils.dialog.isShowing());
    }

    @Test
    public void uploadsTheSignedManagementAgreement() throws Exception {
        tapRow(3);
        File photo = Pictures.png(folder.newFile("signed.png"));
        assertEquals(123, Pictures.pick(screen, photo));
        TestApplication.settle();

        // The row -> true filter takes every document row, and exactly one must exist: the upload
        // created it.
        List<JsonObject> signed = store.find("document", row -> true);
        assertEquals(1, signed.size());
        assertEquals(user.get("id").getAsLong(), signed.get(0).get("user_id").getAsLong());
        // Row 3's document is saved with type 1.
        assertEquals(1, signed.get(0).get("type").getAsInt());
        String src = signed.get(0).get("image_url").getAsString();
        // The document's image_url is matched to the upload row with the same src. Decoding that
        // row's Base64 bytes must give back the photo file exactly.
        JsonObject upload = store.find("upload", row -> src.equals(row.get("src").getAsString())).get(0);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Base64.getDecoder().decode(upload.get("bytes").getAsString()));
        assertEquals("签约文档提交成功，请耐心等待审核！", ShadowToast.getTextOfLatestToast());
    }
}
