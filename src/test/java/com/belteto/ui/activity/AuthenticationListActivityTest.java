/*
 * Checks the list of authentication types: one row per row of the server's "authentication" table,
 * each showing the logged-in user's application state for that type. It also checks that the list
 * reloads after the submit page returns. storeApplication seeds a "userAuthentication" row that
 * carries the type's own title. text reads a view inside the list row at an adapter position.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationListActivityTest {

    private static void storeApplication(long userId, int typeId, int state) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("type_id", typeId);
        row.addProperty("title", TestApplication.server.store.get("authentication", typeId).get("title").getAsString());
        row.addProperty("describe", "材料说明");
        row.addProperty("image_src", "uploads/x.jpg");
        row.addProperty("state", state);
        TestApplication.server.store.insert("userAuthentication", row);
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // must measure and lay out the list first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTypesWithTheUsersStateAndReloadsOnReturn() {
        long userId = Session.login("13800000017", "李四").get("id").getAsLong();
        storeApplication(userId, 2, 1);

        AuthenticationListActivity screen = Robolectric.buildActivity(AuthenticationListActivity.class).setup().get();
        TestApplication.settle();

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Laid out at 1080x1920 so that view holders exist for positions 0 and 1.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(TestApplication.server.store.table("authentication").size(), screen.adapter.getDatas().size());
        assertEquals("营业执照认证", text(list, 0, R.id.tv_title));
        // Type 1 has no application, so its state text is empty; type 2, seeded with state 1,
        // reads "审核通过".
        assertEquals("", text(list, 0, R.id.tv_state));
        assertEquals("食品经营许可证", text(list, 1, R.id.tv_title));
        assertEquals("审核通过", text(list, 1, R.id.tv_state));

        // back from the submit page of the first type (request 123), which filed an application
        storeApplication(userId, 1, 0);
        // Request code 123 with RESULT_OK is the return from the submit page that makes the list
        // reload; the newly seeded state 0 then reads "申请中".
        screen.onActivityResult(123, Activity.RESULT_OK, null);
        TestApplication.settle();
        // Laid out again so that the rebound holders show the reloaded data.
        list.layout(0, 0, 1080, 1920);
        assertEquals("申请中", text(list, 0, R.id.tv_state));
    }
}
