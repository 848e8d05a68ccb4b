/*
 * Exercises the login screen against users seeded on the test server: password login, its rejected
 * inputs, and WeChat login through JShare. A successful login is checked in each place it lands:
 * the greenDAO user table, the stored user id and token, the is_login flag, a LoginEvent on the
 * default EventBus, a toast, and the activity finishing. The helpers seed a user, open the screen
 * with a pageFlag extra, then type and submit credentials. Each submit settles afterwards so the
 * request completes before the assertions.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.event.LoginEvent;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Subscriber that records every LoginEvent it receives, so a test can count how many were
     * posted once it is registered on the default bus.
     */
    public static class LoginEvents {
        public final List<LoginEvent> posted = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            posted.add(event);
        }
    }

    /** A user registered on the server (not logged in on the device). */
    static JsonObject registered(String phone, String password) {
        // Returns the row kept by the store, which carries the id the tests read; editing that
        // object later changes the stored user.
        JsonObject user = new JsonObject();
        user.addProperty("account", phone);
        user.addProperty("password", password);
        user.addProperty("real_name", "李四");
        return TestApplication.server.store.insert("user", user);
    }

    /**
     * pageFlag is passed through as given, null included; the tests use "main" and null.
     */
    static LoginActivity open(String pageFlag) {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), LoginActivity.class);
        intent.putExtra("pageFlag", pageFlag);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Fills both fields and clicks login, then settles so the request and its callbacks finish
     * before anything is checked.
     */
    static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        TestApplication.settle();
    }

    /**
     * The local user table that a successful login writes into.
     */
    private static AdminUserInfoDao dao() {
        return GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
    }

    @Test
    public void passwordLoginStoresUserAndTokenAndPostsLoginEvent() {
        JsonObject user = registered("13800000001", "secret1");
        long id = user.get("id").getAsLong();
        LoginEvents events = new LoginEvents();
        // Registered before the activity opens, so the event posted during login is captured.
        EventBus.getDefault().register(events);
        GlobalApplication app = GlobalApplication.getGlobalApplication();

        LoginActivity login = open("main");
        logIn(login, "13800000001", "secret1");

        AdminUserInfo stored = dao().load(id);
        assertEquals("13800000001", stored.account);
        assertEquals("李四", stored.real_name);
        assertEquals(1, dao().count());
        // The id saved in preferences must equal the server row's id.
        assertEquals(id, PrefUtils.getUserId(app));
        // The saved token must map back on the server to the same user id, which ties it to this
        // login.
        assertEquals(id, TestApplication.server.store.userOf(PrefUtils.getString(app, "admin_user_token", "")));
        assertTrue(PrefUtils.getBoolean(app, "is_login", false));
        // Exactly one event; a second post during the same login would fail here.
        assertEquals(1, events.posted.size());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyOrWrongPasswordStoresNothing() {
        registered("13800000002", "secret1");
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        LoginActivity login = open(null);

        // An empty password is stopped with a toast; the same activity is then reused for the
        // wrong-password attempt.
        logIn(login, "13800000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        logIn(login, "13800000002", "wrong-password");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // After both failures nothing is stored: the user id reads 0, the token is empty, the flag
        // is false, the table has no rows, and the screen stays open.
        assertEquals(0, PrefUtils.getUserId(app));
        assertEquals("", PrefUtils.getString(app, "admin_user_token", ""));
        assertFalse(PrefUtils.getBoolean(app, "is_login", false));
        assertEquals(0, dao().count());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatLoginAsksAnUnboundAccountToRegisterAndLogsInABoundOne() {
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        LoginActivity login = open(null);

        // With no server user bound to this device's WeChat open id, the tap shows the
        // register-or-bind dialog and stores nothing.
        login.findViewById(R.id.tv_wechat).performClick();
        TestApplication.settle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("该微信账号尚未绑定，请注册新账号，或登录已有账号后在设置中绑定", content.getText().toString());
        assertEquals(0, PrefUtils.getUserId(app));
        assertEquals(0, dao().count());
        ShadowDialog.getLatestDialog().dismiss();

        // the account on this device's WeChat gets bound to a user on the server
        JsonObject user = registered("13800000003", "secret1");
        // Adding the open id to the returned row binds the stored user, with no second insert.
        user.addProperty("weixin_open_id", wechatOpenId());

        login.findViewById(R.id.tv_wechat).performClick();
        TestApplication.settle();
        // The second tap finds the bound user and stores it as the password path does.
        assertEquals(user.get("id").getAsLong(), PrefUtils.getUserId(app));
        assertEquals("13800000003", dao().load(user.get("id").getAsLong()).account);
        assertTrue(PrefUtils.getBoolean(app, "is_login", false));
        assertTrue(login.isFinishing());
    }

    /**
     * Asks JShare to authorize WeChat and captures the open id in the completion callback; settle
     * runs that callback before the value is read. The one-element array is needed because the
     * anonymous listener may only capture effectively final locals. The result stays null if only
     * onError or onCancel is called.
     */
    private static String wechatOpenId() {
        final String[] openId = new String[1];
        JShareInterface.authorize(Wechat.Name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                openId[0] = ((AccessTokenInfo) data).getOpenid();
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        TestApplication.settle();
        return openId[0];
    }
}
