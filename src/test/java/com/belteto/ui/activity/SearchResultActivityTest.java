/*
 * Seeds stores and projects on the test server through DiscoveryRows, then opens
 * SearchResultActivity with a keyword. Its first pager page is a SearchProjectFragment and its
 * second a SearchBusinessFragment. open settles after setup so the first page of results is
 * loaded. projectTitles reads the project adapter's data directly. The tests check paging, the
 * project popup, the store tab and the empty state for a keyword that matches nothing.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.DiscoveryRows.project;
import static com.belteto.ui.activity.DiscoveryRows.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.Project;
import com.belteto.ui.fragment.SearchBusinessFragment;
import com.belteto.ui.fragment.SearchProjectFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    private static SearchResultActivity open(String key) {
        Intent intent = new Intent().putExtra("key", key);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        TestApplication.settle();
        return activity;
    }

    private static List<String> projectTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // The cast assumes the project list uses HomeMoneyMakingProjectAdapter; the reading fails
        // on any other adapter.
        for (Object project : ((com.belteto.ui.adapters.HomeMoneyMakingProjectAdapter) list.getAdapter()).getDatas()) {
            titles.add(((Project) project).title);
        }
        return titles;
    }

    @Test
    public void findsProjectsPageByPageAndStores() {
        // The seed gives 12 title matches, 1 match only through its describe text, 1 match hidden
        // by isshow 1 and 1 project in another store that does not match. That makes 13 visible
        // matches.
        JsonObject bbq = store("王老板", "烧烤之家", 8, "");
        for (int i = 1; i <= 12; i++) {
            project(bbq, "烧烤项目" + i, 8, "");
        }
        project(bbq, "火锅外卖", 8, "'describe':'也卖烧烤'");
        project(bbq, "烧烤未上架", 8, "'isshow':1");
        project(store("赵校长", "阳光培训", 11, ""), "电脑速成", 11, "");

        SearchResultActivity activity = open("烧烤");
        assertEquals("烧烤", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        SearchProjectFragment projects = (SearchProjectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) projects.getView().findViewById(R.id.recyclerView);
        // The first page holds 10 rows, and the describe-only match, 火锅外卖, comes first.
        assertEquals(10, projectTitles(list).size());
        assertEquals("火锅外卖", projectTitles(list).get(0));

        // Loading more through the fragment's scroll listener fetches the rest, 10 + 3 = 13. The
        // hidden project and the other store's project never appear.
        projects.srcollListener.loadMore();
        TestApplication.settle();
        assertEquals(13, projectTitles(list).size());

        // a project's popup: its store, then similar projects
        list.getChildAt(0).findViewById(R.id.popup).performClick();
        TestApplication.settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("烧烤之家", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestApplication.settle();
        SearchBusinessFragment stores = (SearchBusinessFragment) activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView storeList = (RecyclerView) stores.getView().findViewById(R.id.mFilterContentView);
        // The store list has two items, and 烧烤之家 is at position 1.
        assertEquals(2, storeList.getAdapter().getItemCount());
        assertEquals("烧烤之家", ((TextView) storeList.getChildAt(1).findViewById(R.id.tv_project_title)).getText().toString());
    }

    @Test
    public void showsTheEmptyStateForAnUnknownKeyword() {
        project(store("王老板", "烧烤之家", 8, ""), "烧烤项目", 8, "");

        // A keyword matching nothing hides the result list on both pages rather than showing it
        // empty.
        SearchResultActivity activity = open("没有这个词");
        SearchProjectFragment projects = (SearchProjectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertFalse(projects.getView().findViewById(R.id.recyclerView).isShown());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestApplication.settle();
        SearchBusinessFragment stores = (SearchBusinessFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertFalse(stores.getView().findViewById(R.id.mFilterContentView).isShown());
    }
}
