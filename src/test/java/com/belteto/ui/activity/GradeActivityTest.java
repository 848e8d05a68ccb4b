/*
 * Tests the three-level category picker. open copies the businessGrade rows from the server store
 * into the local greenDAO table before building the screen, because the screen loads categories
 * from that table. Tests then click rows level by level, check what the next list shows, and check
 * the id and title returned when a third-level row is picked.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradeActivityTest {

    /**
     * Builds the row from the adapter instead of reading laid-out children, so it works without
     * layout. The row view must be a TextView.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /**
     * Clicks a freshly built row view, which only works if getView sets the row's click listener
     * itself.
     */
    private static void click(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        TestApplication.settle();
    }

    /** Opens the screen over the category tree as the start screen stores it from businessGrade. */
    private static GradeActivity open() {
        BusinessGradeDao dao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
        for (JsonObject grade : TestApplication.server.store.table("businessGrade")) {
            // insertOrReplace lets repeated opens reuse the same keys without a duplicate-key
            // failure.
            dao.insertOrReplace(new Gson().fromJson(grade, BusinessGrade.class));
        }
        return Robolectric.buildActivity(GradeActivity.class).setup().get();
    }

    @Test
    public void picksAThirdLevelCategory() {
        GradeActivity screen = open();

        assertEquals(3, screen.firstMenuListView.getAdapter().getCount());
        assertEquals("餐饮美食", row(screen.firstMenuListView, 0));
        click(screen.firstMenuListView, 0);
        assertEquals("小吃快餐", row(screen.secondMenuListView, 0));
        assertEquals("特色餐厅", row(screen.secondMenuListView, 1));
        click(screen.secondMenuListView, 1);
        assertEquals(2, screen.thirdMenuListView.getAdapter().getCount());
        assertEquals("烧烤", row(screen.thirdMenuListView, 1));
        click(screen.thirdMenuListView, 1);

        // Picking a third-level row sets RESULT_OK with the category's id and title, then finishes
        // the screen. The default of 0 would show that the id extra is missing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(8, result.getIntExtra("id", 0));
        assertEquals("烧烤", result.getStringExtra("title"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherFirstLevelRowEmptiesTheThirdList() {
        GradeActivity screen = open();

        click(screen.firstMenuListView, 0);
        click(screen.secondMenuListView, 1);
        assertEquals(2, screen.thirdMenuListView.getAdapter().getCount());
        assertEquals("教育培训", row(screen.firstMenuListView, 1));
        // Choosing another first-level row reloads the second list and empties the third, so rows
        // from the previous branch cannot be picked.
        click(screen.firstMenuListView, 1);

        assertEquals("职业技能", row(screen.secondMenuListView, 0));
        assertEquals(0, screen.thirdMenuListView.getAdapter().getCount());
    }
}
