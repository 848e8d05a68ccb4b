/*
 * Tests the settings screen under Robolectric with a logged-in test session. Each test opens the
 * activity through open(), drives it with click() and confirm(), and reads results back from
 * views, the latest dialog, the session's user JSON and the shared preferences. The @Before step
 * logs in and clears any WeChat and QQ authorizations held by the share library, so the binding
 * test always starts unbound. open, click and confirm each end with TestApplication.settle(), so
 * queued work has finished before the next assertion runs.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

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
import org.robolectric.shadows.ShadowDialog;

/** Settings (/activity/setting): its menu, WeChat/QQ binding and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * User JSON returned by Session.login. The bind and unbind assertions check open-id fields on
     * this object, so they rely on the screen's changes showing up in it.
     */
    private JsonObject user;

    @Before
    public void loggedInAndUnbound() {
        user = Session.login("13800000141", "钱一");
        // The share stand-in keeps its sign-ins for the test JVM: start from none.
        JShareInterface.removeAuthorize(Wechat.Name, null);
        JShareInterface.removeAuthorize(QQ.Name, null);
    }

    /**
     * setup() takes the activity through create, start, resume and visible. settle() then lets its
     * first load land before any view is read.
     */
    private static SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    private static void click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestApplication.settle();
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest dialog's message, after answering it with its positive button. */
    private static String confirm() {
        // getLatestDialog returns only the most recent dialog, so confirm must be called once per
        // dialog, in the order the dialogs appear.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String content = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        dialog.findViewById(R.id.submit).performClick();
        TestApplication.settle();
        return content;
    }

    @Test
    public void menuOffersPasswordsRealNameFeedbackAndAbout() {
        SettingActivity activity = open();

        assertEquals("设置", text(activity, R.id.tv_title));
        // rows and shown are parallel arrays: the label at shown[i] belongs to the view at
        // rows[i].
        int[] rows = {R.id.edit_password, R.id.edit_payment_password, R.id.authentication, R.id.feedback, R.id.about};
        String[] shown = {"修改登录密码", "修改支付密码", "实名认证", "意见反馈", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(shown[i], text(activity, rows[i]));
            click(activity, rows[i]);
            // A menu row that closed the settings screen on click would fail here.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void bindsAndUnbindsWechatAndQq() {
        SettingActivity activity = open();
        // An empty state text is the unbound display, which the @Before cleanup guarantees.
        assertEquals("", text(activity, R.id.line_wechat_state));

        click(activity, R.id.line_wechat);
        // Binding shows only a result dialog with no prompt first, so a single confirm closes it.
        assertEquals("微信绑定成功", confirm());
        assertEquals("已绑定", text(activity, R.id.line_wechat_state));
        assertTrue(user.get("weixin_open_id").getAsString().length() > 0);

        click(activity, R.id.line_qq);
        assertEquals("QQ绑定成功", confirm());
        assertEquals("已绑定", text(activity, R.id.line_qq_state));
        assertTrue(user.get("qq_open_id").getAsString().length() > 0);

        // A screen opened later shows both as bound.
        assertEquals("已绑定", text(open(), R.id.line_qq_state));

        click(activity, R.id.line_wechat);
        // Unbinding takes two dialogs, a question and then a result, so confirm is called twice in
        // a row.
        assertEquals("是否解除绑定的微信账号", confirm());
        assertEquals("解绑成功", confirm());
        assertEquals("", text(activity, R.id.line_wechat_state));
        assertFalse(user.has("weixin_open_id"));
        // Removing the WeChat binding leaves the QQ open id in place.
        assertTrue(user.has("qq_open_id"));

        click(activity, R.id.line_qq);
        assertEquals("是否解除绑定的QQ账号", confirm());
        assertEquals("解绑成功", confirm());
        assertFalse(user.has("qq_open_id"));
    }

    @Test
    public void logoutClearsTheSession() {
        SettingActivity activity = open();
        GlobalApplication app = GlobalApplication.getGlobalApplication();

        click(activity, R.id.logout);

        // Each default differs from the expected value (true, -1, null), so a key the logout left
        // unwritten makes the assertion fail.
        assertFalse(PrefUtils.getBoolean(app, "is_login", true));
        assertEquals(0, PrefUtils.getInt(app, "admin_user_id", -1));
        assertEquals("", PrefUtils.getString(app, "admin_user_token", null));
        // A successful logout also closes the settings screen.
        assertTrue(activity.isFinishing());
    }
}
