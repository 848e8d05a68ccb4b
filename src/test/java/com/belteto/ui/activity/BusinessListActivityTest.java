/*
 * Tests the business list screen for one category. It covers the category's projects, a project's
 * popup with its store summary, the "合作商" tab of stores with their first projects, and the
 * drop-down category menu with its strip of sibling categories. Further tests cover recreation, a
 * detached and reattached fragment, a second screen, and leaving stores never filled in out of
 * both the store list and the search results. Categories are copied from the server's
 * "businessGrade" table into greenDAO, and stores and projects come from the DiscoveryRows
 * helpers.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.DiscoveryRows.project;
import static com.belteto.ui.activity.DiscoveryRows.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.typeview.DoubleListView;
import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.server.StandInServer;
import com.belteto.ui.fragment.des2Fragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BusinessListActivityTest {

    /** The category tree as Splash stores it. */
    private static void storeCategories() {
        // Copies each businessGrade row into the local table through Gson; insertOrReplace makes
        // repeated calls harmless.
        BusinessGradeDao dao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
        for (JsonObject row : TestApplication.server.store.table("businessGrade")) {
            dao.insertOrReplace(new Gson().fromJson(row, BusinessGrade.class));
        }
    }

    /**
     * Walks the tree depth first, the root before its children and the children by index, so the
     * results follow layout order. A null text matches every instance of the type; a non-null text
     * casts the view to TextView, so the type must then be a TextView kind.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return found;
    }

    private static void tap(View root, String text) {
        // Clicks the first match in tree order; get(0) throws if no TextView has that text.
        find(root, TextView.class, text).get(0).performClick();
        TestApplication.settle();
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class, null)) {
            // isShown drops views inside hidden parents, such as pages and tabs not on screen.
            if (view.getId() == id && view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void browsesACategoryByProjectsAndByStores() {
        storeCategories();
        JsonObject bbq = store("王老板", "老王烧烤", 8, "");
        // Only this project sets "minimum" to 80, which shows up below as the popup's upper figure
        // and as the store's second project amount.
        project(bbq, "烧烤加盟", 8, "'minimum':'80'");
        project(bbq, "炭火外卖", 8, "");
        JsonObject school = store("赵校长", "阳光培训", 11, "");
        // The expected lists below show that grade 8 falls under category 2 and grade 11 does not.
        project(school, "电脑速成", 11, "");

        Intent intent = new Intent().putExtra("businessGradeId", 2).putExtra("businessGradeTitle", "餐饮美食");
        ActivityController<BusinessListActivity> controller = Robolectric.buildActivity(BusinessListActivity.class, intent).setup();
        TestApplication.settle();
        BusinessListActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();

        // projects of the category and its sub-categories
        assertEquals("餐饮美食", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.dropDownMenu)).getChildAt(0);
        assertEquals("餐饮美食", ((TextView) titles.getChildAt(0)).getText().toString());
        // The project inserted later is listed first, and the grade 11 project is absent.
        assertEquals(List.of("炭火外卖", "烧烤加盟"), texts(root, R.id.tv_item_normal_title));

        // a project's popup: its store's summary
        RecyclerView projects = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Child 1 is "烧烤加盟", the project with the minimum field, so its popup shows "$50-80".
        projects.getChildAt(1).findViewById(R.id.popup).performClick();
        TestApplication.settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("老王烧烤", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("$50-80", ((TextView) popup.findViewById(R.id.tv_mum)).getText().toString());
        // Dismissed before switching tabs, so the next popup lookup cannot return this one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // stores of the category, each with its first projects
        tap(root, "合作商");
        assertEquals(List.of("老王烧烤"), texts(root, R.id.tv_project_title));
        // The single store shows its first two projects; the second is the one whose minimum is
        // 80.
        assertEquals(List.of("介绍能赚:￥50"), texts(root, R.id.tv_project_1));
        assertEquals(List.of("介绍能赚:￥80"), texts(root, R.id.tv_project_2));

        // the drop-down: 教育培训 > 职业技能, then the strip of its sibling categories
        titles.getChildAt(0).performClick();
        DoubleListView<?, ?> menu = find(root, DoubleListView.class, null).get(0);
        ListView left = menu.getLeftListView();
        // Left position 2 and then right position 0 pick the sub-category named in the comment
        // above.
        left.performItemClick(left.getChildAt(2), 2, 2);
        ListView right = (ListView) menu.getChildAt(1);
        right.performItemClick(right.getChildAt(0), 0, 0);
        TestApplication.settle();
        assertEquals(List.of("阳光培训"), texts(root, R.id.tv_project_title));
        assertEquals("职业技能", ((TextView) titles.getChildAt(0)).getText().toString());
        // After the pick, the menu title takes the sub-category's name and the strip lists its
        // sibling categories.
        assertEquals(List.of("职业技能", "兴趣爱好"), texts(root, R.id.text_type_title));

        tap(root, "兴趣爱好");
        // No store belongs to the sibling category, so the store list is empty.
        assertTrue(texts(root, R.id.tv_project_title).isEmpty());

        controller.destroy();
    }

    @Test
    public void aRemadeOrSecondScreenKeepsOneProjectListAndShowsItsOwnPopup() {
        storeCategories();
        project(store("王老板", "老王烧烤", 8, ""), "烧烤加盟", 8, "");
        Intent intent = new Intent().putExtra("businessGradeId", 2).putExtra("businessGradeTitle", "餐饮美食");
        ActivityController<BusinessListActivity> first = Robolectric.buildActivity(BusinessListActivity.class, intent).setup();
        TestApplication.settle();

        // rotated: the restored project list is the only one
        first.recreate();
        TestApplication.settle();
        FragmentManager screen = first.get().getSupportFragmentManager();
        Fragment discovery = screen.findFragmentById(R.id.fl_content);
        int lists = 0;
        for (Fragment child : discovery.getChildFragmentManager().getFragments()) {
            lists += child instanceof des2Fragment ? 1 : 0;
        }
        assertEquals(1, lists);

        // its view made again while the fragment lives on
        screen.beginTransaction().detach(discovery).commitNow();
        screen.beginTransaction().attach(discovery).commitNow();
        TestApplication.settle();
        assertEquals(List.of("烧烤加盟"), texts(first.get().getWindow().getDecorView(), R.id.tv_item_normal_title));

        // a second screen over the first opens its own popup
        ActivityController<BusinessListActivity> second = Robolectric.buildActivity(BusinessListActivity.class, intent).setup();
        TestApplication.settle();
        ((RecyclerView) second.get().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.popup).performClick();
        TestApplication.settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("老王烧烤", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        second.destroy();
        first.destroy();
    }

    /** A user as registration makes one (the invite page's form), with an empty store row; its id. */
    private static long register(String phone, String name) throws IOException {
        // Registers in two invite-page requests: first the code request, then the form with the
        // code the store recorded for that phone, and the name URL-encoded. The id is found
        // through the "account" column.
        MyChildActivityTest.invitePage(0, "action=code&phone=" + phone);
        MyChildActivityTest.invitePage(0, "action=register&phone=" + phone + "&code="
                + TestApplication.server.store.smsCodes.get(phone) + "&password=secret1&real_name=" + URLEncoder.encode(name, "UTF-8"));
        return TestApplication.server.store.find("user", row -> phone.equals(row.get("account").getAsString()))
                .get(0).get("id").getAsLong();
    }

    @Test
    public void storeListsLeaveOutStoresNeverFilledIn() throws IOException {
        storeCategories();
        store("王老板", "老王烧烤", 8, "");
        register("13900000301", "钱一");
        long filler = register("13900000302", "孙二");
        // The addBusinessGrade handler is called directly with a session token, so only the second
        // user fills in a store; the first user's store row stays unfilled.
        StandInServer.Request form = new StandInServer.Request();
        form.form.put("token", TestApplication.server.store.newSession(filler));
        form.form.put("user_id", String.valueOf(filler));
        form.form.put("title", "孙记面馆");
        form.form.put("grade", "3");
        TestApplication.server.handler("addBusinessGrade").handle(form);

        // all categories (no category sent), then a search whose key every title holds
        BusinessListActivity all = Robolectric.buildActivity(BusinessListActivity.class).setup().get();
        TestApplication.settle();
        tap(all.getWindow().getDecorView(), "合作商");
        // The filled-in store comes first and the seeded store second; the first registered user's
        // empty store is left out.
        assertEquals(List.of("孙记面馆", "老王烧烤"), texts(all.getWindow().getDecorView(), R.id.tv_project_title));

        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("key", ""))
                .setup().get();
        TestApplication.settle();
        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestApplication.settle();
        // Assumes the fragment manager lists the page fragments in page order, so index 1 is the
        // stores page.
        View stores = search.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(List.of("孙记面馆", "老王烧烤"), texts(stores, R.id.tv_project_title));
    }
}
