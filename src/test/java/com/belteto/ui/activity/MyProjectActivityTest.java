/*
 * Logs in, opens MyProjectActivity, fills the five text fields and presses submit twice. With no
 * type chosen, submit shows a toast and writes nothing. After spinner position 3 is chosen, the
 * Store's projectApplication table gets a row holding the user id, that position as its type and
 * the typed fields, and a success dialog shows.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** 我的项目 (/activity/myproject): apply with a project: type, title, description, name, phone, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectActivityTest {

    /**
     * Casts to TextView, so the same helper fills the EditText fields.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void appliesWithAProject() {
        Store store = TestApplication.server.store;
        long userId = Session.login("13900000005", "赵学员").get("id").getAsLong();
        MyProjectActivity activity = Robolectric.buildActivity(MyProjectActivity.class).setup().get();
        TestApplication.settle();
        Spinner types = activity.findViewById(R.id.number_spinner);
        // The type spinner has four entries, and the last one is at position 3.
        assertEquals(4, types.getCount());
        assertEquals("生活服务", types.getItemAtPosition(3));

        type(activity, R.id.my_project_title, "社区洗车");
        type(activity, R.id.my_project_content, "自助洗车加精洗");
        type(activity, R.id.my_project_name, "赵学员");
        type(activity, R.id.my_project_phone, "13900000005");
        type(activity, R.id.my_project_weChat, "zhao_wx");
        activity.findViewById(R.id.my_project_button).performClick();
        TestApplication.settle();
        assertEquals("请选择项目类型", ShadowToast.getTextOfLatestToast());
        // The refused submit must leave the table empty.
        assertTrue(store.table("projectApplication").isEmpty());

        // Passing false selects without animation; the settle after it lets the selection listener
        // run before submit.
        types.setSelection(3, false);
        TestApplication.settle();
        activity.findViewById(R.id.my_project_button).performClick();
        TestApplication.settle();
        JsonObject row = store.table("projectApplication").get(0);
        assertEquals(userId, row.get("user_id").getAsLong());
        // The type is stored as the selected position written as a string.
        assertEquals("3", row.get("type").getAsString());
        assertEquals("社区洗车", row.get("title").getAsString());
        assertEquals("自助洗车加精洗", row.get("describe").getAsString());
        assertEquals("赵学员", row.get("name").getAsString());
        assertEquals("13900000005", row.get("phone").getAsString());
        assertEquals("zhao_wx", row.get("wechat").getAsString());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("提交成功", content.getText().toString());
    }
}
