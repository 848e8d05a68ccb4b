package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belteto.GlobalApplication;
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
import org.robolectric.shadows.ShadowToast;

/** 创业援助 (/activity/assistance): the form once, then "already submitted" with the hotline. */
@RunWith(RobolectricTestRunner.class)
public class AssistanceActivityTest {

    /**
     * Settling after setup lets the screen's startup work finish, including the check for an
     * earlier request that picks which panel is visible.
     */
    private static AssistanceActivity start() {
        AssistanceActivity activity = Robolectric.buildActivity(AssistanceActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    /**
     * Fills one text view by id; the test uses it for each form field.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void asksForAssistanceOnceThenShowsTheHotline() {
        Store store = TestApplication.server.store;
        long userId = Session.login("13900000005", "赵学员").get("id").getAsLong();
        AssistanceActivity activity = start();
        // A user with no earlier request sees the form and not the tip panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_assistance_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_assistance_tips).getVisibility());

        type(activity, R.id.assistance_title, "社区洗车店");
        type(activity, R.id.assistance_content, "两个工位的自助洗车");
        type(activity, R.id.assistance_capital, "50000");
        type(activity, R.id.assistance_name, "赵学员");
        // A ten-digit phone number is refused with a toast, and nothing is stored.
        type(activity, R.id.assistance_phone, "1390000000");
        activity.findViewById(R.id.assistance_determine).performClick();
        TestApplication.settle();
        assertEquals("您的联系方式输入有误！", ShadowToast.getTextOfLatestToast());
        assertTrue(store.table("grubstake").isEmpty());

        // With an eleven-digit number the save goes through: the row carries the logged-in user's
        // id and each field as typed, with capital kept as text.
        type(activity, R.id.assistance_phone, "13900000005");
        activity.findViewById(R.id.assistance_determine).performClick();
        TestApplication.settle();
        JsonObject row = store.table("grubstake").get(0);
        assertEquals(userId, row.get("user_id").getAsLong());
        assertEquals("社区洗车店", row.get("title").getAsString());
        assertEquals("两个工位的自助洗车", row.get("content").getAsString());
        assertEquals("50000", row.get("capital").getAsString());
        assertEquals("赵学员", row.get("name").getAsString());
        assertEquals("13900000005", row.get("phone").getAsString());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("提交成功", content.getText().toString());

        // The hotline comes from the customer preference and is set before the second start. That
        // start finds the stored request, hides the form and shows the tip with the number
        // appended.
        PrefUtils.setString(GlobalApplication.getGlobalApplication(), "customer", "400-800-1234");
        AssistanceActivity again = start();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_assistance_tips).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_assistance_content).getVisibility());
        assertEquals("您的提交已经成功提交，我们会尽快与您取得联系。客服热线：400-800-1234",
                ((TextView) again.findViewById(R.id.tv_tips)).getText().toString());
    }
}
