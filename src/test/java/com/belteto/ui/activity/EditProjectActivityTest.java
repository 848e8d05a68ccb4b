/*
 * Opens the project editor on a seeded project. It checks that fields, album count and agent
 * switch load from the server, that a trip to the goods screen and back reloads the goods without
 * losing edits, and that saving updates the same project row in place. store.insert adds an id to
 * the object it is given and keeps that object, so the tests read saved values straight from their
 * own JsonObject. Each view read follows TestApplication.settle(), so pending loads and saves have
 * finished.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditProjectActivityTest {

    /**
     * Inserts a child row tied to projectId with one key set and returns it, so the caller can add
     * the other key.
     */
    private static JsonObject row(Store store, String table, String key, String value, int projectId) {
        JsonObject row = new JsonObject();
        row.addProperty("project_id", projectId);
        row.addProperty(key, value);
        return store.insert(table, row);
    }

    private static String text(EditProjectActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the editor with the businessProjectId extra and settles, so the project, content and
     * album have loaded.
     */
    private static EditProjectActivity open(int id) {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), EditProjectActivity.class)
                .putExtra("businessProjectId", id);
        EditProjectActivity activity = Robolectric.buildActivity(EditProjectActivity.class, intent).setup().get();
        TestApplication.settle();
        return activity;
    }

    /** 管理我的物品 and back, which loads the goods again. */
    private static void toTheGoodsAndBack(EditProjectActivity activity) {
        activity.findViewById(R.id.tv_open_material).performClick();
        TestApplication.settle();
        // The intent the editor started for the goods screen; it is passed back as its own result
        // data with RESULT_OK.
        Intent materials = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(materials, Activity.RESULT_OK, materials);
        TestApplication.settle();
    }

    @Test
    public void theProjectAndItsAlbumLoad_aSaveUpdatesItAndReturnsResult2() {
        JsonObject user = Session.login("13800000005", "孙店主");
        Store store = TestApplication.server.store;
        long userId = user.get("id").getAsLong();
        JsonObject project = new JsonObject();
        project.addProperty("title", "社区洗车店加盟");
        project.addProperty("cover", "upload/1.jpg");
        // Money fields are strings with one decimal, and the editor shows them as stored, as the
        // 5.0 and 10.0 assertions show.
        project.addProperty("income", "5.0");
        project.addProperty("minimum", "1000.0");
        project.addProperty("daili", "10.0");
        // An integer here is shown without a decimal, as 20000.
        project.addProperty("reference_price", 20000);
        project.addProperty("isshow", 3);
        project.addProperty("grade", 3);
        project.addProperty("grade_title", "小吃快餐");
        project.addProperty("material_flag", 0);
        project.addProperty("material_number", 0);
        project.addProperty("agent", "代理需缴保证金");
        // With agent_type 1 and a non-empty agent text, the type switch is asserted open and the
        // second type block visible.
        project.addProperty("agent_type", 1);
        project.addProperty("business_id", userId);
        project.addProperty("user_id", userId);
        store.insert("project", project);
        int id = project.get("id").getAsInt();
        // Each content row has both content and img_src, one left empty: this one is text, the
        // next an image.
        JsonObject words = row(store, "projectContent", "content", "十年老店", id);
        words.addProperty("img_src", "");
        JsonObject image = row(store, "projectContent", "img_src", "upload/2.jpg", id);
        image.addProperty("content", "");
        // Two banner rows give the album count of 2 shown below.
        row(store, "projectBanner", "image_src", "upload/3.jpg", id);
        row(store, "projectBanner", "image_src", "upload/4.jpg", id);

        EditProjectActivity activity = open(id);
        assertEquals("社区洗车店加盟", text(activity, R.id.add_project_title));
        assertEquals("5.0", text(activity, R.id.et_income));
        assertEquals("20000", text(activity, R.id.et_reference));
        assertEquals("10.0", text(activity, R.id.et_daili));
        assertEquals("小吃快餐", text(activity, R.id.tv_grade_title));
        assertEquals("已经上传项目详情", text(activity, R.id.tv_project_content_item));
        assertEquals("已上传共2张图", text(activity, R.id.tv_project_photo_album_item));
        assertTrue(((SwitchView) activity.findViewById(R.id.sv_type)).isOpened());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_type_2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_all).getVisibility());

        // 管理我的物品 and back: the materials load again, the project and its album stay
        toTheGoodsAndBack(activity);
        assertEquals("已上传共2张图", text(activity, R.id.tv_project_photo_album_item));

        ((EditText) activity.findViewById(R.id.add_project_title)).setText("社区洗车店加盟（二店）");
        ((EditText) activity.findViewById(R.id.et_daili)).setText("12");
        activity.findViewById(R.id.add_save).performClick();
        TestApplication.settle();
        // Saving shows a dialog; its OK finishes the screen with result code 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ll_ok).performClick();

        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Still one project: the save updated the row rather than adding one.
        assertEquals(1, store.table("project").size());
        assertEquals("社区洗车店加盟（二店）", project.get("title").getAsString());
        assertEquals("12.0", project.get("daili").getAsString());
        // Fields that were not edited keep their values.
        assertEquals("1000.0", project.get("minimum").getAsString());
        assertEquals("代理需缴保证金", project.get("agent").getAsString());
        // Content and album rows keep their count and order through the save.
        assertEquals(2, store.table("projectContent").size());
        assertEquals(2, store.table("projectBanner").size());
        assertEquals("十年老店", store.table("projectContent").get(0).get("content").getAsString());
        assertEquals("upload/2.jpg", store.table("projectContent").get(1).get("img_src").getAsString());
        assertEquals("upload/4.jpg", store.table("projectBanner").get(1).get("image_src").getAsString());
    }

    @Test
    public void aGoodsProjectKeepsItsEditsAndCountAfterTheGoodsListReloads() {
        long userId = Session.login("13800000005", "孙店主").get("id").getAsLong();
        Store store = TestApplication.server.store;
        JsonObject card = new JsonObject();
        card.addProperty("user_id", userId);
        card.addProperty("title", "洗车卡");
        card.addProperty("unit", "张");
        // The card is inserted first so its new id can serve as the project's material_id.
        store.insert("material", card);
        JsonObject project = new JsonObject();
        project.addProperty("title", "社区洗车店加盟");
        project.addProperty("cover", "upload/1.jpg");
        project.addProperty("grade", 3);
        // A goods project: material_flag 1, material_id pointing at a stored item, and a
        // material_number of 3.
        project.addProperty("material_flag", 1);
        project.addProperty("material_id", card.get("id").getAsInt());
        project.addProperty("material_number", 3);
        project.addProperty("agent", "");
        project.addProperty("business_id", userId);
        project.addProperty("user_id", userId);
        store.insert("project", project);
        int id = project.get("id").getAsInt();
        row(store, "projectContent", "content", "十年老店", id).addProperty("img_src", "");
        row(store, "projectBanner", "image_src", "upload/3.jpg", id);

        EditProjectActivity activity = open(id);
        // an edit, then 管理我的物品 (which adds goods) and back: the edit stays, the new goods
        // are offered; then save without touching the goods
        ((EditText) activity.findViewById(R.id.add_project_title)).setText("社区洗车店加盟（二店）");
        JsonObject towel = new JsonObject();
        towel.addProperty("user_id", userId);
        towel.addProperty("title", "毛巾");
        // Added after the editor opened, so it can only appear through the reload on return.
        store.insert("material", towel);
        toTheGoodsAndBack(activity);
        assertEquals("社区洗车店加盟（二店）", text(activity, R.id.add_project_title));
        // The newly added item appears at spinner position 2.
        assertEquals("毛巾", ((Spinner) activity.findViewById(R.id.spinner_material_title)).getAdapter().getItem(2));
        // The goods selection is left untouched before saving.
        activity.findViewById(R.id.add_save).performClick();
        TestApplication.settle();

        assertEquals("社区洗车店加盟（二店）", project.get("title").getAsString());
        // The reload did not change the chosen goods: the id, flag and count are still the card's.
        assertEquals(card.get("id"), project.get("material_id"));
        assertEquals(1, project.get("material_flag").getAsInt());
        assertEquals(3, project.get("material_number").getAsInt());
    }
}
