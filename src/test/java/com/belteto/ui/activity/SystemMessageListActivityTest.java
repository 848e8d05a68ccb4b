/*
 * Tests the system-notice list. The test adds five notices to the store's message table and opens
 * the screen in steps, so that one more notice arrives after onCreate has asked for the first
 * batch. It then checks that the list is latest first and that scrolling to the end loads the late
 * notice. Counts are relative to the rows the store already held.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.ui.adapters.SystemMessageListAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** "系统通知" (/activity/systemmessage): the operator's notices, latest first, more at the end. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageListActivityTest {

    /**
     * Inserts one message row: date and format_date get the same string, and every row has
     * recommend 1 and the same cover path.
     */
    private static void notice(Store store, String title, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("date", date);
        row.addProperty("format_date", date);
        row.addProperty("recommend", 1);
        row.addProperty("cover", "message/salon.jpg");
        store.insert("message", row);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsNoticesLatestFirstAndLoadsMoreAtTheEnd() {
        Store store = TestApplication.server.store;
        int seeded = store.table("message").size();
        // Day 5 is the latest of these five and is expected at the top of the first batch.
        for (int day = 1; day <= 5; day++) {
            notice(store, "七月第" + day + "期创业沙龙", "2030-07-0" + day);
        }

        // onCreate asks for the notices; a notice posted while that first batch is on its way
        ActivityController<SystemMessageListActivity> opening = Robolectric.buildActivity(SystemMessageListActivity.class).create();
        // Inserted between create() and start(), after the first request went out, so the first
        // batch does not contain it.
        notice(store, "八月创业沙龙开始报名", "2030-08-01");
        // the batch shows from the top; scrolling to the end asks for more
        SystemMessageListActivity screen = opening.start().resume().visible().get();
        TestApplication.settle();
        SystemMessageListAdapter adapter = (SystemMessageListAdapter) screen.mRecyclerView.getAdapter();
        RecyclerView list = screen.mRecyclerView;
        // The first batch holds the pre-existing rows plus the five added ones, without the late
        // notice.
        assertEquals(seeded + 5, adapter.getItemCount());
        assertEquals("七月第5期创业沙龙", text(list, 0, R.id.tv_title));

        // A large scroll reaches the end of the list and triggers the next load. The count grows
        // by exactly one, the late notice.
        list.scrollBy(0, 100000);
        TestApplication.settle();
        assertEquals(seeded + 6, adapter.getItemCount());

        list.scrollToPosition(0);
        TestApplication.settle();
        // After loading more, the late notice sits at row 0 and the day-5 notice moves to row 1,
        // so the list stays latest first.
        assertEquals("八月创业沙龙开始报名", text(list, 0, R.id.tv_title));
        assertEquals("2030-08-01", text(list, 0, R.id.tv_date));
        assertEquals("七月第5期创业沙龙", text(list, 1, R.id.tv_title));
    }
}
