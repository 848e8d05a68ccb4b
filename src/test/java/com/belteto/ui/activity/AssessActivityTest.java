package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.commonlibs.widget.StarBar;
import com.belteto.server.Store;
import com.belteto.testsupport.Pictures;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 发表评价 (/activity/assess, projectJson = the finished order): stars, text, photos, saved. */
@RunWith(RobolectricTestRunner.class)
public class AssessActivityTest {
    /**
     * The test server's data, where the upload and projectComment rows are read after each action.
     */
    private Store store;
    /**
     * The finished order under review. It is sent to the screen as JSON, and its comment_id is
     * read back after submitting.
     */
    private JsonObject guest;

    /**
     * The order is made for the account logged in here, whose name later shows up as the comment's
     * real_name.
     */
    @Before
    public void setUp() {
        store = TestApplication.server.store;
        long makerId = Session.login("13900000002", "李创客").get("id").getAsLong();
        guest = MineAssessActivityTest.order(store, makerId, "洗车加盟", "5", 0);
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The order travels as JSON text in projectJson; the screen shows its title and submits the
     * review against it.
     */
    private AssessActivity start() {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), AssessActivity.class)
                .putExtra("projectJson", guest.toString());
        AssessActivity activity = Robolectric.buildActivity(AssessActivity.class, intent).setup().get();
        TestApplication.settle();
        return activity;
    }

    /**
     * Taps a view and lets what the tap queued run before the caller asserts anything.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestApplication.settle();
    }

    @Test
    public void reviewsTheOrderWithStarsTextAndAPhoto() {
        AssessActivity activity = start();
        assertEquals("洗车加盟", ((TextView) activity.findViewById(R.id.tv_project_title)).getText().toString());

        ((StarBar) activity.findViewById(R.id.m_ratingBar_shop)).setStarMark(4);
        ((MyEditText) activity.findViewById(R.id.m_assess_edt)).setText("服务很好，开业指导很细致");
        // m_assess starts the photo picker that Pictures.pick answers; the settle after it lets
        // the upload finish so its row exists before submitting.
        click(activity, R.id.m_assess);
        File photo = Pictures.png(new File(activity.getCacheDir(), "shop.png"));
        Pictures.pick(activity, photo);
        TestApplication.settle();
        JsonObject upload = store.table("upload").get(0);
        click(activity, R.id.bt_submit);

        JsonObject comment = store.table("projectComment").get(0);
        assertEquals("服务很好，开业指导很细致", comment.get("content").getAsString());
        // A 4-star mark is stored as the string 4.0, and the image entry reuses the upload's src
        // with a width of 8.
        assertEquals("4.0", comment.get("star").getAsString());
        assertEquals("李创客", comment.get("real_name").getAsString());
        JsonObject image = comment.getAsJsonArray("imagesList").get(0).getAsJsonObject();
        assertEquals(upload.get("src").getAsString(), image.get("image").getAsString());
        assertEquals(8, image.get("width").getAsInt());
        // The new comment's id is written onto the same order object the test holds, linking the
        // order to its review.
        assertEquals(comment.get("id").getAsLong(), guest.get("comment_id").getAsLong());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForStarsAndText() {
        AssessActivity activity = start();

        ((MyEditText) activity.findViewById(R.id.m_assess_edt)).setText("很好");
        click(activity, R.id.bt_submit);
        assertEquals("请为商家打分", ShadowToast.getTextOfLatestToast());
        ((StarBar) activity.findViewById(R.id.m_ratingBar_shop)).setStarMark(5);
        ((MyEditText) activity.findViewById(R.id.m_assess_edt)).setText(" ");
        click(activity, R.id.bt_submit);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(store.table("projectComment").isEmpty());
    }
}
