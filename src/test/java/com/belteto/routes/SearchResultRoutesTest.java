/*
 * Seeds a store and one matching project, opens search results for a keyword in the project's
 * title, and checks every route out of the results. The project tab's first row opens the detail.
 * Its popup button is clicked twice, once leading to the store page and once to a new search for
 * the title. The pager then switches to the store tab, where a row's look-store link opens the
 * same store page. The helpers come from StoreDetailRoutesTest.
 */
package com.belteto.routes;

import static com.belteto.routes.StoreDetailRoutesTest.business;
import static com.belteto.routes.StoreDetailRoutesTest.intExtra;
import static com.belteto.routes.StoreDetailRoutesTest.json;
import static com.belteto.routes.StoreDetailRoutesTest.newUser;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.Project;
import com.belteto.server.Store;
import com.belteto.testsupport.Routes;
import com.belteto.ui.activity.BusinessProjectListActivity;
import com.belteto.ui.activity.GoodsActivity;
import com.belteto.ui.activity.SearchResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Search results: a project opens its detail, its popup the store or similar projects, a store row its page. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultRoutesTest {

    /**
     * A RecyclerView or ListView creates no child rows until it is measured and laid out, so an
     * exact 1080 by 1920 layout is forced before getChildAt is used.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void resultsOpenTheProjectItsStoreSimilarProjectsAndTheStorePage() {
        Store store = TestApplication.server.store;
        // The owner's id doubles as the store id, because business stores the store under its
        // owner's id.
        long owner = newUser(store, "王老板");
        business(store, owner, "烧烤之家");
        // json turns single quotes into double ones, so the row can be written without escapes.
        JsonObject row = json("{'title':'烧烤加盟','describe':'炭火烧烤','isshow':3,'grade':3,'minimum':'50'}");
        row.addProperty("business_id", owner);
        row.addProperty("user_id", owner);
        long projectId = store.insert("project", row).get("id").getAsLong();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("key", "烧烤")).setup().get();
        // The activity is settled before the list is laid out, so the rows it loaded are present.
        TestApplication.settle();
        RecyclerView projects = results.findViewById(R.id.recyclerView);
        layOut(projects);

        projects.getChildAt(0).performClick();
        Project opened = JSON.parseObject(Routes.started(GoodsActivity.class).getStringExtra("projectJson"), Project.class);
        assertEquals(projectId, opened.id);
        assertEquals("烧烤加盟", opened.title);

        projects.getChildAt(0).findViewById(R.id.popup).performClick();
        TestApplication.settle();
        // The popup is looked up again after each click rather than kept, since each click may
        // show a new PopupWindow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_open_business).performClick();
        // intExtra also requires the extra to be an Integer; the long owner id is compared against
        // that int widened to long.
        assertEquals(owner, intExtra(Routes.started(BusinessProjectListActivity.class), "business_id"));

        projects.getChildAt(0).findViewById(R.id.popup).performClick();
        TestApplication.settle();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_like_title).performClick();
        assertEquals("烧烤加盟", Routes.started(SearchResultActivity.class).getStringExtra("key"));

        ((ViewPager) results.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestApplication.settle();
        RecyclerView stores = results.findViewById(R.id.mFilterContentView);
        layOut(stores);
        stores.getChildAt(1).findViewById(R.id.tv_look_business).performClick();
        // The store row must carry the owner's id as business_id, the same id the project's popup
        // link passed.
        assertEquals(owner, intExtra(Routes.started(BusinessProjectListActivity.class), "business_id"));
    }
}
