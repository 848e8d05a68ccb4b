/*
 * Simulates tapping a push notification by broadcasting JPush's opened action with a JSON extra,
 * then checks the screen each type value starts. businessAddGuest starts orders, user_state starts
 * customers, and system starts the empty page. Each of these must be started with both CLEAR_TOP
 * and NEW_TASK set.
 */
package com.belteto.routes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.EmptyActivity;
import com.belteto.ui.activity.GuestListActivity;
import com.belteto.ui.activity.MineUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens orders, customers or the empty page by its extra. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutesTest {
    /**
     * The started Intent's flags are masked with these, so extra flags do not fail the check but a
     * missing one does.
     */
    private static final int FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;

    /** The broadcast JPush sends in the app when its notification is tapped; the manifest hands it to MyReceiver. */
    private static void tap(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", extra);
        // The package is set so only this app receives the broadcast.
        app.sendBroadcast(opened.setPackage(app.getPackageName()));
    }

    @Test
    public void tappedNotificationOpensOrdersCustomersOrTheEmptyPage() {
        Session.login("13800000091", "周老板");

        tap("{\"type\":\"businessAddGuest\"}");
        assertEquals(FLAGS, Routes.started(MineUserActivity.class).getFlags() & FLAGS);

        tap("{\"type\":\"user_state\"}");
        assertEquals(FLAGS, Routes.started(GuestListActivity.class).getFlags() & FLAGS);

        tap("{\"type\":\"system\"}");
        assertEquals(FLAGS, Routes.started(EmptyActivity.class).getFlags() & FLAGS);
    }
}
