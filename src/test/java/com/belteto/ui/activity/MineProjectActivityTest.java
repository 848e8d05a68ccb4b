/*
 * Checks the my-projects screen, whose two tabs list the logged-in user's projects by isshow. Rows
 * with isshow 1 or 3 go to the listed tab and isshow 0 goes to the unlisted tab; another user's
 * project appears in neither. Buttons on a row take a project down, put it up, bump it, or ask the
 * service for approval through a chat. Projects are inserted into the server store and the
 * returned objects are read again after the app acts, so the tests can see isshow change. Another
 * test repeats a take-down after the activity is recreated.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.jpush.im.android.api.JMessageClient;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.commonlibs.entity.Project;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.belteto.ui.fragment.MineProjectGroundingFragment;
import com.belteto.ui.fragment.MineProjectUndercarriageFragment;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineProjectActivityTest {
    /**
     * The session user, created before each test; its id owns the projects made by the
     * two-argument project helper.
     */
    private JsonObject user;
    private Store store;

    @Before
    public void logIn() {
        user = Session.login("13800000006", "周店主");
        store = TestApplication.server.store;
    }

    /**
     * Inserts a project with a fixed cover, rates and reference price, owned by userId as both
     * business and user, and returns the stored row.
     */
    private JsonObject project(String title, int isshow, long userId) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("cover", "upload/1.jpg");
        row.addProperty("income", "5.0");
        row.addProperty("daili", "10.0");
        row.addProperty("reference_price", 20000);
        row.addProperty("isshow", isshow);
        row.addProperty("business_id", userId);
        row.addProperty("user_id", userId);
        return store.insert("project", row);
    }

    private JsonObject project(String title, int isshow) {
        // Overload that gives ownership to the logged-in user.
        return project(title, isshow, user.get("id").getAsLong());
    }

    private MineProjectActivity open() {
        // Settles, idles the main looper 100 ms, then settles again: the first pass finishes the
        // initial requests, the idle runs delayed posts, and the second pass finishes any requests
        // those posts start.
        MineProjectActivity activity = Robolectric.buildActivity(MineProjectActivity.class).setup().get();
        TestApplication.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestApplication.settle();
        return activity;
    }

    private static <T extends Fragment> T tab(MineProjectActivity activity, Class<T> type) {
        // Returns the first attached fragment of the given class and fails with its simple name if
        // none is attached, so the tests do not depend on fragment order.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static ListView list(Fragment tab) {
        return (ListView) tab.getView().findViewById(R.id.lv_gridview_data);
    }

    private static Project item(Fragment tab, int position) {
        // Reads the Project from the adapter's data, not from the rendered row.
        return (Project) list(tab).getAdapter().getItem(position);
    }

    /** Taps a button of a row as the list shows it, then lets the request finish. */
    private static void tap(Fragment tab, int position, int button) {
        ListView list = list(tab);
        // getView with a null convertView inflates a fresh row bound to that position, so the
        // button acts on that row's project.
        list.getAdapter().getView(position, null, list).findViewById(button).performClick();
        TestApplication.settle();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    /** The titles the tab shows, from the top. */
    private static List<String> titles(Fragment tab) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(tab).getAdapter().getCount(); i++) {
            titles.add(item(tab, i).title);
        }
        return titles;
    }

    @Test
    public void listedAndUnlistedTabsPage_pullToRefreshShowsNewProjects() {
        for (int i = 1; i <= 21; i++) {
            // Even numbers get isshow 3 and odd numbers get 1; both kinds belong on the listed
            // tab.
            project("项目" + i, i % 2 == 0 ? 3 : 1);
        }
        // isshow 0 belongs on the unlisted tab, and the project owned by user 999 must appear on
        // neither tab.
        project("旧项目", 0);
        project("别人的项目", 3, 999);
        MineProjectActivity activity = open();
        MineProjectGroundingFragment listed = tab(activity, MineProjectGroundingFragment.class);
        MineProjectUndercarriageFragment unlisted = tab(activity, MineProjectUndercarriageFragment.class);
        assertEquals(MineAssessActivityTest.numbered("项目", 21, 12), titles(listed));
        assertEquals(1, list(unlisted).getAdapter().getCount());
        assertEquals("旧项目", item(unlisted, 0).title);
        View row = list(listed).getAdapter().getView(0, null, list(listed));
        // The top row is the project numbered 21, an odd number, so its isshow is 1 and its state
        // reads 仅自己可见.
        assertEquals("仅自己可见", ((TextView) row.findViewById(R.id.tv_project_state)).getText().toString());
        // The income line is 5.0% of the reference price 20000, which is 1000, shown with two
        // decimals.
        assertEquals("介绍客户能赚 5.0% 左右 1000.00元", ((TextView) row.findViewById(R.id.tv_item_normal_income)).getText().toString());

        // pulling up brings the next page, after the first load and after a refresh
        BGARefreshLayout layout = (BGARefreshLayout) listed.getView().findViewById(R.id.rl_gridview_refresh);
        // Reuses the review screen's loadMore, which also waits out the footer.
        MineAssessActivityTest.loadMore(layout);
        assertEquals(MineAssessActivityTest.numbered("项目", 21, 2), titles(listed));

        project("项目22", 3);
        // Refresh is started by calling the fragment's listener method directly with the layout.
        listed.onBGARefreshLayoutBeginRefreshing(layout);
        TestApplication.settle();
        // Refresh starts over at page one, with the new project numbered 22 on top.
        assertEquals(MineAssessActivityTest.numbered("项目", 22, 13), titles(listed));
        MineAssessActivityTest.loadMore(layout);
        MineAssessActivityTest.loadMore(layout);
        assertEquals(MineAssessActivityTest.numbered("项目", 22, 1), titles(listed));

        // a row of a later page acts on its own project
        tap(listed, 21, R.id.xiajia);
        assertEquals(0, store.find("project", p -> "项目1".equals(p.get("title").getAsString())).get(0).get("isshow").getAsInt());
    }

    @Test
    public void takeDownIsRefusedWithOpenCustomers_upDownAndBumpsUpToTheDailyLimit() {
        JsonObject shop = project("社区洗车店", 3);
        JsonObject guest = new JsonObject();
        // A guest in state "3" on this project must block taking it down.
        guest.addProperty("project_id", shop.get("id").getAsInt());
        guest.addProperty("state", "3");
        store.insert("guest", guest);
        MineProjectActivity activity = open();
        MineProjectGroundingFragment listed = tab(activity, MineProjectGroundingFragment.class);
        MineProjectUndercarriageFragment unlisted = tab(activity, MineProjectUndercarriageFragment.class);

        tap(listed, 0, R.id.xiajia);
        assertEquals("下架失败：当前项目有未完单的客户", dialogText());
        assertEquals(3, shop.get("isshow").getAsInt());

        // Editing the stored guest to state "5" lifts the block, and the project moves to the
        // unlisted tab.
        guest.addProperty("state", "5");
        tap(listed, 0, R.id.xiajia);
        assertEquals(0, shop.get("isshow").getAsInt());
        assertEquals(0, list(listed).getAdapter().getCount());
        assertEquals("社区洗车店", item(unlisted, 0).title);

        // Putting the project up sets isshow back to 3 and moves it to the listed tab again.
        tap(unlisted, 0, R.id.shangjia);
        assertEquals(3, shop.get("isshow").getAsInt());
        assertEquals(1, list(listed).getAdapter().getCount());

        // Three bumps succeed; the fourth is refused as over the daily limit, and only three
        // refresh rows are stored.
        for (int i = 0; i < 3; i++) {
            tap(listed, 0, R.id.tv_order);
            assertEquals("刷新成功", dialogText());
        }
        tap(listed, 0, R.id.tv_order);
        assertEquals("当前项目今日免费刷新次数已经使用完毕", dialogText());
        assertEquals(3, store.table("refresh").size());
    }

    @Test
    public void afterRotationTheTabsStillShowAndMoveTheProjects() {
        JsonObject shop = project("社区洗车店", 3);
        // After setup the activity is recreated, and the tabs are then found by class on the new
        // instance from controller.get().
        ActivityController<MineProjectActivity> controller = Robolectric.buildActivity(MineProjectActivity.class).setup();
        TestApplication.settle();
        controller.recreate();
        TestApplication.settle();
        MineProjectGroundingFragment listed = tab(controller.get(), MineProjectGroundingFragment.class);
        MineProjectUndercarriageFragment unlisted = tab(controller.get(), MineProjectUndercarriageFragment.class);
        assertEquals(Collections.singletonList("社区洗车店"), titles(listed));

        tap(listed, 0, R.id.xiajia);
        assertEquals(0, shop.get("isshow").getAsInt());
        assertEquals(0, list(listed).getAdapter().getCount());
        assertEquals("社区洗车店", item(unlisted, 0).title);
    }

    @Test
    public void askingTheServiceToApproveOpensItsChat() {
        JMessageClient.reset();
        // An isshow 1 project; tapping tv_service on its row opens a dialog, and its submit starts
        // the chat.
        project("社区洗车店", 1);
        MineProjectActivity activity = open();
        tap(tab(activity, MineProjectGroundingFragment.class), 0, R.id.tv_service);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        TestApplication.settle();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is read from the mTargetId extra.
        assertEquals("test12", chat.getStringExtra("mTargetId"));
    }
}
