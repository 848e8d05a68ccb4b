/*
 * Tests the wallet list screens: withdrawal records, goods earned, income, maker deposit,
 * recharges and profit shares. The rows come from the test server's store, seeded for the
 * logged-in user. Each list screen holds a page fragment with a ListView and a BGARefreshLayout.
 * The tests read rows by asking the adapter for views directly, and drive paging and refresh by
 * calling the fragment's refresh-delegate methods, then settling. Rows owned by me + 1 show that
 * the withdrawal, goods and profit-share lists leave out other users' records. click and
 * dialogText are borrowed from WithdrawalsActivityTest.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.WithdrawalsActivityTest.click;
import static com.belteto.ui.activity.WithdrawalsActivityTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletListsTest {
    /**
     * The logged-in user's id, used as the owner of almost every seeded row.
     */
    private long me;

    @Before
    public void loggedIn() {
        me = Session.login("13800000041", "吴十").get("id").getAsLong();
    }

    /**
     * Arguments alternate name and value: a Number is added as a JSON number and anything else is
     * cast to String. A value of another type throws ClassCastException, and an odd argument count
     * throws ArrayIndexOutOfBoundsException. Returns what insert returns, which the deposit test
     * then gives a new id.
     */
    private static JsonObject row(String table, Object... keysAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Number) {
                row.addProperty((String) keysAndValues[i], (Number) value);
            } else {
                row.addProperty((String) keysAndValues[i], (String) value);
            }
        }
        return TestApplication.server.store.insert(table, row);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        TestApplication.settle();
        return activity;
    }

    /** The one page fragment of a list screen. */
    private static Fragment page(FragmentActivity activity) {
        // Takes the first fragment in the manager as the screen's list page.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static ListView list(FragmentActivity activity) {
        return page(activity).getView().findViewById(R.id.lv_gridview_data);
    }

    private static String text(ListView list, int position, int id) {
        // Passing a null convertView makes the adapter build a fresh row, so any position can be
        // read, whatever the ListView has laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalRecordsArePaged() {
        for (int i = 1; i <= 12; i++) {
            // Twelve records with amounts 1.00 to 12.00; only the twelfth is pending (state 0),
            // the rest have state 1.
            row("withdrawals", "user", me, "money", i + ".00", "state", i == 12 ? 0 : 1, "format_date", "2024-05-" + (10 + i));
        }
        row("withdrawals", "user", me + 1, "money", "9.00", "state", 0);

        WithdrawalsListActivity activity = open(WithdrawalsListActivity.class);
        ListView list = list(activity);
        // The first page holds 10 of the 12, newest first: 12.00 with the pending label, then a
        // success row.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("12.00", text(list, 0, R.id.withdrawals_list_money));
        assertEquals("处理中", text(list, 0, R.id.withdrawals_list_state));
        assertEquals("成功", text(list, 1, R.id.withdrawals_list_state));

        BGARefreshLayout refresh = page(activity).getView().findViewById(R.id.rl_gridview_refresh);
        ((BGARefreshLayout.BGARefreshLayoutDelegate) page(activity)).onBGARefreshLayoutBeginLoadingMore(refresh);
        TestApplication.settle();
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("1.00", text(list, 11, R.id.withdrawals_list_money));

        row("withdrawals", "user", me, "money", "13.00", "state", 0, "format_date", "2024-05-23");
        ((BGARefreshLayout.BGARefreshLayoutDelegate) page(activity)).onBGARefreshLayoutBeginRefreshing(refresh);
        TestApplication.settle();
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("13.00", text(list, 0, R.id.withdrawals_list_money));
        assertEquals("12.00", text(list, 1, R.id.withdrawals_list_money));
    }

    @Test
    public void goodsEarnedAndIncomeComeFromFinishedOrders() {
        // Only orders in state "5" count: material_flag 1 rows are goods and flag 0 rows are
        // income. The state "3" row and the other user's row appear in neither list.
        row("guest", "admin_id", me, "state", "5", "material_flag", 1, "material_title", "咖啡券",
                "material_number", 3, "material_unit", "张", "format_detail_date", "2024-05-06");
        row("guest", "admin_id", me, "state", "5", "material_flag", 0, "total", "120.0",
                "user_number", "NO2001", "project_title", "奶茶店加盟", "format_date", "2024-05-07");
        row("guest", "admin_id", me, "state", "3", "material_flag", 0, "total", "0");
        row("guest", "admin_id", me + 1, "state", "5", "material_flag", 1, "material_title", "别人的");

        MineMaterialListActivity goodsScreen = open(MineMaterialListActivity.class);
        ListView goods = list(goodsScreen);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("咖啡券", text(goods, 0, R.id.material_list_title));
        // The count is shown as the number followed by its unit.
        assertEquals("3张", text(goods, 0, R.id.material_list_count));
        row("guest", "admin_id", me, "state", "5", "material_flag", 1, "material_title", "洗车券");
        ((BGARefreshLayout.BGARefreshLayoutDelegate) page(goodsScreen)).onBGARefreshLayoutBeginRefreshing(null);
        TestApplication.settle();
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals("洗车券", text(goods, 0, R.id.material_list_title));

        ListView income = list(open(MyBalanceIncomeActivity.class));
        assertEquals(1, income.getAdapter().getCount());
        assertEquals("NO2001", text(income, 0, R.id.number));
        assertEquals("奶茶店加盟", text(income, 0, R.id.project));
        assertEquals("120.0", text(income, 0, R.id.money));
    }

    @Test
    public void makerDepositWithItsRechargesAndProfitShares() {
        // The stored customer-service number is what the recharge dialog shows.
        PrefUtils.setString(GlobalApplication.getGlobalApplication(), "customer", "400-8001234");
        // A Business's id is its owner's user id.
        row("business", "user_id", me, "money", 880.5).addProperty("id", me);
        // A recharge of 500 with state 0 and a withdrawal of -200 with state 3. The list shows the
        // withdrawal first with its withdrawals date, then the recharge.
        row("bond", "user_id", me, "money", 500, "state", 0, "recharge_date_format", "2024-04-01");
        row("bond", "user_id", me, "money", -200, "state", 3, "withdrawals_date_format", "2024-04-10");
        row("profit", "user_id", me, "project_title", "奶茶店加盟", "jzw_profit_money", "60.0",
                "jzw_profit_other_money", "20.0", "profit_date_format", "2024-05-01");
        row("profit", "user_id", me + 1, "project_title", "别人的");

        MyEnsureActivity ensure = open(MyEnsureActivity.class);
        assertEquals("880.5", ensure.balance_money.getText().toString());
        // Recharging only opens a dialog telling the user to contact customer service.
        click(ensure.findViewById(R.id.chongzhi));
        assertTrue(dialogText().contains("充值请联系官方客服400-8001234"));

        ListView recharges = list(open(RechargeListActivity.class));
        assertEquals(2, recharges.getAdapter().getCount());
        assertEquals("创客金提现", text(recharges, 0, R.id.type));
        assertEquals("2024-04-10", text(recharges, 0, R.id.time));
        assertEquals("创客金充值", text(recharges, 1, R.id.type));
        assertEquals("500", text(recharges, 1, R.id.money));

        ListView shares = list(open(ProfitListActivity.class));
        assertEquals(1, shares.getAdapter().getCount());
        // Profit shares show as negatives: the 60.0 share becomes ￥-60.0, and the total is -(60.0
        // + 20.0) = ￥-80.0.
        assertEquals("￥-60.0", text(shares, 0, R.id.tv_profit_money));
        assertEquals("￥-80.0", text(shares, 0, R.id.tv_count_money));
    }
}
