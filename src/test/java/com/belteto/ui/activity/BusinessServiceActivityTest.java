/*
 * Checks that tapping a service row opens a popup with its title and terms. Confirming there
 * records the service for the logged-in user's business on the server and in preferences. After
 * the confirm, only the tapped row's state label changes.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BusinessServiceActivityTest {

    /**
     * Reads a row's state label; getChildAt counts laid-out children, which match adapter
     * positions only while every row is on screen.
     */
    private static String state(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void commitsToAService() {
        Store store = TestApplication.server.store;
        JsonObject user = Session.login("13800000008", "李先生");

        BusinessServiceActivity screen = Robolectric.buildActivity(BusinessServiceActivity.class).setup().get();
        TestApplication.settle();

        RecyclerView list = screen.recyclerView;
        assertEquals("统一配送", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("未承诺", state(list, 1));

        // Opens the popup rather than another screen; the popup's title, content and confirm views
        // are fields of the activity.
        list.getChildAt(1).performClick();
        TestApplication.settle();
        assertTrue(screen.popupWindow.isShowing());
        assertEquals("统一配送", screen.tv_title.getText().toString());
        assertEquals("原料和物料由合作商统一配送到店，运费由合作商承担。", screen.tv_content.getText().toString());
        assertEquals("确认提供这项服务承诺", screen.tv_qianyue.getText().toString());

        screen.tv_qianyue.performClick();
        TestApplication.settle();

        // The confirmed service is stored as the first entry of business_service with id 2, the id
        // of the row at position 1.
        assertEquals(2, store.get("business", user.get("id").getAsLong())
                .getAsJsonArray("business_service").get(0).getAsJsonObject().get("id").getAsInt());
        // The same id is kept in preferences as the string "2".
        assertEquals("2", PrefUtils.getString(screen, "business_service", ""));
        assertEquals("已承诺", state(list, 1));
        assertEquals("未承诺", state(list, 0));
        assertEquals("提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }
}
