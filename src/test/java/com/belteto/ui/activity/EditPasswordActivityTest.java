/*
 * Covers the first step of changing a password: requesting an SMS code. A logged-in user's phone
 * is filled in and locked, and the next button enables only once the full code is typed. An
 * unregistered phone gets a toast and no code. requestCode is shared with
 * ConfirmEditPasswordActivityTest.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordActivityTest {

    /** Step 1 as the user does it: phone (unless fixed), captcha and code request. */
    static EditPasswordActivity requestCode(String phone) {
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        EditText et_phone = edit.findViewById(R.id.et_phone);
        // The field is disabled for a logged-in user, whose phone is already filled in, so phone
        // may be null then.
        if (et_phone.isEnabled()) {
            et_phone.setText(phone);
        }
        edit.findViewById(R.id.btn_get_code).performClick();
        TestApplication.settle();
        return edit;
    }

    @Test
    public void loggedInUserGetsACodeForTheirOwnPhone() {
        Session.login("13600000001", "赵六");

        EditPasswordActivity edit = requestCode(null);
        EditText et_phone = edit.findViewById(R.id.et_phone);
        assertEquals("13600000001", et_phone.getText().toString());
        assertFalse(et_phone.isEnabled());
        // The code the server sent, read from its smsCodes map.
        String code = TestApplication.server.store.smsCodes.get("13600000001");

        EditText et_code = edit.findViewById(R.id.et_code);
        // Three characters keep next disabled; the full code enables it.
        et_code.setText(code.substring(0, 3));
        assertFalse(edit.findViewById(R.id.bt_next).isEnabled());
        et_code.setText(code);
        assertTrue(edit.findViewById(R.id.bt_next).isEnabled());
    }

    @Test
    public void unregisteredPhoneStopsAtTheCode() {
        EditPasswordActivity edit = requestCode("13600000009");

        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        // No code is stored for the unregistered phone, and a typed one still leaves next
        // disabled.
        assertNull(TestApplication.server.store.smsCodes.get("13600000009"));
        ((EditText) edit.findViewById(R.id.et_code)).setText("1234");
        assertFalse(edit.findViewById(R.id.bt_next).isEnabled());
    }
}
