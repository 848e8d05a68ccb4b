package com.belteto.ui.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.belteto.TestApplication;
import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.testsupport.ImAccounts;
import com.belteto.testsupport.Session;

import com.belteto.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * OpenPage.openChatPage as the screens call it: look the IM account up (a store's
 * "<user_id>_belteto_", the platform service "test12"), then open its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenPageTest {

    private static void openChatWith(final Activity host, String userName) {
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                OpenPage.openChatPage(host, userInfo);
            }
        });
        TestApplication.settle();
    }

    private static void accounts() {
        JMessageClient.reset();
        ImAccounts.add("7_belteto_", "张记茶饮", "13900000007");
    }

    @Test
    public void opensTheChatWithAStoreOrThePlatformServiceWhenLoggedIn() {
        accounts();
        String me = Session.login("13800000015", "王小明").get("id").getAsString() + "_belteto_";
        ImAccounts.add(me, "王小明", "13800000015");
        ImAccounts.login(me);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        openChatWith(host, "7_belteto_");
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7_belteto_", chat.getStringExtra("mTargetId"));
        assertEquals("张记茶饮", chat.getStringExtra("conv_title"));
        assertEquals("13900000007", chat.getStringExtra("phone"));

        openChatWith(host, "test12");
        chat = shadowOf(host).getNextStartedActivity();
        assertEquals("test12", chat.getStringExtra("mTargetId"));
        assertEquals("平台客服", chat.getStringExtra("conv_title"));

        // a store that has no IM account yet: nothing opens
        openChatWith(host, "9_belteto_");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void opensTheLoginInsteadWhenLoggedOut() {
        accounts();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        openChatWith(host, "test12");
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
