/*
 * Checks the chat list against the IM client. It lists conversations with title, last message and
 * unread count, and re-sorts when a message arrives while the screen is open. A row tap opens
 * ChatActivity with the target's id, title and phone, and the screen stops listening after
 * destroy. Messages come in through JMessageClient.sendTextMessageFromOtherDevice, and
 * TestApplication.settle() lets them reach the screen.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.testsupport.ImAccounts;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** "咨询商家" (/activity/conversationlist): my chats, refreshed when a message arrives. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsChatsRefreshesOnANewMessageAndOpensOne() {
        // Clears the IM client state before accounts are added.
        JMessageClient.reset();
        ImAccounts.add("3_belteto_", "王小明", "13800000003");
        ImAccounts.add("7_belteto_", "张记茶饮", "13900000007");
        // Sent before login, so the chat already exists with one unread message when the screen
        // opens.
        JMessageClient.sendTextMessageFromOtherDevice("7_belteto_", "3_belteto_", "您好，欢迎咨询加盟");
        ImAccounts.login("3_belteto_");

        ActivityController<ConversationListActivity> controller = Robolectric.buildActivity(ConversationListActivity.class).setup();
        ConversationListActivity screen = controller.get();
        TestApplication.settle();
        RecyclerView list = screen.mRecyclerView;
        assertEquals(1, list.getChildCount());
        assertEquals("张记茶饮", text(list, 0, R.id.tv_title));
        assertEquals("您好，欢迎咨询加盟", text(list, 0, R.id.tv_content));
        assertEquals("1", text(list, 0, R.id.tv_unread));

        // A minute of looper time passes before the second message; afterwards the newer chat is
        // row 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // test12 was never added through ImAccounts, yet its row shows the title asserted below.
        JMessageClient.sendTextMessageFromOtherDevice("test12", "3_belteto_", "平台客服为您服务");
        TestApplication.settle();
        assertEquals(2, list.getChildCount());
        assertEquals("平台客服", text(list, 0, R.id.tv_title));
        assertEquals("平台客服为您服务", text(list, 0, R.id.tv_content));
        assertEquals("张记茶饮", text(list, 1, R.id.tv_title));

        list.getChildAt(1).performClick();
        // The row tap starts ChatActivity with the account's id, nickname and phone as extras.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7_belteto_", chat.getStringExtra("mTargetId"));
        assertEquals("张记茶饮", chat.getStringExtra("conv_title"));
        assertEquals("13900000007", chat.getStringExtra("phone"));

        // once the screen is left, a message no longer reaches it
        controller.destroy();
        JMessageClient.sendTextMessageFromOtherDevice("7_belteto_", "3_belteto_", "还在吗？");
        TestApplication.settle();
        // The list kept its old order, so the later message from 7_belteto_ never reached the
        // destroyed screen.
        assertEquals("test12", screen.conversationArrayList.get(0).getTargetId());
    }
}
