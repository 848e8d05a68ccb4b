/*
 * Tests the comment list of one project. Three comments are seeded across two projects of one
 * store, and one of them is linked by project and user keys instead of project_id and real_name.
 * The screen is opened with the "projectId" int extra, and the test checks the header counts, the
 * list size, the newest-first order and the masked author names.
 */
package com.belteto.ui.activity;

import static com.belteto.ui.activity.DiscoveryRows.json;
import static com.belteto.ui.activity.DiscoveryRows.project;
import static com.belteto.ui.activity.DiscoveryRows.store;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.ProjectComment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsCommentActivityTest {

    @Test
    public void listsAProjectsCommentsWithTheirCounts() {
        JsonObject bbq = store("王老板", "老王烧烤", 8, "");
        JsonObject project = project(bbq, "烧烤加盟", 8, "");
        JsonObject other = project(bbq, "炭火外卖", 8, "");
        JsonObject writer = DiscoveryRows.store().insert("user", json("{'account':'13900000009','real_name':'欧阳小明','face':'f/9.png'}"));
        DiscoveryRows.store().insert("projectComment", json("{'project_id':" + project.get("id") + ",'real_name':'张三','star':'5','content':'很好'}"));
        // This comment uses 'project' and 'user' keys. It must still count for the project, and
        // its name comes from the linked user row, shown masked.
        DiscoveryRows.store().insert("projectComment", json("{'project':" + project.get("id") + ",'user':" + writer.get("id") + ",'star':'2.5','content':'一般'}"));
        // This comment belongs to the other project, so it must be left out, which keeps the total
        // at 2.
        DiscoveryRows.store().insert("projectComment", json("{'project_id':" + other.get("id") + ",'real_name':'李四','star':'4','content':'别的项目'}"));

        Intent intent = new Intent().putExtra("projectId", project.get("id").getAsInt());
        GoodsCommentActivity activity = Robolectric.buildActivity(GoodsCommentActivity.class, intent).setup().get();
        TestApplication.settle();

        assertEquals("全部评价(2)", ((TextView) activity.findViewById(R.id.tv_comment_count)).getText().toString());
        // Only the 5-star comment counts as good; the 2.5-star one does not, which gives 1.
        assertEquals("好评(1)", ((TextView) activity.findViewById(R.id.tv_good_comment)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.lv_main);
        assertEquals(2, list.getAdapter().getCount());
        // Item 0 is the comment inserted later, so the list shows the newest comment first.
        ProjectComment newest = (ProjectComment) list.getAdapter().getItem(0);
        assertEquals("一般", newest.content);
        // getChildAt works here because setup() has already laid out the list. The four-character
        // name keeps its first character followed by two stars.
        assertEquals("欧**", ((TextView) list.getChildAt(0).findViewById(R.id.tv_real_name)).getText().toString());
        assertEquals("张*", ((TextView) list.getChildAt(1).findViewById(R.id.tv_real_name)).getText().toString());
    }
}
