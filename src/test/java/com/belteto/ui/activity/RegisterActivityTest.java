/*
 * Covers RegisterActivity, which gets its phone by extra and sends a code request that the server
 * refuses for an existing account. Registering creates the user on the server and a local greenDAO
 * copy, then saves the id, token and login flag. The package-visible register helper runs the
 * whole flow with the password mypass1, so other tests can create a logged-in user with it. The
 * second test shows the refused code request and the name check before anything is written.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.server.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static RegisterActivity open(String phone) {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), RegisterActivity.class);
        intent.putExtra("phone", phone);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /**
     * Sets the text of the EditText found by id; the id must name an EditText on that screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A new user registers phone with password "mypass1" on this screen and is logged in. */
    static RegisterActivity register(String phone, String realName) {
        // The settle after the code request is needed before reading smsCodes, because the code is
        // stored only once the request has run.
        RegisterActivity register = open(phone);
        register.findViewById(R.id.btn_get_code).performClick();
        TestApplication.settle();
        type(register, R.id.et_code, TestApplication.server.store.smsCodes.get(phone));
        type(register, R.id.et_password, "mypass1");
        type(register, R.id.et_real_name, realName);
        register.findViewById(R.id.bt_register).performClick();
        TestApplication.settle();
        return register;
    }

    @Test
    public void registerCreatesTheUserAndLogsIn() {
        Store store = TestApplication.server.store;
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        RegisterActivity register = register("13700000001", "王五");

        // Exactly one user row must have the phone as its account, with the password and real name
        // as typed.
        List<JsonObject> users = store.find("user", row -> row.get("account").getAsString().equals("13700000001"));
        assertEquals(1, users.size());
        assertEquals("mypass1", users.get(0).get("password").getAsString());
        assertEquals("王五", users.get(0).get("real_name").getAsString());
        long id = users.get(0).get("id").getAsLong();
        // The local greenDAO copy is stored under the same id as the server row.
        AdminUserInfoDao dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        assertEquals("王五", dao.load(id).real_name);
        assertEquals(id, PrefUtils.getUserId(app));
        // The token saved in preferences must resolve, on the server, to the new user.
        assertEquals(id, store.userOf(PrefUtils.getString(app, "admin_user_token", "")));
        assertTrue(PrefUtils.getBoolean(app, "is_login", false));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());
    }

    @Test
    public void aRegisteredPhoneOrAMissingNameIsRefused() {
        // The phone is registered first, so requesting a code for it is refused and no code is
        // stored.
        LoginActivityTest.registered("13700000002", "secret1");
        RegisterActivity register = open("13700000002");

        register.findViewById(R.id.btn_get_code).performClick();
        TestApplication.settle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(TestApplication.server.store.smsCodes.get("13700000002"));

        // With a code and password but no real name, registration is refused on the device. The
        // user table keeps only the row made above, and the screen stays open.
        type(register, R.id.et_code, "1234");
        type(register, R.id.et_password, "mypass1");
        register.findViewById(R.id.bt_register).performClick();
        TestApplication.settle();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestApplication.server.store.table("user").size());
        assertFalse(register.isFinishing());
    }
}
