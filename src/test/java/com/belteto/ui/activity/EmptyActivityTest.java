/*
 * Checks the placeholder screen end to end. A customer-service number is stored in preferences and
 * the call permission is granted before the screen is built, because the call intent is made from
 * both. The test clicks the phone view, confirms the dialog and expects a direct call to the
 * stored number.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.testsupport.MainTabs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {

    @Test
    public void comingSoonPageCallsCustomerServiceAfterConfirming() {
        Application app = RuntimeEnvironment.getApplication();
        PrefUtils.setString(app, "customer", "400-800-1234");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);

        // setup() takes the activity through create, start and resume, so its views exist before
        // they are read or clicked.
        EmptyActivity empty = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertTrue(MainTabs.texts(empty.getWindow().getDecorView()).containsAll(Arrays.asList("敬请期待", "该功能正在建设中，敬请期待")));

        empty.findViewById(R.id.empty_phone).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // title, question, then the two buttons side by side, each once
        assertEquals(Arrays.asList("提示", "是否给客服拨打电话", "取消", "拨打"), MainTabs.texts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.submit).performClick();
        TestApplication.settle();

        // The call must carry the stored preference number as a tel: URI, so changing the
        // "customer" key or the number format breaks this check.
        Intent call = shadowOf(empty).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }
}
