/*
 * Loads the test server's businessGrade rows into the local greenDAO category table, then checks
 * ClassifyFragment's two panes. These are the list of top categories and the title and grid of the
 * chosen category's children. The first top category is shown at start, and clicking the second
 * entry switches the title and grid to its children.
 */
package com.belteto.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.server.Store;
import com.belteto.testsupport.MainTabs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest {

    @Test
    public void topCategoriesAndTheGridOfThePickedOnesSubCategories() {
        // the category tree as the splash screen stores it
        List<BusinessGrade> tree = new Gson().fromJson(Store.array(TestApplication.server.store.table("businessGrade")),
                new TypeToken<List<BusinessGrade>>() { }.getType());
        // insertOrReplaceInTx writes the whole tree in one transaction and replaces rows whose
        // keys already exist.
        GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao().insertOrReplaceInTx(tree);

        View classify = MainTabs.tab(MainTabs.start(), ClassifyFragment.class).getView();
        ListView top = classify.findViewById(R.id.listView);
        TextView title = classify.findViewById(R.id.tv_grade_title);
        View grid = classify.findViewById(R.id.ll_content);

        assertEquals(Arrays.asList("餐饮美食", "教育培训", "生活服务"), MainTabs.texts(top));
        assertEquals("餐饮美食", title.getText().toString());
        assertEquals(Arrays.asList("小吃快餐", "特色餐厅"), MainTabs.texts(grid));

        // The click needs a settle before the title and grid are read.
        top.getChildAt(1).performClick();
        TestApplication.settle();

        assertEquals("教育培训", title.getText().toString());
        assertEquals(Arrays.asList("职业技能", "兴趣爱好"), MainTabs.texts(grid));
    }
}
