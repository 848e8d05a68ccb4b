/*
 * Checks SearchActivity's history, which is kept in the greenDAO Records table. stored reads the
 * table in id order, which follows insertion order, and shown reads the names from the list
 * adapter. The test seeds three records before opening the screen. It then filters them by typing,
 * searches with the button and with the Enter key, and clears the history.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.commonlibs.entity.Records;
import com.belteto.commonlibs.greendao.gen.RecordsDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private RecordsDao dao() {
        return GlobalApplication.getGreenDaoManager().getSession().getRecordsDao();
    }

    private List<String> stored() {
        List<String> names = new ArrayList<>();
        // Sorting by Id makes the order of saved keywords comparable from run to run.
        for (Records records : dao().queryBuilder().orderAsc(RecordsDao.Properties.Id).list()) {
            names.add(records.name);
        }
        return names;
    }

    private static List<String> shown(SearchActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Records) list.getAdapter().getItem(i)).name);
        }
        return names;
    }

    @Test
    public void filtersTheHistorySavesNewKeywordsAndClearsIt() {
        // Records are inserted before the screen opens, so it loads them as the initial history.
        for (String name : new String[]{"烧烤", "火锅加盟", "电脑培训"}) {
            dao().insert(new Records(null, name));
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.et_search);
        TextView tip = (TextView) activity.findViewById(R.id.tv_tip);
        assertEquals(List.of("烧烤", "火锅加盟", "电脑培训"), shown(activity));

        // Typing filters by substring: "加盟" matches only "火锅加盟", and the tip switches to 搜索结果.
        input.setText("加盟");
        assertEquals("搜索结果", tip.getText().toString());
        assertEquals(List.of("火锅加盟"), shown(activity));

        // A button search for "夜宵" appends it. An Enter search for "烧烤", already stored, adds no
        // duplicate, and a blank "   " search saves nothing. The table goes from 3 to 4 names, and
        // the blank text brings back the 搜索历史 tip.
        input.setText("夜宵");
        activity.findViewById(R.id.iv_search).performClick();
        input.setText("烧烤");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.setText("   ");
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("搜索历史", tip.getText().toString());
        assertEquals(List.of("烧烤", "火锅加盟", "电脑培训", "夜宵"), stored());

        // Clearing empties both the table and the list on screen.
        activity.findViewById(R.id.tv_clear).performClick();
        assertEquals(List.of(), stored());
        assertEquals(List.of(), shown(activity));
    }
}
