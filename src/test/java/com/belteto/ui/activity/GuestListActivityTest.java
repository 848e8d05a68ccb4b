/*
 * Tests the "my customers" list. setUp copies the categories into greenDAO, logs in a maker and
 * seeds three guest rows, each with its own project. Two of the rows belong to the maker. Tests
 * read names from the laid-out RecyclerView, work the drop-down menu through item clicks on its
 * single and double lists, pull to refresh with synthetic touches, and place calls from a row
 * after confirming dialogs.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The customers I recommended ("我的客户", /activity/myguest): filters and the row's calls. */
@RunWith(RobolectricTestRunner.class)
public class GuestListActivityTest {
    private Store store;
    private long makerId;

    /**
     * Inserts a project with the given grade, then a guest linked to it by project_id. The phone
     * suffix is the current guest count, so the first guest's number ends in 0, which the call
     * test expects. State "5" is labelled done and any other state waiting.
     */
    private void guest(String name, String state, long maker, int grade) {
        JsonObject project = new JsonObject();
        project.addProperty("title", name + "的项目");
        project.addProperty("grade", grade);
        JsonObject guest = new JsonObject();
        guest.addProperty("name", name);
        guest.addProperty("phone", "1370000000" + store.table("guest").size());
        guest.addProperty("state", state);
        guest.addProperty("state_name", "5".equals(state) ? "已成交" : "待接单");
        // admin_id ties a guest to a maker. The third guest uses makerId + 100, so it belongs to
        // someone else and must never be listed.
        guest.addProperty("admin_id", maker);
        guest.addProperty("project_id", store.insert("project", project).get("id").getAsLong());
        guest.addProperty("project_title", name + "的项目");
        guest.addProperty("business_title", "好味餐厅");
        guest.addProperty("business_phone", "0571-8888888");
        guest.addProperty("format_date", "2024-01-01 09:00");
        store.insert("guest", guest);
    }

    @Before
    public void setUp() {
        store = TestApplication.server.store;
        // The category tree as the splash screen stores it.
        for (JsonObject row : store.table("businessGrade")) {
            GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao()
                    .insertOrReplace(new Gson().fromJson(row, BusinessGrade.class));
        }
        // Login comes before seeding because the guests need the maker's id.
        makerId = Session.login("13900000002", "李创客").get("id").getAsLong();
        // Grades 7 and 11 are the category ids that the category filter matches against.
        guest("张三", "2", makerId, 7);
        guest("李四", "5", makerId, 11);
        guest("别人的客户", "2", makerId + 100, 7);
    }

    private GuestListActivity start() {
        GuestListActivity activity = Robolectric.buildActivity(GuestListActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    /** The names shown, top down (position 0 is the pull-to-refresh header). */
    private List<String> names(GuestListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.mFilterContentView);
        // A fixed 1080x1920 measure and layout makes the RecyclerView create its child views.
        // Without it getChildCount() is 0 and no names are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the refresh header.
        for (int i = 1; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.user_list_item_name)).getText().toString());
        }
        return names;
    }

    /** The drop-down views of that type, in the menu's order. */
    private <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private void pullToRefresh(View list) {
        // Dragging from y 100 to 500 must move the list down while the finger is held. After
        // release and settling it must be back at 0.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 500, 0));
        assertTrue(list.getTranslationY() > 0);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 500, 0));
        TestApplication.settle();
        assertEquals(0f, list.getTranslationY(), 0f);
    }

    private void pick(ListView list, int position) {
        // A null view with id equal to position fires the list's item listener directly.
        list.performItemClick(null, position, position);
        TestApplication.settle();
    }

    @Test
    public void listsMyCustomersAndFiltersThemByTimeStateAndCategory() {
        GuestListActivity activity = start();
        View menu = activity.findViewById(R.id.dropDownMenu);

        // The later-seeded guest is listed first, and the other maker's guest is absent. A refresh
        // must give the same list.
        assertEquals(List.of("李四", "张三"), names(activity));
        pullToRefresh(activity.findViewById(R.id.mFilterContentView));
        assertEquals(List.of("李四", "张三"), names(activity));

        List<SingleListView> stateAndTime = find(menu, SingleListView.class, new ArrayList<>());
        // Row 1 of the second single list reverses the order.
        pick(stateAndTime.get(1), 1);
        assertEquals(List.of("张三", "李四"), names(activity));
        // Row 0 of the first single list keeps only the waiting (state 2) guest, on top of the
        // order already chosen.
        pick(stateAndTime.get(0), 0);
        assertEquals(List.of("张三"), names(activity));

        DoubleListView<?, ?> category = find(menu, DoubleListView.class, new ArrayList<>()).get(0);
        // First-level row 1 then second-level row 0 selects a category that neither grade 7 nor 11
        // matches, so nothing is listed. First-level row 0 brings the waiting guest back, which
        // shows the state filter still applies.
        pick((ListView) category.getChildAt(0), 1);
        pick((ListView) category.getChildAt(1), 0);
        assertEquals(List.of(), names(activity));
        pick((ListView) category.getChildAt(0), 0);
        assertEquals(List.of("张三"), names(activity));
    }

    @Test
    public void callsTheCustomerOrTheStoreFromARow() {
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        GuestListActivity activity = start();
        // Called only to lay out the list so that its rows exist.
        names(activity);
        RecyclerView list = activity.findViewById(R.id.mFilterContentView);
        // Child 0 is the header, child 1 the done guest and child 2 the waiting guest, following
        // the default order.
        View done = list.getChildAt(1);
        View waiting = list.getChildAt(2);

        // Done rows hide the store phone button with INVISIBLE, so the row keeps its space.
        assertEquals(View.INVISIBLE, done.findViewById(R.id.tv_business_phone).getVisibility());
        // Calling the customer asks for confirmation first. Pressing submit starts ACTION_CALL to
        // the first guest's phone.
        waiting.findViewById(R.id.user_list_item_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000000", call.getDataString());

        // The store call dialog names the store from business_title, and confirming it dials
        // business_phone.
        waiting.findViewById(R.id.tv_business_phone).performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("是否给商家[好味餐厅]拨打电话", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("tel:0571-8888888", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
