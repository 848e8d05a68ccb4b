/*
 * Covers the help screen against the test server. Its FAQ list loads ten entries and fetches more
 * at the end. Its online-service row opens a chat, and its phone row asks for confirmation before
 * dialing the hotline held in the customer preference. Each test logs a user in first, and every
 * action is followed by settle so requests and posted work finish before the assertions.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.commonlibs.entity.Help;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.testsupport.Session;
import com.belteto.ui.adapters.HelpListAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Customer service (/activity/help): the FAQ, online service, the hotline. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Help requests are made as a logged-in user, so a session is created before each test.
     */
    @Before
    public void loggedIn() {
        Session.login("13800000171", "周四");
    }

    /**
     * Runs the activity through its full lifecycle, then settles so the first FAQ page has
     * arrived.
     */
    private static HelpActivity open() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    private static void click(HelpActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestApplication.settle();
    }

    @Test
    public void faqListLoadsMoreAtTheEnd() {
        HelpActivity activity = open();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        List<Help> faq = ((HelpListAdapter) recycler.getAdapter()).getDatas();
        assertEquals(10, faq.size());
        assertEquals("如何成为创客？", faq.get(0).title);

        // Scrolling far past the end brings the last row into view, which is what starts the next
        // page load.
        recycler.scrollBy(0, 100000);
        TestApplication.settle();

        // The list read from getDatas earlier is the same object, so it grows in place from 10 to
        // 12 entries.
        assertEquals(12, faq.size());
        assertEquals("订单被关闭了怎么办？", faq.get(11).title);
    }

    @Test
    public void opensTheServiceChatAndCallsTheHotline() {
        // Clears chat-client state so registrations or logins from earlier tests cannot change
        // this one.
        JMessageClient.reset();
        // The dial step needs CALL_PHONE; granting it up front lets the tel: intent be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The hotline is read from the customer preference, which is why the dialed URI below
        // carries this number.
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "customer", "400-800-1234");
        HelpActivity activity = open();

        click(activity, R.id.ll_line_business);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("test12", chat.getStringExtra("mTargetId"));

        click(activity, R.id.ll_line_phone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否给客服拨打电话", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // Confirming the dialog is what starts the call; the intent data is the stored number
        // prefixed with tel:.
        dialog.findViewById(R.id.submit).performClick();
        TestApplication.settle();
        assertEquals("tel:400-800-1234", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
