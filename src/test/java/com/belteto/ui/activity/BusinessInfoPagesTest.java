/*
 * Opens the agency-terms screen and the promise screen with the same "projectJson" extra, and
 * checks each screen's title and the project fields it shows.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.belteto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The project's agency terms and its store's promise, as the detail page hands them on. */
@RunWith(RobolectricTestRunner.class)
public class BusinessInfoPagesTest {

    /**
     * Reads the text of a TextView by id; it throws if the view is missing or is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAgencyTermsAndThePromise() {
        Intent project = new Intent().putExtra("projectJson",
                "{\"id\":7,\"agent\":\"限杭州市区代理\",\"agent_type\":0,\"promise\":\"七天无理由退款\"}");

        BusinessAgentInfoActivity agent = Robolectric.buildActivity(BusinessAgentInfoActivity.class, project).setup().get();
        assertEquals("代理条款", text(agent, R.id.tv_title));
        assertEquals("仅限指定代理", text(agent, R.id.tv_agent_type));
        assertEquals("限杭州市区代理", text(agent, R.id.tv_agent));

        // The same intent serves both screens; each shows only its own field.
        BusinessPromiseInfoActivity promise = Robolectric.buildActivity(BusinessPromiseInfoActivity.class, project).setup().get();
        assertEquals("商家承诺", text(promise, R.id.tv_title));
        assertEquals("七天无理由退款", text(promise, R.id.tv_promise));
    }
}
