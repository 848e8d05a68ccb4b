/*
 * Checks that the store's project list, opened with a business_id extra, shows that store's title,
 * description and project count, and lists only its listed projects. Rows are seeded with the
 * DiscoveryRows helpers. TestApplication.settle() lets the screen's loads finish before any view
 * is read.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.DiscoveryRows.project;
import static com.belteto.ui.activity.DiscoveryRows.store;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessProjectListActivityTest {

    @Test
    public void showsTheStoreAndItsListedProjects() {
        JsonObject bbq = store("王老板", "老王烧烤", 8, "");
        project(bbq, "烧烤加盟", 8, "'minimum':'80','income':'8'");
        project(bbq, "炭火外卖", 8, "'material_flag':1,'material_number':2,'material_unit':'箱','material_title':'木炭'");
        // The extra 'isshow':0 comes after the default isshow 3 in the JSON text, and Gson keeps
        // the later key, so this project is unlisted.
        project(bbq, "下架项目", 8, "'isshow':0");
        // A second store's project, which the business_id filter must leave out.
        project(store("赵校长", "阳光培训", 11, ""), "电脑速成", 11, "");

        Intent intent = new Intent().putExtra("business_id", bbq.get("id").getAsInt());
        BusinessProjectListActivity activity = Robolectric.buildActivity(BusinessProjectListActivity.class, intent).setup().get();
        TestApplication.settle();

        assertEquals("老王烧烤", ((TextView) activity.findViewById(R.id.tv_business_title)).getText().toString());
        assertEquals("老王烧烤的介绍", ((TextView) activity.findViewById(R.id.tv_business_describe)).getText().toString());
        // Two: the store's three projects minus the unlisted one.
        assertEquals("共 2 个项目", ((TextView) activity.findViewById(R.id.tv_business_project_count)).getText().toString());
        RecyclerView projects = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(2, projects.getAdapter().getItemCount());
        assertEquals("炭火外卖", ((TextView) projects.getChildAt(0).findViewById(R.id.tv_item_normal_title)).getText().toString());
        // With material_flag 1 the income line is built from material_number, material_unit and
        // material_title instead of a money amount.
        assertEquals("介绍能赚:2箱木炭", ((TextView) projects.getChildAt(0).findViewById(R.id.tv_item_normal_income)).getText().toString());
        assertEquals("介绍能赚:￥80", ((TextView) projects.getChildAt(1).findViewById(R.id.tv_item_normal_income)).getText().toString());
        assertEquals("约8%左右", ((TextView) projects.getChildAt(1).findViewById(R.id.tv_yue)).getText().toString());
    }
}
