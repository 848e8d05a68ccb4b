/*
 * Logs in before each test, inserts rows owned by that user, then opens the sign-up list and the
 * bill list and taps rows. The sign-up row must open the project detail with a Project built from
 * the row's project and business fields. Bill rows must open the bill detail with the bill's id
 * and a numeric type.
 */
package com.belteto.routes;

import static com.belteto.routes.StoreDetailRoutesTest.intExtra;
import static com.belteto.routes.StoreDetailRoutesTest.json;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.Project;
import com.belteto.server.Store;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.BillActivity;
import com.belteto.ui.activity.BillInfoActivity;
import com.belteto.ui.activity.GoodsActivity;
import com.belteto.ui.activity.MySingUpListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A sign-up row opens its project; a bill row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class SignUpBillRoutesTest {
    /**
     * store and me are set by logIn before each test and read by mine.
     */
    private Store store;
    private long me;

    @Before
    public void logIn() {
        store = TestApplication.server.store;
        // Session.login returns the user row, and its id becomes the user_id of every row that
        // mine inserts.
        me = Session.login("13800000081", "赵学员").get("id").getAsLong();
    }

    /**
     * Parses the row, stamps it with the logged-in user's id and inserts it, returning the stored
     * row with its new id.
     */
    private JsonObject mine(String table, String row) {
        JsonObject mine = json(row);
        mine.addProperty("user_id", me);
        return store.insert(table, mine);
    }

    @Test
    public void signUpRowOpensItsProject() {
        mine("signUp", "{'project_id':12,'project_title':'奶茶培训','business':'30','business_title':'张记茶饮',"
                + "'create_date':'2024-05-01 09:00','state':0}");
        MySingUpListActivity signUps = Robolectric.buildActivity(MySingUpListActivity.class).setup().get();
        TestApplication.settle();
        ListView list = signUps.findViewById(R.id.lv_gridview_data);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(0).findViewById(R.id.ll_content).performClick();

        Project project = JSON.parseObject(Routes.started(GoodsActivity.class).getStringExtra("projectJson"), Project.class);
        // The Project comes from the sign-up row: project_id 12 becomes id, the string business
        // '30' becomes business_id 30, and business_title becomes business_name.
        assertEquals(12, project.id);
        assertEquals(30, project.business_id);
        assertEquals("奶茶培训", project.title);
        assertEquals("张记茶饮", project.business_name);
    }

    @Test
    public void billRowOpensItsDetail() {
        mine("bill", "{'type':'bond','money':'500','format_date':'2024-05-02 11:00'}");
        long profit = mine("bill", "{'type':'profit','money':'80.0','project_title':'奶茶店加盟',"
                + "'format_date':'2024-05-03 10:00'}").get("id").getAsLong();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        TestApplication.settle();
        RecyclerView list = bills.findViewById(R.id.recyclerView);

        // Position 0 must be the profit row, inserted second, and position 1 the other bill; the
        // profit row carries type 1 and the other carries type 3.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item).performClick();
        Intent detail = Routes.started(BillInfoActivity.class);
        assertEquals(profit, intExtra(detail, "billId"));
        assertEquals(1, intExtra(detail, "type"));

        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item).performClick();
        assertEquals(3, intExtra(Routes.started(BillInfoActivity.class), "type"));
    }
}
