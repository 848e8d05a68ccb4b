/*
 * Runs the whole password change: a registered user requests an SMS code, sets a new password on
 * the confirm screen, and afterwards only the new password logs in. It builds on helpers from
 * LoginActivityTest and EditPasswordActivityTest, so their flows must keep working.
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
import com.belteto.commonlibs.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmEditPasswordActivityTest {

    @Test
    public void newPasswordIsSavedAndTheOldOneNoLongerLogsIn() {
        // The returned object is the server's own row, so the password check below reads what the
        // server stored.
        JsonObject user = LoginActivityTest.registered("13500000001", "oldpass1");
        // Requests the SMS code first, as the flow does before the confirm screen.
        EditPasswordActivityTest.requestCode("13500000001");

        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), ConfirmEditPasswordActivity.class);
        intent.putExtra("phone", "13500000001");
        ConfirmEditPasswordActivity confirm = Robolectric.buildActivity(ConfirmEditPasswordActivity.class, intent).setup().get();
        EditText et_password = confirm.findViewById(R.id.et_password);
        et_password.setText("new12");
        // Five characters keep submit disabled; the eight-character password below is accepted.
        assertFalse(confirm.findViewById(R.id.bt_submit).isEnabled());
        et_password.setText("newpass1");
        confirm.findViewById(R.id.bt_submit).performClick();
        TestApplication.settle();

        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("修改成功", content.getText().toString());
        assertEquals("newpass1", user.get("password").getAsString());

        LoginActivity login = LoginActivityTest.open(null);
        LoginActivityTest.logIn(login, "13500000001", "oldpass1");
        // A failed login leaves no user id in preferences, read as 0.
        assertEquals(0, PrefUtils.getUserId(GlobalApplication.getGlobalApplication()));
        LoginActivityTest.logIn(login, "13500000001", "newpass1");
        assertEquals(user.get("id").getAsLong(), PrefUtils.getUserId(GlobalApplication.getGlobalApplication()));
        assertTrue(login.isFinishing());
    }
}
