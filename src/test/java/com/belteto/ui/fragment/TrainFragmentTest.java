/*
 * Drives the training sign-up fragment inside a bare FragmentActivity. An empty submit must only
 * show a toast. A submit with chosen types writes one row to the test server's train table and
 * opens a success dialog. host settles after attaching the fragment so the training types are
 * loaded when it returns. The second test attaches the fragment without settling, so it submits
 * before the types arrive.
 */
package com.belteto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's "免费提供创业培训" tab: pick training types, sign up. */
@RunWith(RobolectricTestRunner.class)
public class TrainFragmentTest {

    /** The fragment in a plain host, as a sub-tab of Home shows it. */
    static FragmentActivity host(BaseFragment fragment) {
        // setup() runs the activity through create, start and resume, so android.R.id.content
        // exists to hold the fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestApplication.settle();
        return host;
    }

    @Test
    public void signsUpForTheChosenTrainingTypes() {
        Store store = TestApplication.server.store;
        long userId = Session.login("13900000005", "赵学员").get("id").getAsLong();
        TrainFragment train = new TrainFragment();
        FragmentActivity host = host(train);
        GridView grid = host.findViewById(R.id.gv_channel);
        // Six types are present only because host settled after the fragment asked for them.
        assertEquals(6, grid.getAdapter().getCount());

        // Nothing is chosen yet, so this submit must show the toast and write no row.
        host.findViewById(R.id.bt_submit).performClick();
        TestApplication.settle();
        assertEquals("请选择培训的项目", ShadowToast.getTextOfLatestToast());

        // The position is the second argument and the id the third. Positions 1, 3 and 5 are
        // chosen, then 5 is clicked again and drops out. Only 1 and 3 stay, which gives the stored
        // type "2,4" and two titles.
        grid.performItemClick(null, 1, 2);
        grid.performItemClick(null, 3, 4);
        grid.performItemClick(null, 5, 6);
        grid.performItemClick(null, 5, 6);
        // A fresh view built by getView for position 1 still shows it as selected, so the choice
        // is kept in the adapter's data and not only in the clicked view.
        assertTrue(((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_train_type)).isSelected());
        host.findViewById(R.id.bt_submit).performClick();
        TestApplication.settle();

        // The table held no row before this submit, so row 0 is the one it wrote.
        JsonObject row = store.table("train").get(0);
        assertEquals(userId, row.get("user_id").getAsLong());
        assertEquals("2,4", row.get("type").getAsString());
        assertEquals("门店运营,财务管理", row.get("type_title").getAsString());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("恭喜您已经报名成功\n请耐心等待我们的通知", content.getText().toString());
    }

    @Test
    public void submitBeforeTheTypesArriveAsksForAChoice() {
        Store store = TestApplication.server.store;
        Session.login("13900000005", "赵学员");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is attached without settling, so the request for training types has not
        // been answered yet.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrainFragment()).commitNow();

        // the user taps 提交 while the training types are still loading
        host.findViewById(R.id.bt_submit).performClick();
        TestApplication.settle();
        assertEquals("请选择培训的项目", ShadowToast.getTextOfLatestToast());
        // An empty table shows that the early submit sent nothing to the server.
        assertTrue(store.table("train").isEmpty());
    }
}
