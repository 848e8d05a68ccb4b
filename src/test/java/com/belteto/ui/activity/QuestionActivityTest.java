/*
 * Two screens are covered. QuestionActivity is checked against the server's question table for the
 * logged-in user: an empty submission is refused, and a filled one is stored and confirmed by
 * dialog. DescribeActivity shows whatever text arrives in its "desc" extra under a fixed header.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.server.Store;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 创业提问 (/activity/question) and 问题描述 (/activity/describe). */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Test
    public void asksAStartUpQuestion() {
        Store store = TestApplication.server.store;
        long userId = Session.login("13900000005", "赵学员").get("id").getAsLong();
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();

        // Submitting with empty fields gives a toast and writes no row.
        activity.findViewById(R.id.question_submit).performClick();
        TestApplication.settle();
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        assertTrue(store.table("question").isEmpty());

        ((TextView) activity.findViewById(R.id.question_title)).setText("加盟费可以分期吗？");
        ((TextView) activity.findViewById(R.id.question_remark)).setText("预算五万");
        activity.findViewById(R.id.question_submit).performClick();
        TestApplication.settle();
        JsonObject row = store.table("question").get(0);
        // The row holds the submitter's id. Its columns are swapped against the screen: the
        // question_title field lands in content, and question_remark lands in title.
        assertEquals(userId, row.get("user_id").getAsLong());
        assertEquals("加盟费可以分期吗？", row.get("content").getAsString());
        assertEquals("预算五万", row.get("title").getAsString());
        // Success is reported by a dialog's content view, not by a toast.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("提交成功", content.getText().toString());
    }

    @Test
    public void showsADescription() {
        // The description arrives as plain text in the "desc" extra.
        Intent intent = new Intent(GlobalApplication.getGlobalApplication(), DescribeActivity.class)
                .putExtra("desc", "创业援助面向首次创业的个人，每人限申请一次。");
        DescribeActivity activity = Robolectric.buildActivity(DescribeActivity.class, intent).setup().get();

        assertEquals("问题描述", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("创业援助面向首次创业的个人，每人限申请一次。", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
    }
}
