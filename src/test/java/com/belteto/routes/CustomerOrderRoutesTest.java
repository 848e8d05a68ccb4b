package com.belteto.routes;

import static com.belteto.routes.StoreDetailRoutesTest.business;
import static com.belteto.routes.StoreDetailRoutesTest.json;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.Project;
import com.belteto.server.Store;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.BalanceActivity;
import com.belteto.ui.activity.GoodsActivity;
import com.belteto.ui.activity.GuestListActivity;
import com.belteto.ui.activity.MineUserActivity;
import com.belteto.ui.activity.MyUserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A customer row opens its info or the balance; an order opens its project. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrderRoutesTest {
    private Store store;
    /**
     * The logged-in user's id, used as the business, admin and user id of the seeded rows.
     */
    private long me;
    private long projectId;

    @Before
    public void myStoreAndProject() {
        store = TestApplication.server.store;
        me = Session.login("13800000071", "孙老板").get("id").getAsLong();
        business(store, me, "孙记茶饮");
        JsonObject project = json("{'title':'茶饮加盟','grade':7,'isshow':3}");
        project.addProperty("business_id", me);
        project.addProperty("user_id", me);
        projectId = store.insert("project", project).get("id").getAsLong();
    }

    private JsonObject guest(String name, String state) {
        // The phone is built from the current table size, so the first guest gets 13700001000 and
        // the second 13700001001, keeping phones distinct.
        JsonObject guest = json("{'name':'" + name + "','phone':'1370000" + (1000 + store.table("guest").size())
                + "','state':'" + state + "','state_name':'待接单','title':'茶饮加盟','project_title':'茶饮加盟',"
                + "'business_title':'孙记茶饮','real_name':'孙老板','account':'13800000071','format_date':'2024-01-01 09:00'}");
        guest.addProperty("admin_id", me);
        // The business id is stored as a string here, unlike the numeric ids beside it.
        guest.addProperty("business", String.valueOf(me));
        guest.addProperty("project_id", projectId);
        return store.insert("guest", guest);
    }

    /**
     * Without measure and layout the lists hold no child views, so getChildAt would return null.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void customerRowOpensItsInfoAndTheBalance() {
        guest("张三", "2");
        long second = guest("李四", "2").get("id").getAsLong();
        GuestListActivity customers = Robolectric.buildActivity(GuestListActivity.class).setup().get();
        TestApplication.settle();
        RecyclerView list = customers.findViewById(R.id.mFilterContentView);
        layOut(list);

        // newest first, after the pull-to-refresh header: row 1 is 李四
        list.getChildAt(1).findViewById(R.id.user_list_item_info).performClick();
        // The extra is the guest serialized as JSON; its id and name must match the second insert.
        Guest info = JSON.parseObject(Routes.started(MyUserInfoActivity.class).getStringExtra("guestUserInfo"), Guest.class);
        assertEquals(second, info.id);
        assertEquals("李四", info.name);

        // Row 2 is the older guest, 张三; its money control must start the balance screen.
        list.getChildAt(2).findViewById(R.id.money).performClick();
        Routes.started(BalanceActivity.class);
    }

    @Test
    public void orderOpensItsProject() {
        guest("王五", "2");
        MineUserActivity orders = Robolectric.buildActivity(MineUserActivity.class).setup().get();
        TestApplication.settle();
        // "android:switcher:<pager id>:0" is the tag a FragmentPagerAdapter gives its first page's
        // fragment.
        ListView list = orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":0").getView().findViewById(R.id.lv_gridview_data);
        layOut(list);

        // This list has no header, so the only guest's row is at index 0.
        list.getChildAt(0).findViewById(R.id.tv_item_normal_title).performClick();
        Project project = JSON.parseObject(Routes.started(GoodsActivity.class).getStringExtra("projectJson"), Project.class);
        // The project extra must carry the seeded project's id, owner and title.
        assertEquals(projectId, project.id);
        assertEquals(me, project.business_id);
        assertEquals("茶饮加盟", project.title);
    }
}
