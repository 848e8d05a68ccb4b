/*
 * Covers MainActivity's Home tab and its RecommendProjectFragment feed, using projects seeded by
 * the project helper with fixed percentages and price. Tests check the logged-out header and the
 * URLs loaded by the web sub-tabs, in order. They check the city picker round trip, and the feed's
 * banners, project cards, counters and news ticker. Other tests check that the ticker thread ends
 * when MainActivity is destroyed, that the shortcut tiles move the sub-tab pager, and the store
 * summary popup read by reflection.
 */
package com.belteto.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.MainTabs;
import com.belteto.testsupport.Session;
import com.belteto.ui.activity.MainActivity;
import com.belteto.ui.popwindow.CommentPopup;
import com.google.gson.JsonObject;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Store store = TestApplication.server.store;

    /**
     * Every project gets agent share 10, income 5 and reference price 1000, so cards read 10% of
     * 1000 = 100.00 and 5% of 1000 = 50.00; user_id is set equal to business_id and the cover path
     * is built from the title.
     */
    private JsonObject project(String title, long businessId, int isshow, String minimum) {
        JsonObject project = new JsonObject();
        project.addProperty("title", title);
        project.addProperty("cover", "cover/" + title + ".jpg");
        project.addProperty("business_id", businessId);
        project.addProperty("user_id", businessId);
        project.addProperty("isshow", isshow);
        project.addProperty("daili", "10");
        project.addProperty("daili_flag", 0);
        project.addProperty("income", "5");
        project.addProperty("reference_price", 1000);
        project.addProperty("minimum", minimum);
        return store.insert("project", project);
    }

    @Test
    public void headerOffersLoginAndShowsThePickedCity() {
        MainActivity main = MainTabs.start();
        View home = MainTabs.tab(main, HomeFragment.class).getView();

        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_message).getVisibility());
        assertTrue(MainTabs.texts(home.findViewById(R.id.tabLayout)).containsAll(Arrays.asList("首页", "免费提供创业援助", "免费提供创业培训")));
        // the three web sub-tabs load their pages
        List<String> pages = new ArrayList<>();
        // Only CommonWebViewFragment children are read, in the fragment manager's order, and the
        // expected list fixes both the pages and their order.
        for (Fragment page : MainTabs.tab(main, HomeFragment.class).getChildFragmentManager().getFragments()) {
            if (page instanceof CommonWebViewFragment) {
                pages.add(shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
        assertEquals(Arrays.asList("https://content.example/index.php/Home/help/look/id/10",
                "https://content.example/index.php/Home/help/look/id/13",
                "https://content.example/index.php/Home/help/look/id/12"), pages);

        home.findViewById(R.id.tv_address).performClick();
        ShadowActivity shadowMain = shadowOf(main);
        Intent picker = shadowMain.getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picked city goes back to MainActivity as a result, and must reach the Home tab's
        // address label.
        shadowMain.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picked_city", "杭州"));

        assertEquals("杭州", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void feedShowsBannersNewsPublicProjectsAndTheUsersCounts() {
        JsonObject user = Session.login("13800000011", "钱七");
        long id = user.get("id").getAsLong();
        project("面馆加盟", 900, 3, "5000");
        project("奶茶小店", 900, 3, "8000");
        // isshow 1 marks the project expected to stay off the feed, while the three with isshow 3
        // are listed, with the user's own project ahead of the others.
        project("未上架的项目", 900, 1, "1000");
        project("我的洗车店", id, 3, "20000");
        JsonObject guest = new JsonObject();
        guest.addProperty("admin_id", id);
        guest.addProperty("state", "5");
        guest.addProperty("income", 300);
        // This guest's income of 300 is expected in the second counter with two decimals.
        store.insert("guest", guest);

        MainActivity main = MainTabs.start();
        RecommendProjectFragment feed = MainTabs.tab(main, RecommendProjectFragment.class);
        View root = feed.getView();

        View home = MainTabs.tab(main, HomeFragment.class).getView();
        assertEquals(View.GONE, home.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_message).getVisibility());
        // The banner's first child is its RecyclerView, whose adapter holds the three banners.
        RecyclerView banner = (RecyclerView) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getItemCount());
        List<String> texts = MainTabs.texts(root.findViewById(R.id.recyclerView));
        assertTrue(texts.containsAll(Arrays.asList("我的洗车店", "奶茶小店", "面馆加盟")));
        assertTrue(texts.indexOf("我的洗车店") < texts.indexOf("面馆加盟"));
        assertTrue(texts.contains("申请代理能赚 10% 左右 100.00元"));
        assertTrue(texts.contains("介绍客户能赚 5% 左右 50.00元"));
        assertTrue(!texts.contains("未上架的项目"));
        assertEquals("3", text(root, R.id.tv_tips1));
        assertEquals("300.00", text(root, R.id.tv_tips2));
        assertEquals("1", text(root, R.id.tv_tips3));
        assertEquals("1", text(root, R.id.tv_tips4));
        // The training counter is the size of the trainType table followed by the 项 suffix.
        assertEquals(store.table("trainType").size() + "项", text(root, R.id.tv_train_type_count));

        // Sending the message straight to the fragment's handler advances the ticker without
        // waiting on its thread; any of the three news titles may be current.
        feed.handler.sendEmptyMessage(RecommendProjectFragment.NEWS_MESSAGE_TEXTVIEW);
        TestApplication.settle();
        TextSwitcher news = root.findViewById(R.id.tv_message);
        String shown = ((TextView) news.getCurrentView()).getText().toString();
        assertTrue(shown, Arrays.asList("本月免费创业培训开始报名", "推荐客户成交即可获得佣金", "平台上线，欢迎入驻").contains(shown));
    }

    @Test
    public void theNewsTickerEndsWithTheScreen() throws InterruptedException {
        // Threads present before setup are noted so the new thread whose class is nested in
        // RecommendProjectFragment can be picked out as the ticker.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestApplication.settle();
        Thread ticker = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getClass().getEnclosingClass() == RecommendProjectFragment.class) {
                ticker = thread;
            }
        }

        main.destroy();
        // join waits up to ten seconds for the ticker to end after destroy.
        ticker.join(10000);
        assertFalse(ticker.isAlive());
    }

    @Test
    public void shortcutTilesSwitchTheHomeSubTabs() {
        MainActivity main = MainTabs.start();
        View header = MainTabs.tab(main, RecommendProjectFragment.class).getView();
        ViewPager subTabs = main.findViewById(R.id.view_pager1);

        header.findViewById(R.id.ll_chuangyeyuanzhu).performClick();
        assertEquals(1, subTabs.getCurrentItem());
        header.findViewById(R.id.ll_peixun).performClick();
        assertEquals(2, subTabs.getCurrentItem());
    }

    @Test
    public void projectPopupShowsItsStoreSummary() {
        JsonObject business = new JsonObject();
        business.addProperty("title", "好味餐饮");
        business.addProperty("describe", "连锁小吃品牌");
        store.insert("business", business);
        // The business id is read back after insert, which gives the JSON its id.
        long businessId = business.get("id").getAsLong();
        project("面馆加盟", businessId, 3, "5000");
        project("凉皮加盟", businessId, 3, "20000");

        MainActivity main = MainTabs.start();
        RecommendProjectFragment feed = MainTabs.tab(main, RecommendProjectFragment.class);
        feed.getView().findViewById(R.id.popup).performClick();
        TestApplication.settle();

        CommentPopup popup = ReflectionHelpers.getField(feed, "mCommentPopup");
        View content = popup.getPopupWindowView();
        assertTrue(content.isAttachedToWindow());
        // The price range comes from the two projects' minimums, 5000 and 20000, shown as
        // "$5000-20000".
        assertTrue(MainTabs.texts(content).containsAll(Arrays.asList("好味餐饮", "连锁小吃品牌", "$5000-20000")));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
