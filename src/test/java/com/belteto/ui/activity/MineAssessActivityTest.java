/*
 * Seeds guest orders for a logged-in maker and checks the two tabs of the review screen. The first
 * tab pages orders in state "5" with comment_id 0, ten at a time and newest first. The second tab
 * lists state-"5" orders that carry a comment. Orders in other states appear in neither tab.
 * numbered and loadMore are reused by MineProjectActivityTest.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的评价 (/activity/assesslist): finished orders to review and reviewed, paged, refreshed, reloaded after a review. */
@RunWith(RobolectricTestRunner.class)
public class MineAssessActivityTest {
    /**
     * Both fields are set in setUp before each test: the server store and the id of the logged-in
     * maker.
     */
    private Store store;
    private long makerId;

    @Before
    public void setUp() {
        store = TestApplication.server.store;
        makerId = Session.login("13900000002", "李创客").get("id").getAsLong();
    }

    /**
     * Inserts an order owned by makerId for project 7 and returns the stored row; here a commentId
     * of 0 marks an unreviewed order and any other value a reviewed one.
     */
    static JsonObject order(Store store, long makerId, String title, String state, long commentId) {
        JsonObject guest = new JsonObject();
        guest.addProperty("admin_id", makerId);
        guest.addProperty("project_id", 7);
        guest.addProperty("project_title", title);
        guest.addProperty("project_cover", "upload/cover.png");
        guest.addProperty("business", "3");
        guest.addProperty("state", state);
        guest.addProperty("comment_id", commentId);
        return store.insert("guest", guest);
    }

    private static ListView list(Fragment page) {
        return page.getView().findViewById(R.id.lv_gridview_data);
    }

    private static String title(ListView list, int position) {
        // Builds the row straight from the adapter, so rows off screen can be read without
        // scrolling.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_item_normal_title)).getText().toString();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(title(list, i));
        }
        return titles;
    }

    /** prefix + to down to prefix + from: rows as a list shows them, newest first. */
    static List<String> numbered(String prefix, int to, int from) {
        List<String> names = new ArrayList<>();
        for (int i = to; i >= from; i--) {
            names.add(prefix + i);
        }
        return names;
    }

    /** Pulls up for more and waits out the footer's hiding (300 ms), as a user would. */
    static void loadMore(BGARefreshLayout refresh) {
        // beginLoadingMore starts the same load a pull-up does, and settle finishes its request.
        refresh.beginLoadingMore();
        TestApplication.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void listsOrdersToReviewAndReviewedPagedAndReloads() {
        // 21 unreviewed finished orders fill three pages of 10, 10 and 1.
        for (int i = 1; i <= 21; i++) {
            order(store, makerId, "项目" + i, "5", 0);
        }
        order(store, makerId, "已评价项目", "5", 4);
        // State "3" is not finished, so this order must show in neither tab.
        order(store, makerId, "进行中项目", "3", 0);
        MineAssessActivity activity = Robolectric.buildActivity(MineAssessActivity.class).setup().get();
        TestApplication.settle();

        // The fragments are taken by index: 0 is the to-review tab and 1 the reviewed tab.
        Fragment waiting = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment done = activity.getSupportFragmentManager().getFragments().get(1);
        // The first page holds the ten newest orders, 21 down to 12.
        assertEquals(numbered("项目", 21, 12), titles(list(waiting)));
        View row = list(waiting).getAdapter().getView(0, null, list(waiting));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_doing_assess).getVisibility());
        assertEquals(1, list(done).getCount());
        assertEquals("已评价项目", title(list(done), 0));
        row = list(done).getAdapter().getView(0, null, list(done));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_look_assess).getVisibility());

        // pulling up brings the next page
        BGARefreshLayout refresh = waiting.getView().findViewById(R.id.rl_gridview_refresh);
        loadMore(refresh);
        // One more page gives 21 down to 2, twenty rows; the order numbered 1 is still on the
        // third page.
        assertEquals(numbered("项目", 21, 2), titles(list(waiting)));

        // pull to refresh shows a newly finished order on top; pulling up pages on from there
        order(store, makerId, "项目22", "5", 0);
        // Refresh reloads from page one, so the new order numbered 22 is on top and the page ends
        // at 13.
        refresh.beginRefreshing();
        TestApplication.settle();
        assertEquals(numbered("项目", 22, 13), titles(list(waiting)));
        loadMore(refresh);
        // Two pulls load 12 down to 3, then 2 and 1, so paging goes on from the refreshed page and
        // not from the earlier page count.
        loadMore(refresh);
        assertEquals(numbered("项目", 22, 1), titles(list(waiting)));

        // a row of a later page opens the review of its own order
        list(waiting).getAdapter().getView(21, null, list(waiting)).findViewById(R.id.tv_doing_assess).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertTrue(review.getStringExtra("projectJson").contains("\"project_title\":\"项目1\""));

        // back from the review screen: both lists load again
        store.find("guest", g -> g.get("project_title").getAsString().equals("项目22")).get(0).addProperty("comment_id", 9);
        // Request code 10001 with RESULT_OK is the return that reloads both tabs.
        activity.onActivityResult(10001, Activity.RESULT_OK, null);
        TestApplication.settle();
        // Order 22 has left the to-review tab, so 21 is on top again; the reviewed tab now has two
        // rows with 22 first.
        assertEquals("项目21", title(list(waiting), 0));
        assertEquals(2, list(done).getCount());
        assertEquals("项目22", title(list(done), 0));
    }
}
