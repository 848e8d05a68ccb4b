/*
 * Covers the two-step change of the payment password against the in-process test server, whose
 * store keeps SMS codes by phone. Step 1, EditPaymentPasswordActivity, fills in the logged-in
 * user's phone and requests a code. Step 2, ConfirmEditPaymentPasswordActivity, gets the phone as
 * an extra, takes six digits on the PasswordView keyboard and saves them as pay_password. Helpers
 * borrowed from WithdrawalsActivityTest click, type, read dialogs and run a withdrawal. That
 * withdrawal proves the old password is refused afterwards.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.WithdrawalsActivityTest.click;
import static com.belteto.ui.activity.WithdrawalsActivityTest.dialogText;
import static com.belteto.ui.activity.WithdrawalsActivityTest.open;
import static com.belteto.ui.activity.WithdrawalsActivityTest.pay;
import static com.belteto.ui.activity.WithdrawalsActivityTest.type;
import static com.belteto.ui.activity.WithdrawalsActivityTest.verifiedUserWithProfit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.widget.PasswordView;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordTest {

    /**
     * Settling after setup lets the work queued while the screen opened finish, so the phone field
     * is already filled when the test reads it.
     */
    private static EditPaymentPasswordActivity openStep1() {
        EditPaymentPasswordActivity activity = Robolectric.buildActivity(EditPaymentPasswordActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    @Test
    public void step1SendsTheCodeToTheUsersPhone() {
        Session.login("13800000051", "郑一");
        EditPaymentPasswordActivity activity = openStep1();
        // The phone comes from the session, and the field is disabled so the code can only go to
        // the account's own number.
        assertEquals("13800000051", activity.et_phone.getText().toString());
        assertFalse(activity.et_phone.isEnabled());

        click(activity.btn_get_code);

        // The server records the code it sent under the phone, which is the only way the test
        // learns it; a 4-character code is expected.
        String code = TestApplication.server.store.smsCodes.get("13800000051");
        assertEquals(4, code.length());
        // A successful request starts the 60-second countdown on the same button.
        assertEquals("60秒后重新获取", activity.btn_get_code.getText().toString());
        activity.et_code.setText(code);
        // Entering the code is what enables the next button.
        assertTrue(activity.bt_next.isEnabled());
        click(activity.bt_next);
        // Going to step 2 with the right code raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void step1WantsAFullRegisteredPhoneNumber() {
        EditPaymentPasswordActivity activity = openStep1();
        // "1380000" has only seven digits, so the request is refused on the device: the toast
        // appears and no code is stored.
        activity.et_phone.setText("1380000");

        click(activity.btn_get_code);

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApplication.server.store.smsCodes.isEmpty());

        // a number that isn't registered is refused with the server's reason
        activity.et_phone.setText("13800000059");
        click(activity.btn_get_code);
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        // The server's refusal also leaves smsCodes empty, so no code exists for an unregistered
        // number.
        assertTrue(TestApplication.server.store.smsCodes.isEmpty());
    }

    @Test
    public void step2SavesTheNewPaymentPasswordAndTheOldOneNoLongerPays() throws Exception {
        // The helper returns the server's user row with 111111 as the current payment password and
        // 300.00 to withdraw. The test later checks this same row for the new password.
        JsonObject user = verifiedUserWithProfit("111111", "300.00");
        Store store = TestApplication.server.store;
        // The code 2468 is planted directly for the phone, in place of running step 1. Step 2
        // reads the phone from the "phone" extra and must match this entry.
        store.smsCodes.put("13800000013", "2468");
        Intent intent = new Intent().putExtra("phone", "13800000013");
        ConfirmEditPaymentPasswordActivity step2 = Robolectric.buildActivity(ConfirmEditPaymentPasswordActivity.class, intent).setup().get();

        PasswordView pwdView = step2.findViewById(R.id.pwd_view);
        // Six digits typed on the keyboard grid complete the PasswordView, which submits without
        // any button press; settle then runs the request.
        type(pwdView.getVirtualKeyboardView().getGridView(), "654321");
        TestApplication.settle();

        assertEquals("654321", user.get("pay_password").getAsString());
        // Saving consumes the SMS code, so the same code cannot set the password twice.
        assertFalse(store.smsCodes.containsKey("13800000013"));
        assertEquals("支付密码设置成功", dialogText());

        // A withdrawal of 20 out of 300.00 paid with the old 111111 must fail. pay waits until the
        // failure dialog shows, and no withdrawals row may be written.
        WithdrawalsActivity withdrawals = open("300.00");
        withdrawals.withdrawals_money.setText("20");
        click(withdrawals.withdrawals_button_info);
        pay(withdrawals, "111111", () -> "提交失败，密码错误".equals(dialogText()));
        assertEquals("提交失败，密码错误", dialogText());
        assertTrue(store.table("withdrawals").isEmpty());
    }
}
