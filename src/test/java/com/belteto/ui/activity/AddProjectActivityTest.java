/*
 * Drives the add-project form under Robolectric against the in-process server's store, with a
 * logged-in store owner who has storage permissions and material rows seeded per test. Tests do
 * not run the other screens: they call onActivityResult with each request code directly (123
 * picker, UCrop.REQUEST_CROP, 1102 category, 1103 goods, 1104 agent, 2 content, 3 album). The
 * first test covers the cover crop and upload, the two-decimal income field and the switches that
 * swap form parts. The second covers the category row hidden for a certified store. The last
 * covers the order of save checks and the stored project with its content blocks and banners.
 */
package com.belteto.ui.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.EContent;
import com.belteto.commonlibs.entity.EditorResultBean;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.belteto.testsupport.TestImages;
import com.google.gson.JsonObject;
import com.ralrorix.imagespickers.ImageSelectorActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddProjectActivityTest {
    /**
     * Login row; its id owns the materials and must come back as the project's business_id.
     */
    private JsonObject user;
    private Store store;

    @Before
    public void logIn() {
        user = Session.login("13800000001", "张店主");
        store = TestApplication.server.store;
        // Storage permissions are granted up front because the cover steps read and write files.
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Inserts a material of the logged-in user with 10 units left and returns the stored row,
     * including its assigned id.
     */
    private JsonObject material(String title) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.get("id").getAsLong());
        row.addProperty("title", title);
        row.addProperty("unit", "张");
        row.addProperty("count", "10");
        row.addProperty("surplus", 10);
        row.addProperty("material_number", 0);
        return store.insert("material", row);
    }

    /** Opens the form; the form hides the goods part a moment after it opens. */
    private AddProjectActivity open() throws InterruptedException {
        AddProjectActivity activity = Robolectric.buildActivity(AddProjectActivity.class).setup().get();
        // The 50 ms sleep lets the form's delayed hide of the goods part come due, so settle runs
        // it before visibility is read.
        Thread.sleep(50);
        TestApplication.settle();
        return activity;
    }

    /** Cover: the picker returns a file, UCrop writes its crop, the form uploads the copy. */
    private void pickCover(AddProjectActivity activity) throws Exception {
        TestApplication.settle();
        activity.findViewById(R.id.cover).performClick();
        // A tap on the cover must start the image picker for a result; the test reads that intent
        // instead of running the picker.
        assertEquals(ImageSelectorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Request code 123 carries the picked list from TestImages under select_result; the form
        // answers by starting UCrop.
        activity.onActivityResult(123, RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", TestImages.picked("cover.jpg")));
        // The UCrop intent's output URI is where the test writes the crop bytes, as UCrop would.
        Uri output = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(output.getPath()).toPath(), "cropped cover".getBytes());
        // Makes sure the public Downloads folder exists before the crop result arrives.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // Delivering the crop result with its output URI leads to the upload that settle then lets
        // reach the upload table.
        activity.onActivityResult(UCrop.REQUEST_CROP, RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        TestApplication.settle();
    }

    private static String text(AddProjectActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void coverIsCroppedAndUploaded_incomeKeepsTwoDecimals_switchesShowTheirParts() throws Exception {
        material("洗车卡");
        AddProjectActivity activity = open();

        pickCover(activity);
        // Exactly one upload, of type other, whose base64 bytes decode to the text written as the
        // crop, so the crop output is what was sent.
        List<JsonObject> uploads = store.table("upload");
        assertEquals(1, uploads.size());
        assertEquals("other", uploads.get(0).get("type").getAsString());
        assertEquals("cropped cover", new String(Base64.getDecoder().decode(uploads.get(0).get("bytes").getAsString())));

        EditText income = (EditText) activity.findViewById(R.id.et_income);
        // Input past two decimals is refused: 12.3 then 4 gives 12.34, and the 5 is dropped.
        income.setText("12.3");
        income.append("4");
        income.append("5");
        assertEquals("12.34", income.getText().toString());

        // Before the type switch is clicked, part 2 shows and part 1 is hidden; one click swaps
        // them and sets the tip text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_type_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_type_1).getVisibility());
        activity.findViewById(R.id.sv_type).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_type_1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_type_2).getVisibility());
        assertEquals("让云帆会员赚物品", text(activity, R.id.tv_switch_tips));
        Spinner goods = (Spinner) activity.findViewById(R.id.spinner_material_title);
        // The goods spinner opens with a placeholder entry, then the seeded material's title.
        assertEquals(Arrays.asList("请选择物资", "洗车卡"), Arrays.asList(goods.getAdapter().getItem(0), goods.getAdapter().getItem(1)));
        assertEquals(11, ((Spinner) activity.findViewById(R.id.spinner_material_number)).getAdapter().getCount());

        // goods added on the goods screen show up when it returns
        material("理发券");
        // Code 1103 makes the form load the materials again, so the row inserted after opening
        // shows up third.
        activity.onActivityResult(1103, RESULT_OK, new Intent());
        TestApplication.settle();
        assertEquals("理发券", goods.getAdapter().getItem(2));

        // Turning on the agent switch shows tv_only and hides tv_all.
        activity.findViewById(R.id.sv_agent).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_only).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_all).getVisibility());
    }

    @Test
    public void categoryComesFromTheGradeScreen_unlessTheStoreIsCertified() throws Exception {
        AddProjectActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_project_grade).getVisibility());
        // Code 1102 brings the chosen category's id and title, and the title is shown at once.
        activity.onActivityResult(1102, RESULT_OK, new Intent().putExtra("id", 3).putExtra("title", "小吃快餐"));
        assertEquals("小吃快餐", text(activity, R.id.tv_grade_title));

        // The user's stored admin info is marked as a certified store (authentication 2, type 0,
        // grade 3), so a form opened afterwards hides the category row and its divider line.
        AdminUserInfoDao dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        AdminUserInfo info = dao.load(user.get("id").getAsLong());
        info.business_authentication = 2;
        info.business_type = 0;
        info.business_grade = 3;
        dao.update(info);
        AddProjectActivity certified = open();
        assertEquals(View.GONE, certified.findViewById(R.id.ll_project_grade).getVisibility());
        assertEquals(View.GONE, certified.findViewById(R.id.view_line).getVisibility());
    }

    @Test
    public void anIncompleteFormIsStopped_aCompleteOneIsStoredWithItsContentAndAlbum() throws Exception {
        JsonObject card = material("洗车卡");
        AddProjectActivity activity = open();
        activity.findViewById(R.id.add_save).performClick();
        // The first check is on et_daili; filling it and et_income moves the failure to the
        // missing cover, and no project is stored yet.
        assertEquals("请告知平台做该项目代理能赚%多少，并大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_daili)).setText("10");
        ((EditText) activity.findViewById(R.id.et_income)).setText("5");
        TestApplication.settle();
        activity.findViewById(R.id.add_save).performClick();
        assertEquals("请上传项目封面", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.table("project").size());

        pickCover(activity);
        ((EditText) activity.findViewById(R.id.add_project_title)).setText("社区洗车店加盟");
        // Editor result with an image block that has a server URL and a text block; under code 2
        // it becomes two projectContent rows in this order.
        EContent image = new EContent();
        image.setType("img");
        image.setUrl("/sdcard/shop.jpg");
        image.setServerUrl("upload/9.jpg");
        EContent words = new EContent();
        words.setType("txt");
        words.setContent("十年老店");
        EditorResultBean contents = new EditorResultBean();
        contents.setContents(new ArrayList<>(Arrays.asList(image, words)));
        activity.onActivityResult(2, RESULT_OK, new Intent().putExtra("contents", contents));
        // Album result under code 3: two server paths with their local files and no old paths,
        // shown as 2 images and stored as 2 projectBanner rows.
        activity.onActivityResult(3, RESULT_OK, new Intent()
                .putStringArrayListExtra("service", new ArrayList<>(Arrays.asList("upload/7.jpg", "upload/8.jpg")))
                .putStringArrayListExtra("local", new ArrayList<>(Arrays.asList("/sdcard/7.jpg", "/sdcard/8.jpg")))
                .putStringArrayListExtra("old_path", new ArrayList<String>()));
        activity.onActivityResult(1102, RESULT_OK, new Intent().putExtra("id", 3).putExtra("title", "小吃快餐"));
        activity.onActivityResult(1104, RESULT_OK, new Intent().putExtra("agent", "代理需缴保证金"));
        // Everything but the reference price is now set, so its toast comes next.
        activity.findViewById(R.id.add_save).performClick();
        assertEquals("请填写参考价格", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_reference)).setText("20000");
        // Goods mode, with material position 1 (after the placeholder) and number position 3,
        // gives material_flag 1, the card's id and material_number 3.
        activity.findViewById(R.id.sv_type).performClick();
        ((Spinner) activity.findViewById(R.id.spinner_material_title)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinner_material_number)).setSelection(3);
        TestApplication.settle();
        assertEquals("已上传", text(activity, R.id.tv_project_content_item));
        assertEquals("已上传2张图", text(activity, R.id.tv_project_photo_album_item));

        activity.findViewById(R.id.add_save).performClick();
        TestApplication.settle();

        JsonObject project = store.table("project").get(0);
        assertEquals("社区洗车店加盟", project.get("title").getAsString());
        // The project's cover is the src of the one upload row made from the crop.
        assertEquals(store.table("upload").get(0).get("src").getAsString(), project.get("cover").getAsString());
        assertEquals(user.get("id").getAsLong(), project.get("business_id").getAsLong());
        assertEquals(1, project.get("material_flag").getAsInt());
        assertEquals(card.get("id").getAsInt(), project.get("material_id").getAsInt());
        assertEquals(3, project.get("material_number").getAsInt());
        assertEquals("洗车卡", project.get("material_title").getAsString());
        assertEquals(20000, project.get("reference_price").getAsInt());
        assertEquals("小吃快餐", project.get("grade_title").getAsString());
        assertEquals(3, project.get("isshow").getAsInt());
        assertEquals("代理需缴保证金", project.get("agent").getAsString());
        List<JsonObject> blocks = store.table("projectContent");
        assertEquals("upload/9.jpg", blocks.get(0).get("img_src").getAsString());
        assertEquals("十年老店", blocks.get(1).get("content").getAsString());
        // A text block still gets img_src, as an empty string.
        assertEquals("", blocks.get(1).get("img_src").getAsString());
        assertEquals(2, store.table("projectBanner").size());
        // A successful save shows a dialog whose content view reads 提交成功.
        assertEquals("提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }
}
