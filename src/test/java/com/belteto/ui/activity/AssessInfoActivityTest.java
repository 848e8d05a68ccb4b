package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.widget.MyGridView;
import com.belteto.commonlibs.widget.StarBar;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 评价详情 (/activity/assessinfo, guest_id and commentId from the reviewed list). */
@RunWith(RobolectricTestRunner.class)
public class AssessInfoActivityTest {

    @Test
    public void showsTheReview() {
        Store store = TestApplication.server.store;
        long makerId = Session.login("13900000002", "李创客").get("id").getAsLong();
        JsonObject guest = MineAssessActivityTest.order(store, makerId, "洗车加盟", "5", 0);
        // The row is built by hand: a preformatted date the screen shows unchanged, a star value
        // kept as the string 4.0, and two image entries.
        JsonObject comment = new JsonObject();
        comment.addProperty("guest_id", guest.get("id").getAsLong());
        comment.addProperty("real_name", "李创客");
        comment.addProperty("comment_format_date", "2024-05-01 10:30");
        comment.addProperty("star", "4.0");
        comment.addProperty("content", "选址建议很实用");
        JsonArray images = new JsonArray();
        for (String src : new String[]{"upload/1_a.png", "upload/2_b.png"}) {
            JsonObject image = new JsonObject();
            image.addProperty("image", src);
            images.add(image);
        }
        comment.add("imagesList", images);
        long commentId = store.insert("projectComment", comment).get("id").getAsLong();
        // Linking the order to the comment mirrors what submitting a review does to the order.
        guest.addProperty("comment_id", commentId);

        // Both ids are sent as int extras, so the long ids are narrowed; this holds only while
        // they fit in an int.
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), AssessInfoActivity.class)
                .putExtra("guest_id", guest.get("id").getAsInt())
                .putExtra("commentId", (int) commentId);
        AssessInfoActivity activity = Robolectric.buildActivity(AssessInfoActivity.class, intent).setup().get();
        TestApplication.settle();

        assertEquals("李创客", ((TextView) activity.findViewById(R.id.tv_real_name)).getText().toString());
        assertEquals("2024-05-01 10:30", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("选址建议很实用", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The star string 4.0 must come back as a mark of 4, and the grid gets one cell per image
        // entry, two here.
        assertEquals(4.0f, ((StarBar) activity.findViewById(R.id.m_ratingBar_shop)).getStarMark(), 0.01);
        assertEquals(2, ((MyGridView) activity.findViewById(R.id.gradeView)).getAdapter().getCount());
    }
}
