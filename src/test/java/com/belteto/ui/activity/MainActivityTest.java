/*
 * Starts the main screen through the MainTabs helper and checks its tab bar, its four-page pager,
 * and what a logged-in start does. With a session, start loads the user into greenDAO and stores
 * the operator settings in preferences. It badges 我的 with the number of guests in state "2",
 * registers the device with its push id, and logs in to JMessage, creating the chat account first
 * when the user has none. After start, a LoginEvent on the default EventBus reloads the user, and
 * posting the integer 100 lowers the badge.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.event.LoginEvent;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Session;
import com.belteto.ui.fragment.BusinessFragment;
import com.belteto.ui.fragment.ClassifyFragment;
import com.belteto.ui.fragment.HomeFragment;
import com.belteto.ui.fragment.NewsFragment;
import com.google.gson.JsonObject;
import com.jpeng.jptabbar.JPTabBar;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric's application, used to grant permissions, set the device id and read
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets the chat client before each test so registrations and logins made by earlier tests do
     * not carry over.
     */
    @Before
    public void resetIm() {
        JMessageClient.reset();
    }

    /** A phone whose user allows the phone-state and camera requests. */
    private void phoneWithDeviceId(String deviceId) {
        // Grants both permissions up front and sets the id that TelephonyManager reports, which
        // the device row must record.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(deviceId);
    }

    /** A customer on the store of businessId, in the given state ("2" waits to be taken). */
    private static void guestOn(long businessId, String state) {
        JsonObject guest = new JsonObject();
        // The business id is written as a string, not a number.
        guest.addProperty("business", String.valueOf(businessId));
        guest.addProperty("state", state);
        guest.addProperty("name", "客户");
        TestApplication.server.store.insert("guest", guest);
    }

    @Test
    public void fourTabsOverThePagerAndATabSwitchesIt() {
        MainActivity main = MainTabs.start();

        JPTabBar tabBar = main.findViewById(R.id.JPTabBar);
        // containsAll lets the bar hold other texts, such as a badge count, beside the tab titles.
        assertTrue(MainTabs.texts(tabBar).containsAll(Arrays.asList("首页", "分类", "消息", "我的", "+")));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The bar shows five texts but the pager holds four pages, so "+" has no page of its own.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof HomeFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof ClassifyFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof NewsFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 3) instanceof BusinessFragment);
        // logged out: no user is fetched
        assertEquals("", PrefUtils.getString(app, "customer", ""));

        // Tapping 分类 must move the pager to index 1.
        MainTabs.tap(MainTabs.withText(tabBar, "分类"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void loggedInStartCachesTheUserAndRegistersTheDeviceAndTheImAccount() {
        phoneWithDeviceId("867530900000001");
        JsonObject user = Session.login("13800000001", "王小明");
        user.addProperty("business_phone", "13900000002");
        long id = user.get("id").getAsLong();
        // Two guests in state "2" and one in state "5": the badge and user_count must read 2, so
        // the state-"5" row must not be counted.
        guestOn(id, "2");
        guestOn(id, "2");
        guestOn(id, "5");

        MainActivity main = MainTabs.start();

        // the user, the operator's tips and hotline, the new-order badge on 我的
        AdminUserInfo stored = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao().load(id);
        assertEquals(2, stored.user_count);
        assertEquals("400-800-1234", PrefUtils.getString(app, "customer", ""));
        assertEquals("项目标题请简明写出项目名称和特点。", PrefUtils.getString(app, "title_tips", ""));
        // The check preference must be written as 0; the default of -1 would show it was never
        // set.
        assertEquals(0, PrefUtils.getInt(app, "check", -1));
        assertTrue(MainTabs.texts(main.findViewById(R.id.JPTabBar)).contains("2"));
        // the device with its push id
        List<JsonObject> devices = TestApplication.server.store.table("device");
        // One start registers the device exactly once.
        assertEquals(1, devices.size());
        assertEquals(JPushInterface.getRegistrationID(app), devices.get(0).get("jg_token").getAsString());
        assertEquals(Build.MODEL, devices.get(0).get("model").getAsString());
        assertEquals("867530900000001", devices.get(0).get("device_id").getAsString());
        // a new chat account, saved on the server, logged in with the user's name and phone
        String imName = id + "_belteto_";
        assertEquals(imName, user.get("im_username").getAsString());
        UserInfo me = JMessageClient.getMyInfo();
        assertEquals(imName, me.getUserName());
        assertEquals("王小明", me.getNickname());
        // The phone extra holds business_phone, not the login account.
        assertEquals("13900000002", me.getExtra("phone"));
    }

    @Test
    public void knownChatAccountLogsInAndAnOrderEventLowersTheBadge() {
        phoneWithDeviceId("867530900000002");
        JsonObject user = Session.login("13800000003", "李四");
        long id = user.get("id").getAsLong();
        user.addProperty("im_username", id + "_belteto_");
        user.addProperty("im_password", "imsecret9");
        // The chat account already exists with the password stored on the server, so start logs in
        // without creating one.
        JMessageClient.register(id + "_belteto_", "imsecret9", null);
        guestOn(id, "2");
        guestOn(id, "2");

        MainActivity main = MainTabs.start();

        assertEquals(id + "_belteto_", JMessageClient.getMyInfo().getUserName());
        assertEquals("imsecret9", user.get("im_password").getAsString());
        JPTabBar tabBar = main.findViewById(R.id.JPTabBar);
        assertTrue(MainTabs.texts(tabBar).contains("2"));

        // Posting the integer 100 lowers the badge by one, here from 2 to 1.
        EventBus.getDefault().post(100);
        TestApplication.settle();

        assertTrue(MainTabs.texts(tabBar).contains("1"));
        // The old count must be gone, not only the new count present.
        assertFalse(MainTabs.texts(tabBar).contains("2"));
    }

    @Test
    public void aChatAccountWhosePasswordChangedElsewhereLeavesMainRunning() {
        phoneWithDeviceId("867530900000005");
        JsonObject user = Session.login("13800000005", "孙七");
        long id = user.get("id").getAsLong();
        user.addProperty("im_username", id + "_belteto_");
        user.addProperty("im_password", "imsecret9");
        // The chat account's password differs from the one saved on the server, so the chat login
        // fails; the activity keeps running and the saved password is left unchanged.
        JMessageClient.register(id + "_belteto_", "changed-elsewhere", null);

        MainTabs.start();

        assertNull(JMessageClient.getMyInfo());
        assertEquals("imsecret9", user.get("im_password").getAsString());
    }

    @Test
    public void aChatNameTakenBeforeIsNotSavedWithAnUnusedPassword() {
        phoneWithDeviceId("867530900000006");
        JsonObject user = Session.login("13800000006", "周八");
        // The chat name is already registered with an unknown password, so creating it fails and
        // no password may be written to the user row.
        JMessageClient.register(user.get("id").getAsLong() + "_belteto_", "from-before", null);

        MainTabs.start();

        assertNull(JMessageClient.getMyInfo());
        // has() is checked rather than a value: the field must not exist at all.
        assertFalse(user.has("im_password"));
    }

    @Test
    public void loginEventLoadsTheUserThatLoggedIn() {
        // Started logged out, so no operator settings have been loaded yet.
        MainActivity main = MainTabs.start();
        assertEquals("", PrefUtils.getString(app, "customer", ""));

        Session.login("13800000004", "赵六");
        // The session is created after start, so only the posted LoginEvent makes the activity
        // fetch this user.
        EventBus.getDefault().post(new LoginEvent());
        TestApplication.settle();

        assertEquals("400-800-1234", PrefUtils.getString(app, "customer", ""));
        // The user's name must appear somewhere in the loadDataLayout view tree.
        assertTrue(MainTabs.texts(main.findViewById(R.id.loadDataLayout)).contains("赵六"));
    }
}
