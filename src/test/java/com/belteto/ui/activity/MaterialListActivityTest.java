/*
 * Checks the goods list opened from the project form. Rows load from the server's material table,
 * and a dialog adds an item after checking that its name is not empty. Tapping a row opens the
 * same dialog to edit it, and the activity sets RESULT_OK after a change. Assertions read both the
 * rendered rows and the stored rows, since the app's edits change the objects held by the store.
 */
package com.belteto.ui.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialListActivityTest {

    private static View row(MaterialListActivity activity, int position) {
        // Idles the main looper for 100 ms first so pending layout finishes and a holder exists at
        // the position; findViewHolderForAdapterPosition returns null otherwise and the next call
        // would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_material_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Fills the three fields and taps save, then settles so the save request finishes; after a
     * rejected save the same dialog is filled again.
     */
    private static void fill(Dialog dialog, String title, String unit, String count) {
        ((EditText) dialog.findViewById(R.id.et_material_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.et_material_unit)).setText(unit);
        ((EditText) dialog.findViewById(R.id.et_material_count)).setText(count);
        dialog.findViewById(R.id.tv_material_save).performClick();
        TestApplication.settle();
    }

    @Test
    public void goodsAreListedAddedAndEdited_andTheProjectFormIsToldToReload() {
        JsonObject user = Session.login("13800000004", "赵店主");
        Store store = TestApplication.server.store;
        JsonObject card = new JsonObject();
        card.addProperty("user_id", user.get("id").getAsLong());
        card.addProperty("title", "洗车卡");
        card.addProperty("unit", "张");
        card.addProperty("count", "10");
        // Seeded as count 10, surplus 8 and material_number 2, so surplus equals count minus
        // material_number.
        card.addProperty("surplus", 8);
        card.addProperty("material_number", 2);
        store.insert("material", card);
        // Opened with entry set to project, as the project form opens it.
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), MaterialListActivity.class).putExtra("entry", "project");
        MaterialListActivity activity = Robolectric.buildActivity(MaterialListActivity.class, intent).setup().get();
        TestApplication.settle();
        assertEquals("洗车卡", text(row(activity, 0), R.id.tv_title));
        assertEquals("10", text(row(activity, 0), R.id.tv_count));

        activity.findViewById(R.id.tv_add_material).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name is rejected with a toast and nothing is stored; the dialog stays usable.
        fill(dialog, "", "次", "5");
        assertEquals("请输入物品名称", ShadowToast.getTextOfLatestToast());
        fill(dialog, "理发券", "次", "5");
        // Index 1 is the new row, after the seeded card at index 0.
        JsonObject haircut = store.table("material").get(1);
        assertEquals("理发券", haircut.get("title").getAsString());
        assertEquals("次", haircut.get("unit").getAsString());
        // A new item starts with surplus equal to its count, 5.
        assertEquals(5, haircut.get("surplus").getAsInt());
        assertEquals("理发券", text(row(activity, 1), R.id.tv_title));
        // After an add, the result is RESULT_OK for the screen that opened this list.
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());

        row(activity, 0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("洗车卡", ((EditText) edit.findViewById(R.id.et_material_title)).getText().toString());
        fill(edit, "洗车卡", "张", "20");
        assertEquals("20", card.get("count").getAsString());
        // Surplus follows the count while material_number stays 2: 20 - 2 = 18, just as 10 - 2 = 8
        // before.
        assertEquals(18, card.get("surplus").getAsInt());
        // The edit updates the row in place, so the table still holds two rows.
        assertEquals(2, store.table("material").size());
        assertEquals("20", text(row(activity, 0), R.id.tv_count));
    }
}
