/*
 * Drives the withdrawal screen under Robolectric against the test server's store. Helpers seed a
 * verified user with a profit bill, open the screen with a balance extra, press keypad cells, and
 * type into the password popup while waiting for its result. The tests check the amount rules and
 * their toasts, the stored withdrawal and bill rows, and the result the screen hands back. A
 * second test checks the dialog an unverified user gets. Each UI step is followed by
 * TestApplication.settle() so queued main-looper work has run before the next assertion.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.widget.PasswordView;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsActivityTest {

    /** A logged-in user with a verified name and bank card, payment password and profit earned. */
    static JsonObject verifiedUserWithProfit(String payPassword, String profit) {
        JsonObject user = Session.login("13800000013", "王小明");
        user.addProperty("authentication", 2);
        user.addProperty("bank", "6222000012345678");
        user.addProperty("pay_password", payPassword);
        // The returned user JSON gets authentication 2, a card number and the payment password,
        // but only authentication and bank are also written into the local greenDAO row, which is
        // loaded by the user's id.
        AdminUserInfoDao dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        AdminUserInfo local = dao.load(user.get("id").getAsLong());
        local.authentication = 2;
        local.bank = "6222000012345678";
        dao.update(local);
        // A profit bill for this user with the given amount goes into the store's bill table.
        JsonObject bill = new JsonObject();
        bill.addProperty("user_id", user.get("id").getAsLong());
        bill.addProperty("type", "profit");
        bill.addProperty("money", profit);
        TestApplication.server.store.insert("bill", bill);
        return user;
    }

    static WithdrawalsActivity open(String balance) {
        // The balance reaches the screen only through the balance_money extra; the tests pass the
        // same amount as the seeded profit.
        Intent intent = new Intent().putExtra("balance_money", balance);
        WithdrawalsActivity activity = Robolectric.buildActivity(WithdrawalsActivity.class, intent).setup().get();
        TestApplication.settle();
        return activity;
    }

    /** Keys 1-9 are grid positions 0-8, 0 is position 10. */
    static void type(GridView keypad, String digits) {
        for (char c : digits.toCharArray()) {
            // Digits 1-9 map to c - '1', so '5' is 4, '.' is 9 and '0' is 10; typing "50" clicks
            // positions 4 then 10.
            int position = c == '0' ? 10 : c == '.' ? 9 : c - '1';
            // The view argument is null and the position doubles as the item id.
            keypad.performItemClick(null, position, position);
        }
    }

    /** Types the payment password into the popup; the popup submits from a thread of its own. */
    static void pay(WithdrawalsActivity activity, String password, BooleanSupplier done) throws InterruptedException {
        PasswordView pwdView = activity.popEnterPassword.getContentView().findViewById(R.id.pwd_view);
        type(pwdView.getVirtualKeyboardView().getGridView(), password);
        // Polls at most 100 times with 20 ms sleeps, about two seconds, settling the looper each
        // turn so results posted back from the submit thread are handled; on timeout it returns
        // quietly and the caller's assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            TestApplication.settle();
        }
    }

    /** ButterKnife's click listeners take one click per main-looper turn. */
    static void click(View view) {
        view.performClick();
        TestApplication.settle();
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null while no dialog has been shown, so it can serve as a poll condition before
        // the success dialog exists.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void withdrawalWithThePaymentPasswordLowersTheBalance() throws Exception {
        JsonObject user = verifiedUserWithProfit("123456", "300.00");
        WithdrawalsActivity activity = open("300.00");
        Store store = TestApplication.server.store;
        // The card label keeps only the last four digits of the seeded number, 5678.
        assertEquals("尾号为5678  储蓄卡", activity.tv_card_id.getText().toString());

        click(activity.withdrawals_button_info);
        assertEquals("请输入提现的金额大于0", ShadowToast.getTextOfLatestToast());
        // The "all" button copies the 300.00 balance into the amount field; 500 is then over the
        // balance and is refused with a toast.
        click(activity.withdrawals_all_money);
        assertEquals("300.00", activity.withdrawals_money.getText().toString());
        activity.withdrawals_money.setText("500");
        click(activity.withdrawals_button_info);
        assertEquals("输入的金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());

        activity.withdrawals_money.setText("");
        click(activity.withdrawals_money);
        View keyboard = activity.findViewById(R.id.virtualKeyboardView);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        GridView keypad = ((com.belteto.commonlibs.widget.VirtualKeyboardView) keyboard).getGridView();
        // A lone "." typed on the on-screen keypad is refused like an empty amount.
        type(keypad, ".");
        click(activity.withdrawals_button_info);
        assertEquals("请输入提现的金额大于0", ShadowToast.getTextOfLatestToast());
        activity.withdrawals_money.setText("");
        type(keypad, "50");
        assertEquals("50", activity.withdrawals_money.getText().toString());
        click(activity.withdrawals_button_info);
        assertTrue(activity.popEnterPassword.isShowing());
        // The popup shows the amount as a number, so the typed "50" appears as 50.0.
        assertEquals("￥50.0", ((TextView) activity.popEnterPassword.getContentView().findViewById(R.id.textAmount)).getText().toString());

        pay(activity, "123456", () -> "提交成功".equals(dialogText()));
        assertEquals("提交成功", dialogText());
        List<JsonObject> withdrawals = store.table("withdrawals");
        assertEquals(1, withdrawals.size());
        // The stored withdrawal has two decimals, 50.00, and state 0, and exactly one withdrawals
        // bill is stored for this user.
        assertEquals("50.00", withdrawals.get(0).get("money").getAsString());
        assertEquals(0, withdrawals.get(0).get("state").getAsInt());
        assertEquals(1, store.find("bill", b -> "withdrawals".equals(b.get("type").getAsString())
                && b.get("user_id").getAsLong() == user.get("id").getAsLong()).size());

        // Confirming the success dialog updates the balance text to 300 - 50 = 250.0, then sets
        // result code 1 with the amount as a float extra and finishes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ll_ok));
        assertEquals("您的可提现金额为250.0元,", activity.withdrawals_money_info.getText().toString());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(50f, shadowOf(activity).getResultIntent().getFloatExtra("money", 0), 0.001);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutRealNameTheScreenOffersVerification() {
        // No authentication is set here, so opening the screen raises the verification dialog at
        // once, and cancelling it finishes the screen.
        Session.login("13800000014", "李四");
        WithdrawalsActivity activity = open("0.00");

        assertEquals("您尚未实名认证，是否立即认证", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertTrue(activity.isFinishing());
    }
}
