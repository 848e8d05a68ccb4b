/*
 * Taps through the Mine tab and the Settings screen and checks that each tap starts the expected
 * screen. While logged out, the login link and the avatar both lead to login. After login the tab
 * is rebuilt, and its settings, projects, orders and authentication shortcuts are tapped, followed
 * by fourteen grid labels, each matched by index to a screen in a parallel array. Settings rows
 * are tested the same way, with view ids in place of labels, and tapEntry is also used by
 * LoginRoutesTest for its gate check.
 */
package com.belteto.routes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.AboutUsActivity;
import com.belteto.ui.activity.ApplyBusinessActivity;
import com.belteto.ui.activity.AuthenticationActivity;
import com.belteto.ui.activity.AuthenticationListActivity;
import com.belteto.ui.activity.BalanceActivity;
import com.belteto.ui.activity.BusinessPromiseActivity;
import com.belteto.ui.activity.BusinessServiceActivity;
import com.belteto.ui.activity.EditPasswordActivity;
import com.belteto.ui.activity.EditPaymentPasswordActivity;
import com.belteto.ui.activity.EmptyActivity;
import com.belteto.ui.activity.FeedBackActivity;
import com.belteto.ui.activity.GuestListActivity;
import com.belteto.ui.activity.HelpActivity;
import com.belteto.ui.activity.LoginActivity;
import com.belteto.ui.activity.MaterialListActivity;
import com.belteto.ui.activity.MineProjectActivity;
import com.belteto.ui.activity.MineUserActivity;
import com.belteto.ui.activity.MyChildActivity;
import com.belteto.ui.activity.MySingUpListActivity;
import com.belteto.ui.activity.QRCodeActivity;
import com.belteto.ui.activity.SettingActivity;
import com.belteto.ui.activity.SigningActivity;
import com.belteto.ui.fragment.BusinessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab's shortcuts and grid, and the Settings rows; none of their routes takes extras. */
@RunWith(RobolectricTestRunner.class)
public class MineRoutesTest {

    /** A tap on the Mine grid's entry showing this label. */
    static void tapEntry(View mine, String label) {
        // Finds the entry by its label, converts it to an adapter position, then performs an item
        // click so the grid's item listener runs as it would for a real tap.
        GridView grid = mine.findViewById(R.id.gv_business);
        int position = grid.getPositionForView(MainTabs.withText(grid, label));
        // getChildAt counts only visible children, so the adapter position is offset by the first
        // visible one; position 5 with first visible 2 is child 3.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        TestApplication.settle();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        TestApplication.settle();
    }

    /**
     * Builds a fresh Mine tab and clears the screens started while it came up, so later checks see
     * only taps.
     */
    private static View mine() {
        View mine = MainTabs.tab(MainTabs.start(), BusinessFragment.class).getView();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return mine;
    }

    @Test
    public void mineShortcutsAndGridEntriesOpenTheirScreens() {
        View mine = mine();
        tap(mine, R.id.tv_login);
        Routes.started(LoginActivity.class);
        tap(mine, R.id.user_avatar);
        Routes.started(LoginActivity.class);

        Session.login("13800000211", "钱五");
        // The tab is rebuilt after login rather than reusing the logged-out view.
        mine = mine();
        tap(mine, R.id.iv_setting);
        Routes.started(SettingActivity.class);
        tap(mine, R.id.ll_my_project);
        Routes.started(MineProjectActivity.class);
        tap(mine, R.id.ll_my_order);
        Routes.started(MineUserActivity.class);
        // After orders is opened, the order tips badge must be INVISIBLE.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.iv_my_order_tips).getVisibility());
        tap(mine, R.id.iv_authentication);
        Routes.started(AuthenticationActivity.class);

        // labels and screens are parallel arrays, so entry i must start screens[i] and both must
        // keep the same length and order; for example 我的钱包 at index 3 pairs with BalanceActivity.
        String[] labels = {"我的客户", "我的团队", "店铺设置", "我的钱包", "我的二维码", "我的报名", "我的关注",
                "客户服务", "服务选择", "认证申请", "我的物品", "商家承诺", "反馈建议", "代理协议"};
        Class<?>[] screens = {GuestListActivity.class, MyChildActivity.class, ApplyBusinessActivity.class,
                BalanceActivity.class, QRCodeActivity.class, MySingUpListActivity.class, EmptyActivity.class,
                HelpActivity.class, BusinessServiceActivity.class, AuthenticationListActivity.class,
                MaterialListActivity.class, BusinessPromiseActivity.class, FeedBackActivity.class,
                SigningActivity.class};
        for (int i = 0; i < labels.length; i++) {
            tapEntry(mine, labels[i]);
            Routes.started(screens[i]);
        }
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        Session.login("13800000212", "李六");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Screens started while Settings was built are cleared, so each row check sees only its
        // own tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        int[] rows = {R.id.edit_password, R.id.edit_payment_password, R.id.authentication, R.id.feedback, R.id.about};
        Class<?>[] screens = {EditPasswordActivity.class, EditPaymentPasswordActivity.class,
                AuthenticationActivity.class, FeedBackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Rows are found from the window's decor view because Settings is an Activity here,
            // not a fragment view.
            tap(setting.getWindow().getDecorView(), rows[i]);
            Routes.started(screens[i]);
        }
    }
}
