/*
 * Drives QuickLoginActivity, which gets the phone through its "phone" extra, requests an SMS code
 * from the test server and logs in with it. The first test registers an account through
 * LoginActivityTest.registered. It tries a wrong code, then the right one, and checks the saved
 * user id, the login flag and the activity's result. The second test shows that an unregistered
 * phone gets no code and that logging in before any request is refused.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {

    private static QuickLoginActivity open(String phone) {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), QuickLoginActivity.class);
        intent.putExtra("phone", phone);
        return Robolectric.buildActivity(QuickLoginActivity.class, intent).setup().get();
    }

    @Test
    public void smsCodeLogsIn() {
        // Returns the server's user row, whose id must end up as the logged-in id.
        JsonObject user = LoginActivityTest.registered("13900000001", "secret1");
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        QuickLoginActivity quick = open("13900000001");
        assertEquals("13900000001", ((EditText) quick.findViewById(R.id.et_phone)).getText().toString());

        Button getCode = quick.findViewById(R.id.btn_get_code);
        getCode.performClick();
        TestApplication.settle();
        String code = TestApplication.server.store.smsCodes.get("13900000001");
        assertEquals(4, code.length());
        assertEquals("60秒后重新获取", getCode.getText().toString());
        // While the countdown runs the button is disabled.
        assertFalse(getCode.isEnabled());

        // a wrong code is refused with the server's reason, and the user stays logged out
        ((EditText) quick.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        quick.findViewById(R.id.bt_login).performClick();
        TestApplication.settle();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // A user id of 0 means nothing was saved, and the screen stays open for another try.
        assertEquals(0, PrefUtils.getUserId(app));
        assertFalse(quick.isFinishing());

        ((EditText) quick.findViewById(R.id.et_code)).setText(code);
        quick.findViewById(R.id.bt_login).performClick();
        TestApplication.settle();
        // The right code saves the server's user id and sets is_login. The screen then finishes
        // with RESULT_OK for its caller.
        assertEquals(user.get("id").getAsLong(), PrefUtils.getUserId(app));
        assertTrue(PrefUtils.getBoolean(app, "is_login", false));
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());
        assertTrue(quick.isFinishing());
    }

    @Test
    public void unregisteredPhoneGetsNoCode() {
        QuickLoginActivity quick = open("13900000009");

        // Logging in before any code is requested is refused on the device, before anything is
        // sent.
        quick.findViewById(R.id.bt_login).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        TestApplication.settle();

        Button getCode = quick.findViewById(R.id.btn_get_code);
        getCode.performClick();
        TestApplication.settle();
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(TestApplication.server.store.smsCodes.get("13900000009"));
        // After a refused request the button keeps its first label and stays enabled, so no
        // countdown starts.
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }
}
