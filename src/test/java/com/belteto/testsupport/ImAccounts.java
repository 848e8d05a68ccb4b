package com.belteto.testsupport;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * Accounts on the JMessage stand-in for tests of the chat screens, each with the nickname and the
 * "phone" extra MainActivity gives its own account after login. Call JMessageClient.reset() first.
 */
public class ImAccounts {
    private static final String PASSWORD = "im-secret1";

    /** Registers userName with its nickname and phone; leaves nobody logged in. */
    public static void add(String userName, String nickname, String phone) {
        JMessageClient.register(userName, PASSWORD, null);
        login(userName);
        UserInfo info = JMessageClient.getMyInfo();
        info.setNickname(nickname);
        info.setUserExtras("phone", phone);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, null);
        JMessageClient.updateMyInfo(UserInfo.Field.extras, info, null);
        JMessageClient.logout();
    }

    /** Logs userName in on this device, as MainActivity does after the app's login. */
    public static void login(String userName) {
        JMessageClient.login(userName, PASSWORD, null);
    }
}
