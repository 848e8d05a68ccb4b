/*
 * Tests the text-block editor. Launched with an eContent JSON extra of type txt, it shows the
 * content in the edit field. It refuses whitespace-only text with a toast and stays open. For
 * valid text it finishes with result code 1005 and a serializable EContent holding the new text
 * and the unchanged type.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.EContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TXTEditorActivityTest {

    @Test
    public void theBlockTextIsEditedAndReturned_anEmptyTextIsRefused() {
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), TXTEditorActivity.class)
                .putExtra("eContent", "{\"type\":\"txt\",\"content\":\"十年老店\"}");
        TXTEditorActivity activity = Robolectric.buildActivity(TXTEditorActivity.class, intent).setup().get();
        EditText content = (EditText) activity.findViewById(R.id.et_txteditor_content);
        // The edit field starts with the content from the intent's JSON.
        assertEquals("十年老店", content.getText().toString());

        // Two spaces count as empty, so the text is trimmed before the emptiness check.
        content.setText("  ");
        activity.findViewById(R.id.add_guest_submit).performClick();
        assertEquals("请输入文字内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        content.setText("二十年老店，连锁经营");
        TestApplication.settle();
        activity.findViewById(R.id.add_guest_submit).performClick();
        assertTrue(activity.isFinishing());
        // The test pins 1005 as the screen's result code.
        assertEquals(1005, shadowOf(activity).getResultCode());
        EContent returned = (EContent) shadowOf(activity).getResultIntent().getSerializableExtra("eContent");
        assertEquals("二十年老店，连锁经营", returned.getContent());
        // The type from the incoming JSON is carried over unchanged into the returned EContent.
        assertEquals("txt", returned.getType());
    }
}
