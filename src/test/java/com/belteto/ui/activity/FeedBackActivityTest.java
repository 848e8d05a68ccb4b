/*
 * Tests the feedback screen against the in-memory store shared through TestApplication. Blank text
 * must be refused with a toast and no row. Text plus a picked picture must be stored as a feedback
 * row tied to the logged-in user, and it must point at an upload row for the picture. Each test
 * logs in first, and the helpers open the screen or click a view and then settle, so server round
 * trips finish before the store is read.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.TestApplication;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback (/activity/feedback): text and pictures. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * This is the store that the screen's requests write to, so the assertions read rows from it
     * directly.
     */
    private final Store store = TestApplication.server.store;
    private long me;

    @Before
    public void loggedIn() {
        // Holds the id that Session.login returns; a submitted row's user_id must equal it.
        me = Session.login("13800000181", "吴五").get("id").getAsLong();
    }

    private static FeedBackActivity open() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    private static void click(FeedBackActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestApplication.settle();
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_content)).setText("   ");

        click(activity, R.id.add_submit);

        assertEquals("请输入反馈建议", ShadowToast.getTextOfLatestToast());
        // An empty table shows the refusal came before any request was sent.
        assertTrue(store.table("feedback").isEmpty());
    }

    @Test
    public void feedbackWithAPictureIsSubmitted() {
        // Storage permissions are granted before the screen opens, so choosing a picture runs
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedBackActivity activity = open();

        // The picture view starts the picker. Pictures.pick then answers it with a PNG made in the
        // cache directory, and its return value is pinned to 123.
        click(activity, R.id.carema_image);
        File picture = Pictures.png(new File(activity.getCacheDir(), "screen.png"));
        assertEquals(123, Pictures.pick(activity, picture));
        TestApplication.settle();
        ((EditText) activity.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        click(activity, R.id.add_submit);

        // Only one submit has run in this test, so the new feedback row is at index 0.
        JsonObject feedback = store.table("feedback").get(0);
        assertEquals(me, feedback.get("user_id").getAsLong());
        assertEquals("希望增加夜间模式", feedback.get("content").getAsString());
        // The feedback row keeps only the upload's src. The upload row with that same src must
        // carry the original file name, which links the image back to the picked file.
        String src = feedback.getAsJsonArray("images").get(0).getAsString();
        assertEquals("screen.png", store.find("upload", u -> src.equals(u.get("src").getAsString())).get(0).get("name").getAsString());
        // A successful submit ends in a dialog, not a toast, whose content view holds the
        // thank-you text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("感谢您的反馈", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }
}
