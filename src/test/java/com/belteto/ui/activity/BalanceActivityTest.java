/*
 * Tests the balance screen. The shown balance is computed from the logged-in user's "bill" rows,
 * and the deposit button leads through a dialog to a phone call. bill() inserts one bill row,
 * open() builds and settles the screen, and click and dialogText come from
 * WithdrawalsActivityTest.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.WithdrawalsActivityTest.click;
import static com.belteto.ui.activity.WithdrawalsActivityTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    private static void bill(long userId, String type, String money) {
        JsonObject bill = new JsonObject();
        bill.addProperty("user_id", userId);
        bill.addProperty("type", type);
        bill.addProperty("money", money);
        TestApplication.server.store.insert("bill", bill);
    }

    private static BalanceActivity open() {
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    @Test
    public void balanceIsTheProfitLessTheWithdrawals() {
        long me = Session.login("13800000021", "赵六").get("id").getAsLong();
        // Worked example: the profits 300.00 + 50.5 give 350.50, and less the 100.00 withdrawal
        // this gives 250.50, shown with two decimals. The "user" bill is not counted.
        bill(me, "profit", "300.00");
        bill(me, "profit", "50.5");
        bill(me, "withdrawals", "100.00");
        bill(me, "user", "70.00");
        // This profit belongs to another user id, so the balance must be filtered by user_id.
        bill(me + 100, "profit", "999.00");

        BalanceActivity activity = open();

        assertEquals("250.50", activity.balance_money.getText().toString());
    }

    @Test
    public void depositHowToCallsTheServicePhone() {
        Session.login("13800000022", "钱七");
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        // The service number shown and dialled is read from the "customer" preference, stored here
        // before the screen opens.
        PrefUtils.setString(app, "customer", "400-8001234");
        // Granted so that confirming leads straight to the ACTION_CALL intent checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        BalanceActivity activity = open();

        click(activity.findViewById(R.id.balance_pay));
        // Only the prefix is checked; the dialog text goes on after the comma.
        assertTrue(dialogText().startsWith("保证金缴纳，需要直接拨打服务电话：400-8001234,"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));

        // Confirming starts a direct call intent whose data is the "tel:" URI of the stored
        // number.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-8001234", call.getDataString());
    }
}
