/*
 * Drives the rich content editor through a full edit: image picking, a text block, moves up and
 * down, a drag, an image replacement and a delete. A submit then uploads the new images and
 * returns the blocks as an EditorResultBean. A second test opens stored blocks in edit mode and
 * checks that a result is set only when a block changed. Results from the picker (123, 222) and
 * the text editor (1005) are fed in by calling onActivityResult directly.
 */
package com.belteto.ui.activity;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.EContent;
import com.belteto.commonlibs.entity.EditorResultBean;
import com.belteto.testsupport.Session;
import com.belteto.testsupport.TestImages;
import com.belteto.ui.adapters.RichEditorAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentImageActivityTest {

    @Before
    public void logIn() {
        Session.login("13800000002", "李店主");
        // Grants storage read and write before each test, so the screen runs as if the user had
        // allowed them.
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * eContents is the JSON list of blocks to show and openFlag the mode; the tests use null for
     * new content and "edit" for stored blocks.
     */
    private ContentImageActivity open(String eContents, String openFlag) {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), ContentImageActivity.class)
                .putExtra("eContents", eContents).putExtra("openFlag", openFlag);
        return Robolectric.buildActivity(ContentImageActivity.class, intent).setup().get();
    }

    /** Lets the list lay out (and animations run) on the main looper. */
    private static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View row(ContentImageActivity activity, int position) {
        // The short idle lets the list lay out first, because findViewHolderForAdapterPosition
        // returns null for a row not yet laid out.
        frames(100);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_itemlist);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<EContent> returned(ContentImageActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Fails unless the screen ended with RESULT_OK, then unpacks the blocks from the contents
        // extra.
        assertEquals(RESULT_OK, shadow.getResultCode());
        return ((EditorResultBean) shadow.getResultIntent().getSerializableExtra("contents")).getContents();
    }

    @Test
    public void blocksAreAddedWrittenMovedDraggedReplacedDeleted_thenNewImagesAreUploaded() {
        ContentImageActivity activity = open("[]", null);
        // With no stored blocks the screen opens the picker at once, with request code 123.
        assertEquals(123, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        ArrayList<String> picked = TestImages.picked("a.jpg", "b.jpg");
        activity.onActivityResult(123, RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // Position 2 follows the two picked images; adding text there gives a, b, text before the
        // moves traced below.
        row(activity, 2).findViewById(R.id.tv_add_txt).performClick();
        row(activity, 2).findViewById(R.id.tv_item_text).performClick();
        EContent written = new EContent();
        written.setType("txt");
        written.setContent("店铺位于市中心");
        // The text editor's answer uses 1005 as both request and result code.
        activity.onActivityResult(1005, 1005, new Intent().putExtra("eContent", written));
        assertEquals("店铺位于市中心", ((TextView) row(activity, 2).findViewById(R.id.tv_item_text)).getText().toString());

        row(activity, 2).findViewById(R.id.tv_item_up).performClick();     // a, text, b
        // Waits out the move animation so the next row lookup sees the new order.
        frames(600);
        row(activity, 0).findViewById(R.id.tv_item_down).performClick();   // text, a, b
        frames(600);
        // The drag is simulated by calling the adapter's onItemMove with the holders at positions
        // 2 and 1.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_itemlist);
        ((RichEditorAdapter) list.getAdapter()).onItemMove(list.findViewHolderForAdapterPosition(2),
                list.findViewHolderForAdapterPosition(1));                     // text, b, a
        row(activity, 1).findViewById(R.id.iv_item_image).performClick();  // b is replaced by c
        // An image tap opens the picker again, with 222 marking a replacement.
        assertEquals(222, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        ArrayList<String> replacement = TestImages.picked("c.jpg");
        activity.onActivityResult(222, RESULT_OK, new Intent().putStringArrayListExtra("select_result", replacement));
        row(activity, 0).findViewById(R.id.tv_item_drop).performClick();  // c, a
        frames(100);

        activity.findViewById(R.id.add_guest_submit).performClick();
        TestApplication.settle();
        // Submitting shows a dialog, and the result is checked once its OK is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ll_ok).performClick();

        List<EContent> contents = returned(activity);
        assertEquals(2, contents.size());
        assertEquals(replacement.get(0), contents.get(0).getUrl());
        assertEquals(picked.get(0), contents.get(1).getUrl());
        // Uploads run in list order: c is upload 0 and a is upload 1, and each block's serverUrl
        // is its upload's src.
        assertEquals(TestApplication.server.store.table("upload").get(0).get("src").getAsString(), contents.get(0).getServerUrl());
        assertEquals("a.jpg", TestApplication.server.store.table("upload").get(1).get("name").getAsString());
        assertEquals(contents.get(1).getServerUrl(), TestApplication.server.store.table("upload").get(1).get("src").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editModeShowsTheStoredBlocks_returnsOnlyWhenSomethingChanged() {
        String stored = "[{\"type\":\"img\",\"url\":\"https://app.example/upload/5.jpg\",\"serverUrl\":\"upload/5.jpg\"},"
                + "{\"type\":\"txt\",\"content\":\"十年老店\",\"serverUrl\":\"\",\"url\":\"\"}]";
        ContentImageActivity unchanged = open(stored, "edit");
        // Edit mode opens no picker.
        assertNull(shadowOf(unchanged).getNextStartedActivityForResult());
        assertEquals("十年老店", ((TextView) row(unchanged, 1).findViewById(R.id.tv_item_text)).getText().toString());
        unchanged.findViewById(R.id.add_guest_submit).performClick();
        assertTrue(unchanged.isFinishing());
        // Submitting without a change finishes with RESULT_CANCELED.
        assertEquals(RESULT_CANCELED, shadowOf(unchanged).getResultCode());

        ContentImageActivity edited = open(stored, "edit");
        row(edited, 1).findViewById(R.id.tv_item_text).performClick();
        EContent written = new EContent();
        // Only the content is set on the returned block.
        written.setContent("二十年老店");
        edited.onActivityResult(1005, 1005, new Intent().putExtra("eContent", written));
        frames(100);
        // With a change, the result comes back at once with no dialog step.
        edited.findViewById(R.id.add_guest_submit).performClick();

        List<EContent> contents = returned(edited);
        assertEquals("upload/5.jpg", contents.get(0).getServerUrl());
        assertEquals("二十年老店", contents.get(1).getContent());
        // No upload: the stored image already has a serverUrl.
        assertEquals(0, TestApplication.server.store.table("upload").size());
    }
}
