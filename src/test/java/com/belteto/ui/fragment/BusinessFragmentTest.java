/*
 * Exercises the Mine tab, BusinessFragment, inside MainActivity through the MainTabs helper.
 * Logged out, it must show the login prompt and a 14-entry grid whose cells redraw correctly when
 * reused. Logged in, the header shows the user, the unverified badge and counts derived from
 * project, guest and business rows seeded straight into the test server's store; the business
 * services are also saved to preferences. A login event posted after MainActivity is destroyed
 * must not make any subscriber throw.
 */
package com.belteto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.event.LoginEvent;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.server.Store;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BusinessFragmentTest {
    private final Store store = TestApplication.server.store;

    @Test
    public void loggedOutShowsTheLoginPromptAndTheGridOfEntries() {
        View mine = MainTabs.tab(MainTabs.start(), BusinessFragment.class).getView();

        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_real_name).getVisibility());
        List<String> entries = MainTabs.texts(mine.findViewById(R.id.gv_business));
        assertEquals(14, entries.size());
        assertTrue(entries.containsAll(Arrays.asList("我的客户", "我的钱包", "客户服务", "反馈建议", "代理协议")));

        // a cell recycled for another entry shows that entry
        GridView grid = mine.findViewById(R.id.gv_business);
        // The cell built for position 0 is passed back as the convertView for position 5, so the
        // adapter must overwrite both text and icon rather than keep position 0's.
        View cell = grid.getAdapter().getView(5, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("我的报名", text(cell, R.id.tv_item));
        // getCreatedFromResId tells which drawable resource the background was inflated from.
        assertEquals(R.drawable.my_registration, shadowOf(cell.findViewById(R.id.iv_item).getBackground()).getCreatedFromResId());
    }

    @Test
    public void loggedInHeaderShowsTheUserItsBadgeAndCounts() {
        JsonObject user = Session.login("13800000031", "周九");
        long id = user.get("id").getAsLong();
        JsonObject project = new JsonObject();
        project.addProperty("user_id", id);
        project.addProperty("business_id", id);
        project.addProperty("title", "洗车店");
        store.insert("project", project);
        // Two guests name the user as business, with states 2 and 3, and the order count expected
        // is 2.
        guest(id, 0, "2", null, 0);
        guest(id, 0, "3", null, 0);
        // This guest names the user as admin_id, with state 5, a close date of now and income
        // 88.5, which is the figure expected as today's money; Locale.US keeps the formatted
        // digits ASCII.
        guest(0, id, "5", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()), 88.5);
        JsonObject business = new JsonObject();
        JsonArray services = new JsonArray();
        // Service ids 1 and 4 are expected back in preferences joined as "1,4".
        services.add(service(1));
        services.add(service(4));
        business.add("business_service", services);
        store.insert("business", business);
        business.addProperty("id", id);

        View mine = MainTabs.tab(MainTabs.start(), BusinessFragment.class).getView();

        assertEquals("周九", text(mine, R.id.tv_real_name));
        assertEquals("13800000031", text(mine, R.id.tv_account));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        // The user was never given an authentication value, so the badge is the not-verified
        // drawable.
        assertEquals(R.drawable.not_real_name_authentication,
                shadowOf(mine.findViewById(R.id.iv_authentication).getBackground()).getCreatedFromResId());
        assertEquals("1", text(mine, R.id.tv_my_project_count));
        assertEquals("2", text(mine, R.id.tv_my_order_count));
        assertEquals("88.5", text(mine, R.id.tv_today_money));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_my_order_tips).getVisibility());
        assertEquals("1,4", PrefUtils.getString(RuntimeEnvironment.getApplication(), "business_service", ""));
    }

    /** What a subscriber threw while the bus delivered an event. */
    public static class Failures {
        final List<Throwable> thrown = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    @Test
    public void aLoginAfterMainIsClosedLeavesTheOldTabAlone() {
        Session.login("13800000032", "吴十");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestApplication.settle();
        // MainActivity is fully destroyed before a second user logs in and a LoginEvent is posted;
        // settling runs any main-thread deliveries, and the list of recorded throwables must stay
        // empty.
        main.pause().stop().destroy();
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        Session.login("13800000033", "郑十一");
        EventBus.getDefault().post(new LoginEvent());
        TestApplication.settle();
        EventBus.getDefault().unregister(failures);

        assertEquals(Collections.emptyList(), failures.thrown);
    }

    private void guest(long business, long adminId, String state, String closeDate, double income) {
        JsonObject guest = new JsonObject();
        // business is stored as a string and admin_id as a number; a null closeDate becomes a JSON
        // null.
        guest.addProperty("business", String.valueOf(business));
        guest.addProperty("admin_id", adminId);
        guest.addProperty("state", state);
        guest.addProperty("close_date", closeDate);
        guest.addProperty("income", income);
        store.insert("guest", guest);
    }

    private static JsonObject service(int id) {
        JsonObject service = new JsonObject();
        service.addProperty("id", id);
        return service;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
