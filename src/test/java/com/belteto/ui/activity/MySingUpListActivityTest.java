/*
 * Seeds signUp rows for the logged-in user and checks MySingUpListActivity's list. It shows ten
 * rows per page, newest first, with states 0 and 1 shown as two labels. Loading more appends the
 * rest, and a refresh puts a new sign-up at the top.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 报名学习列表 (/activity/signuplist): my sign-ups, newest first, more on demand, refreshed. */
@RunWith(RobolectricTestRunner.class)
public class MySingUpListActivityTest {

    /**
     * Inserts a sign-up with a fixed project, business and date, so only the owner, title and
     * state differ between rows.
     */
    private static JsonObject signUp(Store store, long userId, String title, int state) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("project_id", 1);
        row.addProperty("project_title", title);
        row.addProperty("business", "30");
        row.addProperty("create_date", "2024-05-01 09:00");
        row.addProperty("state", state);
        return store.insert("signUp", row);
    }

    /**
     * Builds the row through getView with no convertView, so any position can be read without a
     * layout pass.
     */
    private static String cell(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMySignUpsPagedAndRefreshed() {
        Store store = TestApplication.server.store;
        long userId = Session.login("13900000005", "赵学员").get("id").getAsLong();
        // Moved to another user after insert, so it must stay out of the list, which leaves twelve
        // own rows.
        signUp(store, userId, "别人的报名", 0).addProperty("user_id", userId + 100);
        signUp(store, userId, "已培训项目", 1);
        for (int i = 1; i <= 11; i++) {
            signUp(store, userId, "项目" + i, 0);
        }
        MySingUpListActivity activity = Robolectric.buildActivity(MySingUpListActivity.class).setup().get();
        TestApplication.settle();

        ListView list = activity.findViewById(R.id.lv_gridview_data);
        BGARefreshLayout refresh = activity.findViewById(R.id.rl_gridview_refresh);
        assertEquals(10, list.getCount());
        assertEquals("项目11", cell(list, 0, R.id.sign_up_list_project));
        // State 0 shows as the untrained label.
        assertEquals("未培训", cell(list, 0, R.id.sign_up_list_state));
        assertEquals("2024-05-01 09:00", cell(list, 0, R.id.sign_up_list_date));

        refresh.beginLoadingMore();
        TestApplication.settle();
        // Loading more appends the last two rows. The trained sign-up, inserted first, is the
        // oldest, so it lands at position 11 with the trained label.
        assertEquals(12, list.getCount());
        assertEquals("已培训项目", cell(list, 11, R.id.sign_up_list_project));
        assertEquals("已培训", cell(list, 11, R.id.sign_up_list_state));

        signUp(store, userId, "新报名项目", 0);
        refresh.beginRefreshing();
        TestApplication.settle();
        // The refresh keeps all thirteen own rows and puts the new one first.
        assertEquals(13, list.getCount());
        assertEquals("新报名项目", cell(list, 0, R.id.sign_up_list_project));
    }
}
