/*
 * Tests the licence screen. One test picks and uploads a licence image, chooses a category through
 * the category picker's reply, and checks that all of it comes back to the caller with result code
 * 3. The other test reaches the screen through the store form's own route for a new user and
 * checks that confirming without a licence is refused. Storage permissions are granted before each
 * test, and picked files go into a JUnit temporary folder.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Pictures;
import com.google.gson.JsonObject;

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
public class BusinessLicenseActivityTest {
    /**
     * TemporaryFolder creates a fresh directory for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opened from the store form (tx_upgrade) with the extras its route declares. */
    private BusinessLicenseActivity start(String licence) {
        // An empty licence path, grade 0 and an empty grade title: a screen with nothing chosen
        // yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessLicenseActivity.class)
                .putExtra("business_license_server_src", licence)
                .putExtra("business_grade", 0)
                .putExtra("authentication", 1)
                .putExtra("business_grade_title", "");
        BusinessLicenseActivity screen = Robolectric.buildActivity(BusinessLicenseActivity.class, intent).setup().get();
        TestApplication.settle();
        return screen;
    }

    @Test
    public void uploadsTheLicenceChoosesTheCategoryAndReturnsThem() throws Exception {
        BusinessLicenseActivity screen = start("");

        screen.findViewById(R.id.ll_license).performClick();
        // Pictures.pick answers the picker the click started with one PNG and returns that
        // picker's request code, expected to be 123.
        assertEquals(123, Pictures.pick(screen, Pictures.png(folder.newFile("licence.png"))));
        TestApplication.settle();
        // The licence is the only upload in the store, so the first row is it, stored with type
        // "license".
        JsonObject upload = TestApplication.server.store.find("upload", row -> true).get(0);
        assertEquals("license", upload.get("type").getAsString());

        screen.findViewById(R.id.lv_business_grade).performClick();
        TestApplication.settle();
        // what the category picker (GradeActivity) answers with
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("id", 5).putExtra("title", "饮品"));
        assertEquals("饮品", screen.tv_business_grade.getText().toString());

        screen.bt_is_ok.performClick();

        // Confirming returns result code 3 rather than RESULT_OK, together with the server path,
        // the grade id and the grade title.
        assertEquals(3, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(upload.get("src").getAsString(), result.getStringExtra("business_license_server_src"));
        assertEquals(5, result.getIntExtra("business_grade", -1));
        assertEquals("饮品", result.getStringExtra("business_grade_title"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNewUserIsAskedForTheLicence() {
        RegisterActivityTest.register("13700000009", "吴七");
        ApplyBusinessActivity form = Robolectric.buildActivity(ApplyBusinessActivity.class).setup().get();
        TestApplication.settle();
        form.tx_upgrade.performClick();
        TestApplication.settle();
        // The licence screen is built from the form's own route intent, so its extras are exactly
        // the ones the form sends.
        Intent route = shadowOf(form).getNextStartedActivityForResult().intent;
        BusinessLicenseActivity screen = Robolectric.buildActivity(BusinessLicenseActivity.class, route).setup().get();

        // No licence has been uploaded, so confirming shows a toast and the screen stays open.
        screen.bt_is_ok.performClick();

        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
