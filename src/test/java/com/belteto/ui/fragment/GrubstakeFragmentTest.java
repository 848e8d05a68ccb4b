/*
 * Fills in and submits the start-up-aid form, hosted through TrainFragmentTest.host, for a
 * logged-in user. Name and phone must be prefilled from the login. The submit button stays off
 * with only a type chosen and turns on once a direction is chosen too. A placeholder type is
 * refused at click time with a toast and no stored row. A full submission stores an application
 * row with the chosen titles and text, and shows a success dialog.
 */
package com.belteto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's "免费提供创业援助" tab: type, direction, description, name and phone prefilled, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class GrubstakeFragmentTest {

    @Test
    public void appliesForStartUpAid() {
        Store store = TestApplication.server.store;
        long userId = Session.login("13900000005", "赵学员").get("id").getAsLong();
        FragmentActivity host = TrainFragmentTest.host(new GrubstakeFragment());
        Spinner type = host.findViewById(R.id.type);
        Spinner direct = host.findViewById(R.id.direct);
        Button submit = host.findViewById(R.id.bt_submit);
        // The five type entries include the placeholder at position 0; position 1 is the first
        // real type.
        assertEquals(5, type.getCount());
        assertEquals("赵学员", ((EditText) host.findViewById(R.id.user_name)).getText().toString());
        assertEquals("13900000005", ((EditText) host.findViewById(R.id.phone)).getText().toString());
        assertEquals("资金援助", type.getItemAtPosition(1));

        // submitting waits for both a type and a direction
        type.setSelection(1, false);
        TestApplication.settle();
        assertFalse(submit.isEnabled());
        direct.setSelection(1, false);
        TestApplication.settle();
        assertTrue(submit.isEnabled());

        // going back to the type placeholder keeps the button on, but asks for a type
        type.setSelection(0, false);
        TestApplication.settle();
        submit.performClick();
        TestApplication.settle();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // The refused submit must leave the application table empty.
        assertTrue(store.table("application").isEmpty());
        type.setSelection(1, false);
        TestApplication.settle();

        ((EditText) host.findViewById(R.id.et_info)).setText("社区奶茶店，需要装修资金");
        ((EditText) host.findViewById(R.id.wechat)).setText("zhao_wx");
        submit.performClick();
        TestApplication.settle();

        // The row stores titles, not positions: direction position 1 is saved as its title.
        JsonObject row = store.table("application").get(0);
        assertEquals(userId, row.get("user_id").getAsLong());
        assertEquals("资金援助", row.get("type_title").getAsString());
        assertEquals("餐饮美食", row.get("direct_title").getAsString());
        assertEquals("社区奶茶店，需要装修资金", row.get("describe").getAsString());
        assertEquals("赵学员", row.get("user_name").getAsString());
        assertEquals("zhao_wx", row.get("wechat").getAsString());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("数据提交成功！", content.getText().toString());
    }
}
