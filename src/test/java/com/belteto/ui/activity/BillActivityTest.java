/*
 * Tests the bill list and the bill detail screen over one bill of each type (profit, user, bond,
 * withdrawals) for the logged-in user, plus one bill of another user. @Before seeds them through
 * row() and gives the user's local greenDAO record a bank number. One test checks the list order,
 * the withdrawal row's texts and the type filter popup. The other opens BillInfoActivity for each
 * bill with type codes 1 to 4 and checks which section shows and what it says.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.WithdrawalsActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    private long me;
    /**
     * Ids of the seeded bills, passed to the detail screen.
     */
    private long profitBill, userBill, bondBill, withdrawalBill;

    /**
     * Takes alternating key and value arguments. Number values are added as numbers and every
     * other value is cast to String, so only those two kinds may be passed. Returns the row that
     * store.insert returns, whose "id" callers read.
     */
    private JsonObject row(String table, Object... keysAndValues) {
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

    /** One bill of each type: a profit from an order (with its Profit row), a payout, a deposit, a paid-out withdrawal. */
    @Before
    public void billsOfEachType() {
        me = Session.login("13800000031", "周九").get("id").getAsLong();
        // The local user record loaded by the logged-in id gets a bank number, which is saved
        // before any screen opens.
        AdminUserInfoDao dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        AdminUserInfo local = dao.load(me);
        local.bank = "6222000012345678";
        dao.update(local);
        // The guest row links user number NO100 and project 7 to this user, and the profit row
        // points at it through guest_id.
        JsonObject guest = row("guest", "user_number", "NO100", "admin_id", me, "project_id", 7, "state", "5");
        // The two amounts, 60.0 + 20.0, add up to the profit bill's 80.0, and the detail screen
        // shows them separately.
        row("profit", "user_id", 900, "guest_id", guest.get("id").getAsLong(), "jzw_profit_money", "60.0", "jzw_profit_other_money", "20.0");
        profitBill = row("bill", "user_id", me, "type", "profit", "money", "80.0", "project_title", "奶茶店加盟",
                "project_id", 7, "user_number", "NO100", "format_date", "2024-05-01 10:00").get("id").getAsLong();
        userBill = row("bill", "user_id", me, "type", "user", "money", "30.0", "project_title", "洗车连锁",
                "real_name", "孙八", "format_date", "2024-05-02 10:00").get("id").getAsLong();
        bondBill = row("bill", "user_id", me, "type", "bond", "money", "500", "format_date", "2024-05-02 11:00").get("id").getAsLong();
        // A withdrawal in state 1 with an end date. Its id is stored as the withdrawal bill's
        // user_number, which links the bill to it.
        JsonObject withdrawal = row("withdrawals", "user", me, "money", "100.00", "state", 1, "end_date", "2024-05-04 09:00");
        withdrawalBill = row("bill", "user_id", me, "type", "withdrawals", "money", "100.00", "account", "6222000012345678",
                "user_number", withdrawal.get("id").getAsString(), "format_date", "2024-05-03 10:00").get("id").getAsLong();
        // Another user's bill: it must not appear in the list, and its detail must stay hidden.
        row("bill", "user_id", me + 1, "type", "profit", "money", "1.0");
    }

    @Test
    public void billsListNewestFirstAndFilterByType() {
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        TestApplication.settle();
        // Four bills: the other user's bill is left out.
        assertEquals(4, activity.adapter.getDatas().size());
        // Position 0 holds the withdrawal bill, whose format_date is the latest of the four.
        View first = activity.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("自助提现", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
        // The withdrawal is shown negative, with its stored text "100.00" unchanged; the project
        // line shows the account's last four digits.
        assertEquals("-100.00", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("到账卡号5678", ((TextView) first.findViewById(R.id.tv_project)).getText().toString());

        // The filter opens a popup, and choosing tv_profit narrows the list to the single profit
        // bill.
        click(activity.findViewById(R.id.tv_filter));
        assertTrue(activity.popupWindow.isShowing());
        click(activity.tv_profit);

        assertEquals(1, activity.adapter.getDatas().size());
        assertEquals("奶茶店加盟", activity.adapter.getDatas().get(0).project_title);
    }

    private BillInfoActivity detail(long billId, int type) {
        // The bill id goes in as an int extra, cast from the long id. The type code picks the
        // section: 1 profit, 2 user, 3 bond, 4 withdrawal, as the calls below use it.
        Intent intent = new Intent().putExtra("billId", (int) billId).putExtra("type", type);
        BillInfoActivity activity = Robolectric.buildActivity(BillInfoActivity.class, intent).setup().get();
        TestApplication.settle();
        return activity;
    }

    @Test
    public void billDetailShowsEachType() {
        BillInfoActivity profit = detail(profitBill, 1);
        assertEquals(View.VISIBLE, profit.ll_1.getVisibility());
        // Income is prefixed "+" and payouts "-", and the money string is kept as stored ("80.0",
        // "500").
        assertEquals("+80.0", profit.tv_money_ll_1.getText().toString());
        assertEquals("创客利润：60.0", profit.tv_profit_money.getText().toString());
        assertEquals("其他收入：20.0", profit.tv_profit_other_money.getText().toString());
        assertEquals("奶茶店加盟", profit.tv_project_ll_1.getText().toString());

        BillInfoActivity payout = detail(userBill, 2);
        assertEquals(View.VISIBLE, payout.ll_2.getVisibility());
        assertEquals(View.GONE, payout.ll_1.getVisibility());
        assertEquals("-30.0", payout.tv_money_ll_2.getText().toString());
        assertEquals("孙八", payout.tv_user_name.getText().toString());
        assertEquals("洗车连锁", payout.tv_project.getText().toString());

        BillInfoActivity deposit = detail(bondBill, 3);
        assertEquals("+500", deposit.tv_money_ll_3.getText().toString());
        assertEquals("2024-05-02 11:00", deposit.tv_data_ll_3.getText().toString());

        BillInfoActivity withdrawal = detail(withdrawalBill, 4);
        assertEquals("-100.00", withdrawal.tv_money_ll_4.getText().toString());
        // Withdrawal state 1 reads "成功", and the end-date row is shown with the withdrawal row's
        // end_date.
        assertEquals("成功", withdrawal.tv_state.getText().toString());
        assertEquals(View.VISIBLE, withdrawal.ll_end_date.getVisibility());
        assertEquals("2024-05-04 09:00", withdrawal.tv_end_date_ll_4.getText().toString());
        assertEquals("尾号5678  储蓄卡", withdrawal.tv_bank_card.getText().toString());

        Store store = TestApplication.server.store;
        // The other user's bill, opened as a profit bill, leaves the profit section hidden.
        BillInfoActivity someoneElses = detail(store.find("bill", b -> b.get("user_id").getAsLong() == me + 1).get(0).get("id").getAsLong(), 1);
        assertEquals(View.GONE, someoneElses.ll_1.getVisibility());
    }
}
