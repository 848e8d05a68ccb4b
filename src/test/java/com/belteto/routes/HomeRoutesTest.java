/*
 * Drives the home feed's recommend tab under Robolectric and checks which screen each tap starts.
 * The shortcut test logs in, then clicks three header tiles in turn, expecting the store list,
 * project publishing and the empty page. The row test seeds one store and one project into the
 * shared in-memory Store and taps the project's row. It then opens the feed's comment popup twice,
 * once for the store link and once for similar projects.
 */
package com.belteto.routes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.Project;
import com.belteto.server.Store;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Routes;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.AddProjectActivity;
import com.belteto.ui.activity.BusinessListActivity;
import com.belteto.ui.activity.BusinessProjectListActivity;
import com.belteto.ui.activity.EmptyActivity;
import com.belteto.ui.activity.GoodsActivity;
import com.belteto.ui.activity.SearchResultActivity;
import com.belteto.ui.fragment.RecommendProjectFragment;
import com.belteto.ui.popwindow.CommentPopup;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeRoutesTest {
    /**
     * The row test inserts its rows here before MainTabs.start builds the feed, so the feed can
     * show them.
     */
    private final Store store = TestApplication.server.store;

    @Test
    public void shortcutTilesOpenStoreListPublishAndTheEmptyPage() {
        Session.login("13800000031", "孙九");
        View header = MainTabs.tab(MainTabs.start(), RecommendProjectFragment.class).getView();

        header.findViewById(R.id.ll_xuanzechuangyexiangmu).performClick();
        Routes.started(BusinessListActivity.class);
        header.findViewById(R.id.ll_fabuchuangyexiangmu).performClick();
        Routes.started(AddProjectActivity.class);
        header.findViewById(R.id.ll_chuangye).performClick();
        Routes.started(EmptyActivity.class);
    }

    @Test
    public void projectRowOpensItsDetailAndThePopupItsStoreAndSimilarProjects() {
        JsonObject business = new JsonObject();
        business.addProperty("title", "好味餐饮");
        store.insert("business", business);
        JsonObject project = new JsonObject();
        project.addProperty("title", "面馆加盟");
        // insert filled in the store row's id, and the project points back at it through
        // business_id.
        project.addProperty("business_id", business.get("id").getAsInt());
        project.addProperty("isshow", 3);
        project.addProperty("minimum", "5000");
        store.insert("project", project);

        RecommendProjectFragment feed = MainTabs.tab(MainTabs.start(), RecommendProjectFragment.class);
        MainTabs.tap(MainTabs.withText(feed.getView(), "面馆加盟"));
        // The detail screen receives the project as fastjson text in projectJson, so parsing it
        // back lets the test check the id and title of the tapped row.
        Project shown = JSON.parseObject(Routes.started(GoodsActivity.class).getStringExtra("projectJson"), Project.class);
        assertEquals(project.get("id").getAsInt(), shown.id);
        assertEquals("面馆加盟", shown.title);

        // The popup's view is read from the fragment's private mCommentPopup field once, and that
        // same view is used for both popup links below.
        View popup = ((CommentPopup) ReflectionHelpers.getField(feed, "mCommentPopup")).getPopupWindowView();
        feed.getView().findViewById(R.id.popup).performClick();
        TestApplication.settle();
        popup.findViewById(R.id.tv_open_business).performClick();
        Intent storePage = Routes.started(BusinessProjectListActivity.class);
        // getIntExtra falls back to 0 when the extra is absent, so a missing business_id reads as
        // 0 rather than throwing.
        assertEquals(business.get("id").getAsInt(), storePage.getIntExtra("business_id", 0));

        feed.getView().findViewById(R.id.popup).performClick();
        TestApplication.settle();
        popup.findViewById(R.id.tv_like_title).performClick();
        // Similar projects are reached as a new search whose key is the tapped project's title.
        assertEquals("面馆加盟", Routes.started(SearchResultActivity.class).getStringExtra("key"));
    }
}
