/*
 * Checks the routes into and out of the login screen. The links test types a phone number and
 * expects register and quick login each to carry it as the phone extra, while forgot password only
 * has to start. The logout test follows logout from Settings to a login started on a fresh task
 * with pageFlag "main". It then builds that login from the same Intent and logs in to reach Main.
 * The gate test taps the wallet grid entry first while logged out and then while logged in.
 */
package com.belteto.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.BalanceActivity;
import com.belteto.ui.activity.EditPasswordActivity;
import com.belteto.ui.activity.LoginActivity;
import com.belteto.ui.activity.MainActivity;
import com.belteto.ui.activity.QuickLoginActivity;
import com.belteto.ui.activity.RegisterActivity;
import com.belteto.ui.activity.SettingActivity;
import com.belteto.ui.fragment.BusinessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screen's links, logout and login again, and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginRoutesTest {

    /**
     * Clicks, then calls TestApplication.settle so that work the click queued has run before the
     * check that follows.
     */
    private static void tap(View view) {
        view.performClick();
        TestApplication.settle();
    }

    @Test
    public void loginLinksOpenRegisterSmsLoginAndForgotPasswordWithThePhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000201");

        tap(login.findViewById(R.id.tv_register));
        assertEquals("13800000201", Routes.started(RegisterActivity.class).getStringExtra("phone"));
        tap(login.findViewById(R.id.tv_quick_login));
        assertEquals("13800000201", Routes.started(QuickLoginActivity.class).getStringExtra("phone"));
        tap(login.findViewById(R.id.tv_forget_password));
        Routes.started(EditPasswordActivity.class);
    }

    @Test
    public void logoutOpensLoginOnAClearedTaskAndLoggingInThereOpensMain() {
        Session.login("13800000202", "孙二");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        tap(setting.findViewById(R.id.logout));
        Intent intent = Routes.started(LoginActivity.class);
        assertEquals("main", intent.getStringExtra("pageFlag"));
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set and ignores any others; for example
        // NEW_TASK, CLEAR_TASK and CLEAR_TOP together still mask to exactly the two.
        assertEquals(cleared, intent.getFlags() & cleared);

        // The login is built from the logout's own Intent, pageFlag included, before the
        // credentials are typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000202");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        tap(login.findViewById(R.id.bt_login));
        Routes.started(MainActivity.class);
    }

    @Test
    public void aGatedEntryOpensLoginWhenLoggedOutAndItsScreenWhenLoggedIn() {
        View mine = MainTabs.tab(MainTabs.start(), BusinessFragment.class).getView();
        // Screens started while the tabs came up are cleared, so the next check sees only what the
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        MineRoutesTest.tapEntry(mine, "我的钱包");
        Routes.started(LoginActivity.class);
        // Null here means the logged-out tap started login alone and did not also start the
        // wallet.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Session.login("13800000203", "赵三");
        // The same grid view is tapped again after login, without rebuilding the tab.
        MineRoutesTest.tapEntry(mine, "我的钱包");
        Routes.started(BalanceActivity.class);
    }
}
