/*
 * Checks the main screen's news tab: once a user is logged in, the tab lists its four entries, and
 * clicking the online-service entry starts ChatActivity with the target id test12.
 */
package com.belteto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.MainActivity;

import cn.jpush.im.android.api.JMessageClient;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void fourEntriesAndTheOnlineServiceOpensTheServiceChat() {
        // Clears the in-process IM's accounts, conversations, receivers and login left over from
        // earlier tests before this test logs in.
        JMessageClient.reset();
        Session.login("13800000021", "孙八");

        MainActivity main = MainTabs.start();
        View news = MainTabs.tab(main, NewsFragment.class).getView();
        assertTrue(MainTabs.texts(news).containsAll(Arrays.asList("我的评价", "咨询商家", "系统通知", "在线客服")));

        // Robolectric records the started intent instead of opening the chat. The test settles
        // first so that work posted by the click can run.
        news.findViewById(R.id.ll_line_guest).performClick();
        TestApplication.settle();

        // Robolectric takes the intent off its queue and gives null when nothing was started, so a
        // click that opened no screen fails at getComponent.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("test12", chat.getStringExtra("mTargetId"));
    }
}
