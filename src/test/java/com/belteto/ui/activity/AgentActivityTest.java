/*
 * Checks that the agent-terms screen shows the tip chosen for its agentType, prefills the terms
 * passed in the intent, and returns the edited terms. The screen is built from a hand-made intent,
 * its views are read directly, and the submit tap's result code and data are read back through the
 * Robolectric shadow.
 */
package com.belteto.ui.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.commonlibs.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentActivityTest {

    @Test
    public void theTermsAreShownWithTheScopeTip_andReturnedToTheForm() {
        GlobalApplication app = GlobalApplication.getGlobalApplication();
        // Both tip keys are set so the assertion can show which one agentType 0 selects: the
        // second key's text, not the first.
        PrefUtils.setString(app, "daili_tips", "所有人都能申请代理");
        PrefUtils.setString(app, "daili_laojiang_tips", "只有平台创客能申请代理");
        Intent intent = new Intent(app, AgentActivity.class).putExtra("agentType", 0).putExtra("agentContent", "代理需缴保证金");
        AgentActivity activity = Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
        assertEquals("只有平台创客能申请代理", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        EditText terms = (EditText) activity.findViewById(R.id.met_project_agent);
        assertEquals("代理需缴保证金", terms.getText().toString());

        // The prefilled terms are edited before submitting, so the returned "agent" extra must
        // hold the new text rather than the agentContent extra.
        terms.setText("代理需缴保证金一万元，按季度结算");
        activity.findViewById(R.id.add_submit).performClick();
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("代理需缴保证金一万元，按季度结算", shadowOf(activity).getResultIntent().getStringExtra("agent"));
    }
}
