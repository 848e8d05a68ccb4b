/*
 * Drives PhotoAlbumActivity, which receives three path lists and returns them, updated, in its
 * result. The lists are "service" for server paths, "local" for picked files and "old_path", plus
 * the openFlag and openCount extras. Pictures are added through a picker started for result,
 * removed with each item's delete view and uploaded on submit. The helpers are used in order: open
 * builds the intent, pick simulates the picker round trip, grid lets the list lay out before it is
 * read, and returned checks RESULT_OK before reading a list. Together the tests show that only new
 * pictures are uploaded and that a reopened album uploads nothing again.
 */
package com.belteto.ui.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Session;
import com.belteto.testsupport.TestImages;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumActivityTest {

    /**
     * Runs before each test: it logs in a user and grants both storage permissions to the
     * application through its shadow.
     */
    @Before
    public void logIn() {
        Session.login("13800000003", "王店主");
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns a mutable ArrayList, whose equals compares elements in order, so it can be matched
     * against the lists read from the result intent.
     */
    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Each list is copied into an ArrayList because putStringArrayListExtra accepts only that
     * type. A null openCount leaves that extra as null.
     */
    private PhotoAlbumActivity open(String openFlag, String openCount, List<String> service, List<String> local, List<String> oldPath) {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), PhotoAlbumActivity.class)
                .putExtra("openFlag", openFlag).putExtra("openCount", openCount)
                .putStringArrayListExtra("service", new ArrayList<>(service))
                .putStringArrayListExtra("local", new ArrayList<>(local))
                .putStringArrayListExtra("old_path", new ArrayList<>(oldPath));
        return Robolectric.buildActivity(PhotoAlbumActivity.class, intent).setup().get();
    }

    private static RecyclerView grid(PhotoAlbumActivity activity) {
        // Idling the main looper for 100 ms runs delayed layout work, so the adapter count and the
        // view holders match the current data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (RecyclerView) activity.findViewById(R.id.rv_photo_album);
    }

    private static ArrayList<String> returned(PhotoAlbumActivity activity, String name) {
        // The result code is checked first, so a cancelled or missing result fails here rather
        // than as a null list further on.
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayListExtra(name);
    }

    private static void pick(PhotoAlbumActivity activity, ArrayList<String> picked) {
        activity.findViewById(R.id.tv_add_photo).performClick();
        // Tapping add must start the picker with request code 123. The picker's answer is then
        // delivered straight to onActivityResult under "select_result".
        assertEquals(123, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.onActivityResult(123, RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    @Test
    public void pickedImagesAreUploadedOneByOne_anEmptyAlbumIsRefused() {
        // In add mode with empty lists, submitting is refused with a toast before any upload.
        PhotoAlbumActivity activity = open("add", null, list(), list(), list());
        activity.findViewById(R.id.photo_album_submit).performClick();
        assertEquals("请添加项目图片", ShadowToast.getTextOfLatestToast());

        // Three pictures are picked and the one at index 1 is deleted, which leaves front.jpg and
        // hall.jpg in that order.
        ArrayList<String> picked = TestImages.picked("front.jpg", "blurred.jpg", "hall.jpg");
        pick(activity, picked);
        assertEquals(3, grid(activity).getAdapter().getItemCount());
        grid(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_photo_album_delete).performClick();
        assertEquals(2, grid(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.photo_album_submit).performClick();
        TestApplication.settle();
        List<com.google.gson.JsonObject> uploads = TestApplication.server.store.table("upload");
        // Two uploads happen, front.jpg first. "service" returns their server src values in the
        // same order, "local" keeps picked paths 0 and 2, and "old_path" stays empty because
        // nothing was stored before.
        assertEquals(2, uploads.size());
        assertEquals("front.jpg", uploads.get(0).get("name").getAsString());
        assertEquals(list(uploads.get(0).get("src").getAsString(), uploads.get(1).get("src").getAsString()),
                returned(activity, "service"));
        assertEquals(list(picked.get(0), picked.get(2)), returned(activity, "local"));
        assertEquals(list(), returned(activity, "old_path"));
    }

    @Test
    public void theStoredAlbumIsKept_newImagesFollowIt_aReopenDoesNotUploadAgain() {
        // In edit mode the album starts from one stored server path.
        PhotoAlbumActivity activity = open("edit", "1", list("upload/old.jpg"), list(), list());
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        ArrayList<String> picked = TestImages.picked("new.jpg");
        pick(activity, picked);
        activity.findViewById(R.id.photo_album_submit).performClick();
        TestApplication.settle();
        String uploaded = TestApplication.server.store.table("upload").get(0).get("src").getAsString();
        // The stored picture stays first and the new upload follows it. "old_path" reports the
        // picture that arrived already uploaded.
        assertEquals(list("upload/old.jpg", uploaded), returned(activity, "service"));
        assertEquals(picked, returned(activity, "local"));
        assertEquals(list("upload/old.jpg"), returned(activity, "old_path"));

        // Reopening with the previous result as input shows both pictures. Submitting returns
        // "service" unchanged and the upload table still holds one row, so nothing is uploaded
        // again.
        PhotoAlbumActivity reopened = open("edit", "0", list("upload/old.jpg", uploaded), picked, list("upload/old.jpg"));
        assertEquals(2, grid(reopened).getAdapter().getItemCount());
        reopened.findViewById(R.id.photo_album_submit).performClick();
        assertEquals(list("upload/old.jpg", uploaded), returned(reopened, "service"));
        assertEquals(1, TestApplication.server.store.table("upload").size());
    }

    @Test
    public void aFullAlbumRefusesToOpenThePicker() {
        // Nine stored pictures fill the album. Tapping add then gives the limit toast and starts
        // no activity.
        PhotoAlbumActivity activity = open("edit", "1", list("upload/1.jpg", "upload/2.jpg", "upload/3.jpg",
                "upload/4.jpg", "upload/5.jpg", "upload/6.jpg", "upload/7.jpg", "upload/8.jpg", "upload/9.jpg"),
                list(), list());
        assertEquals(9, grid(activity).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_add_photo).performClick();
        assertEquals("最多只能添加9张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
