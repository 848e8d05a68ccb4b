/*
 * Drives the chat screen against the test IM client. Each test adds accounts, may deliver messages
 * as another device, logs in, and builds the screen from the intent extras. The first test covers
 * the title, the opening list and read count, and blank and typed sends. It also covers an
 * incoming message after settle and the call button's dial intent, then logs in as the peer to
 * read what was sent. The second sends to a target given without a phone extra and expects the
 * message listed.
 */
package com.belteto.commonlibs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.belteto.TestApplication;
import com.belteto.commonlibs.R;
import com.belteto.testsupport.ImAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One-to-one chat, opened with the extras OpenPage and the notification receiver put. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void showsTheChatSendsAndReceivesTextAndCallsThePeer() {
        // Clears IM state left by earlier tests, so message counts start from zero.
        JMessageClient.reset();
        ImAccounts.add("3_belteto_", "王小明", "13800000003");
        ImAccounts.add("7_belteto_", "张记茶饮", "13900000007");
        // The message is sent before login and before the screen exists. The screen must show it
        // as its only row, and opening the chat must leave the unread count at 0.
        JMessageClient.sendTextMessageFromOtherDevice("7_belteto_", "3_belteto_", "欢迎咨询加盟");
        ImAccounts.login("3_belteto_");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("mTargetId", "7_belteto_")
                .putExtra("mTargetAppKey", "")
                .putExtra("conv_title", "张记茶饮")
                .putExtra("phone", "13900000007");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestApplication.settle();
        ListView messages = (ListView) screen.findViewById(R.id.lv_messages);
        EditText input = (EditText) screen.findViewById(R.id.et_message);
        assertEquals("张记茶饮", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, messages.getCount());
        // Rows read as sender nickname, a full-width colon, then the text.
        assertEquals("张记茶饮：欢迎咨询加盟", messages.getItemAtPosition(0));
        assertEquals(0, JMessageClient.getSingleConversation("7_belteto_").getUnReadMsgCnt());

        input.setText("   ");
        screen.findViewById(R.id.bt_send).performClick();
        TestApplication.settle();
        // Whitespace-only input sends nothing: the list still holds just the greeting.
        assertEquals(1, messages.getCount());

        input.setText("加盟费是多少？");
        screen.findViewById(R.id.bt_send).performClick();
        TestApplication.settle();
        assertEquals("王小明：加盟费是多少？", messages.getItemAtPosition(1));
        assertEquals("", input.getText().toString());

        JMessageClient.sendTextMessageFromOtherDevice("7_belteto_", "3_belteto_", "八万元，含首批物料");
        TestApplication.settle();
        // Rows are now the greeting (0), the sent question (1) and this reply (2).
        assertEquals(3, messages.getCount());
        assertEquals("张记茶饮：八万元，含首批物料", messages.getItemAtPosition(2));

        screen.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000007", call.getDataString());

        // the store's side got the question
        JMessageClient.logout();
        ImAccounts.login("7_belteto_");
        assertEquals("加盟费是多少？",
                JMessageClient.getSingleConversation("3_belteto_").getAllMessage().get(1).getContent().getText());
    }

    @Test
    public void aMessageToThePlatformServiceIsKept() {
        JMessageClient.reset();
        ImAccounts.add("3_belteto_", "王小明", "13800000003");
        ImAccounts.login("3_belteto_");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("mTargetId", "test12")
                .putExtra("mTargetAppKey", "")
                .putExtra("conv_title", "平台客服");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.et_message)).setText("项目什么时候能审核？");
        screen.findViewById(R.id.bt_send).performClick();
        TestApplication.settle();

        assertEquals("王小明：项目什么时候能审核？", ((ListView) screen.findViewById(R.id.lv_messages)).getItemAtPosition(0));
    }
}
