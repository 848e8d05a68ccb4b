package com.belteto.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.server.Store;
import com.belteto.testsupport.Pictures;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;
import com.zaaach.citypicker.CityPickerActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyBusinessActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The server's data the screen reads and writes; tests inspect rows here rather than the
     * screen after saving.
     */
    private Store store;
    /**
     * The logged-in account; its id is also the id of that user's business row.
     */
    private JsonObject user;

    /**
     * Storage permissions are granted up front so photo picking is not held up by a permission
     * request.
     */
    @Before
    public void logIn() {
        store = TestApplication.server.store;
        user = Session.login("13800000008", "李先生");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Seeds a complete business row whose id equals its owner's id, which is how both store.get
     * and the screen find a user's store. Only authentication varies between tests: 2 for an
     * already certified store, 0 before certification.
     */
    private void myStore(int authentication) {
        JsonObject business = new JsonObject();
        business.addProperty("id", user.get("id").getAsLong());
        business.addProperty("user_id", user.get("id").getAsLong());
        business.addProperty("title", "李记面馆");
        business.addProperty("address", "人民路 8 号");
        business.addProperty("telphone", "021-5555");
        business.addProperty("describe", "手工面");
        business.addProperty("mentou", "upload/door.png");
        business.addProperty("grade", 4);
        business.addProperty("grade_title", "面食");
        business.addProperty("city_id", 21);
        business.addProperty("city_name", "上海");
        business.addProperty("type", 1);
        business.addProperty("authentication", authentication);
        store.table("business").add(business);
    }

    /**
     * Settling after setup lets the work the screen queues on creation, such as loading the user's
     * store, run before any field is read.
     */
    private ApplyBusinessActivity start() {
        ApplyBusinessActivity screen = Robolectric.buildActivity(ApplyBusinessActivity.class).setup().get();
        TestApplication.settle();
        return screen;
    }

    @Test
    public void showsMyStore() {
        // With authentication 2 the title reads 修改店铺信息 and the upgrade button reads 查看认证.
        myStore(2);

        ApplyBusinessActivity screen = start();

        assertEquals("修改店铺信息", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李记面馆", screen.et_business_title.getText().toString());
        assertEquals("人民路 8 号", screen.et_business_address.getText().toString());
        assertEquals("021-5555", screen.et_business_phone.getText().toString());
        assertEquals("手工面", screen.et_describe.getText().toString());
        assertEquals("上海", screen.tv_business_address.getText().toString());
        assertEquals("查看认证", screen.tx_upgrade.getText().toString());
    }

    @Test
    public void uploadsTheDoorPhotoAndPicksTheCityForANewStore() throws Exception {
        // No row is seeded, so the form starts empty and the save later creates the row keyed by
        // the user id.
        ApplyBusinessActivity screen = start();
        screen.et_business_title.setText("张姐烧烤");
        screen.et_business_address.setText("江边路 3 号");
        screen.et_business_phone.setText("13900001111");
        screen.et_describe.setText("夜宵烧烤");

        // Tapping the door-photo area starts a picker that Pictures.pick answers with the file;
        // its result is required to be 11.
        screen.findViewById(R.id.rl_chose_image).performClick();
        File door = Pictures.png(folder.newFile("door.png"));
        assertEquals(11, Pictures.pick(screen, door));
        TestApplication.settle();

        // The door photo is the only upload at this point, so the first row is it: typed mentou,
        // with its Base64 bytes equal to the file's bytes.
        JsonObject upload = store.find("upload", row -> true).get(0);
        assertEquals("mentou", upload.get("type").getAsString());
        assertArrayEquals(Files.readAllBytes(door.toPath()),
                Base64.getDecoder().decode(upload.get("bytes").getAsString()));

        // The city field starts CityPickerActivity for a result; the answer's picked_city fills
        // the field, and on saving it is stored as city_name alongside city_id.
        screen.tv_business_address.performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("picked_city", "杭州").putExtra("city_id", 33));
        assertEquals("杭州", screen.tv_business_address.getText().toString());

        // Settling on both sides of the save tap lets the pending work and then the save request
        // finish before the row is read.
        TestApplication.settle();
        screen.findViewById(R.id.bt_business).performClick();
        TestApplication.settle();

        JsonObject business = store.get("business", user.get("id").getAsLong());
        assertEquals("张姐烧烤", business.get("title").getAsString());
        assertEquals("13900001111", business.get("telphone").getAsString());
        // mentou holds the upload's server src rather than the local file path, and a store
        // created from this form gets type 1.
        assertEquals(upload.get("src").getAsString(), business.get("mentou").getAsString());
        assertEquals(33, business.get("city_id").getAsInt());
        assertEquals("杭州", business.get("city_name").getAsString());
        assertEquals(1, business.get("type").getAsInt());
        assertSubmitted();
    }

    @Test
    public void savesTheLicenceFromTheCertificationScreen() {
        myStore(0);
        ApplyBusinessActivity screen = start();
        screen.et_business_title.setText("李记面馆总店");

        screen.tx_upgrade.performClick();
        TestApplication.settle();
        // The certification screen's answer is delivered directly with request code 12 and result
        // code 3. It carries the licence path, grade and grade title that the next save writes as
        // zhizhao, grade and grade_title.
        screen.onActivityResult(12, 3, new Intent()
                .putExtra("business_license_server_src", "upload/7_licence.png")
                .putExtra("business_grade", 5)
                .putExtra("business_grade_title", "饮品"));
        screen.findViewById(R.id.bt_business).performClick();
        TestApplication.settle();

        JsonObject business = store.get("business", user.get("id").getAsLong());
        assertEquals("李记面馆总店", business.get("title").getAsString());
        assertEquals("upload/7_licence.png", business.get("zhizhao").getAsString());
        assertEquals(5, business.get("grade").getAsInt());
        assertEquals("饮品", business.get("grade_title").getAsString());
        // Saving with a licence sets the store to type 0 and authentication 1, and copies both
        // onto the owner's user row as business_type and business_authentication.
        assertEquals(0, business.get("type").getAsInt());
        assertEquals(1, business.get("authentication").getAsInt());
        JsonObject owner = store.get("user", user.get("id").getAsLong());
        assertEquals(0, owner.get("business_type").getAsInt());
        assertEquals(1, owner.get("business_authentication").getAsInt());
        assertSubmitted();
    }

    @Test
    public void asksForTheDoorPhotoBeforeSaving() {
        // Every text field is filled but no door photo is picked. The save therefore stops at a
        // toast, writes no business row and leaves the screen open.
        ApplyBusinessActivity screen = start();
        screen.et_business_title.setText("张姐烧烤");
        screen.et_business_address.setText("江边路 3 号");
        screen.et_business_phone.setText("13900001111");
        screen.et_describe.setText("夜宵烧烤");

        screen.findViewById(R.id.bt_business).performClick();
        TestApplication.settle();

        assertEquals("请上传门头照片", ShadowToast.getTextOfLatestToast());
        assertNull(store.get("business", user.get("id").getAsLong()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void previewsTheEmptyStoreOfANewUser() {
        // A freshly registered user has no business row, so the form is empty. Preview still opens
        // the project list with business_id set to the stored user id.
        RegisterActivityTest.register("13700000010", "郑八");
        ApplyBusinessActivity screen = start();
        assertEquals("", screen.et_business_title.getText().toString());

        screen.findViewById(R.id.bt_business_preview).performClick();

        Intent preview = Routes.started(BusinessProjectListActivity.class);
        assertEquals(PrefUtils.getUserId(screen), preview.getIntExtra("business_id", -1));
    }

    /**
     * Reads the latest dialog only, so the check passes when the most recent dialog shown carries
     * the 提交成功 text in its content view.
     */
    private static void assertSubmitted() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }
}
