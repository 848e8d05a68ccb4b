/*
 * Checks the business promise screen: it starts from the promise and tip stored on the device,
 * trims a new promise and saves it to both the server and the local greenDAO table, and refuses an
 * empty one. The @Before step logs in and writes the promise only to the local row, so the server
 * row has none until a save succeeds.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessPromiseActivityTest {
    /**
     * The logged-in user's server row; its id keys both the server lookup and the dao load.
     */
    private JsonObject user;
    private AdminUserInfoDao dao;

    @Before
    public void logIn() {
        user = Session.login("13800000008", "李先生");
        dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        AdminUserInfo stored = dao.load(user.get("id").getAsLong());
        // Set only in the local copy, so the first assertions prove the screen reads the device
        // table, not the server.
        stored.business_promise = "假一赔十";
        dao.insertOrReplace(stored);
        PrefUtils.setString(GlobalApplication.getGlobalApplication(), "chengnuo_tips", "承诺会展示在店铺页面");
    }

    @Test
    public void savesThePromise() {
        BusinessPromiseActivity screen = Robolectric.buildActivity(BusinessPromiseActivity.class).setup().get();
        assertEquals("假一赔十", screen.et_info.getText().toString());
        assertEquals("承诺会展示在店铺页面", screen.tv_business_chengnuo.getText().toString());

        // Leading and trailing spaces are trimmed before the save, as the next two assertions
        // show.
        screen.et_info.setText("  七天无理由退款 ");
        screen.findViewById(R.id.bt_submit).performClick();
        TestApplication.settle();

        assertEquals("七天无理由退款", TestApplication.server.store.get("user", user.get("id").getAsLong())
                .get("business_promise").getAsString());
        assertEquals("七天无理由退款", dao.load(user.get("id").getAsLong()).business_promise);
        assertEquals("提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aNewUserHasNoPromiseYet() {
        // Registering switches the session to a user whose local row has no promise, so the field
        // starts empty.
        RegisterActivityTest.register("13700000008", "周六");

        BusinessPromiseActivity screen = Robolectric.buildActivity(BusinessPromiseActivity.class).setup().get();

        assertEquals("", screen.et_info.getText().toString());
    }

    @Test
    public void refusesAnEmptyPromise() {
        BusinessPromiseActivity screen = Robolectric.buildActivity(BusinessPromiseActivity.class).setup().get();

        screen.et_info.setText("");
        screen.findViewById(R.id.bt_submit).performClick();
        TestApplication.settle();

        assertEquals("承诺不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server: the field was emptied, and the promise set in the local row
        // was never sent.
        assertFalse(TestApplication.server.store.get("user", user.get("id").getAsLong()).has("business_promise"));
        assertFalse(screen.isFinishing());
    }
}
