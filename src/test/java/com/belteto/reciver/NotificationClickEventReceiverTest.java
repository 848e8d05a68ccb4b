/*
 * Logs in as one account and delivers a message from another. It then taps that message's
 * notification and checks the intent that starts. The intent must name the chat screen, carry the
 * sender's id, nickname and phone, and set both the new-task and clear-top flags.
 */
package com.belteto.reciver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import com.belteto.TestApplication;
import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.testsupport.ImAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tapping the notification of an IM message opens the chat with its sender, through the receiver
 * InitializeService registers when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickEventReceiverTest {

    @Test
    public void tappingAMessageNotificationOpensItsChat() {
        ImAccounts.add("3_belteto_", "王小明", "13800000003");
        ImAccounts.add("7_belteto_", "张记茶饮", "13900000007");
        ImAccounts.login("3_belteto_");
        Application app = RuntimeEnvironment.getApplication();
        JMessageClient.sendTextMessageFromOtherDevice("7_belteto_", "3_belteto_", "您推荐的客户已到店");
        TestApplication.settle();
        // Drops anything started while the message arrived, so the next started activity is the
        // one from the tap.
        shadowOf(app).clearNextStartedActivities();

        Message message = JMessageClient.getSingleConversation("7_belteto_").getLatestMessage();
        JMessageClient.notificationTapped(message);
        TestApplication.settle();

        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7_belteto_", chat.getStringExtra("mTargetId"));
        assertEquals("张记茶饮", chat.getStringExtra("conv_title"));
        assertEquals("13900000007", chat.getStringExtra("phone"));
        // Masks the flags, so other flags on the intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                chat.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
