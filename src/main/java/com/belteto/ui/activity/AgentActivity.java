/*
 * Edits one block of text for a form screen. onCreate binds the views, pulls in the two extras,
 * prefills the editor and picks a stored tip by scope. The submit click then sends the trimmed
 * text back and closes the screen.
 */
package com.belteto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;

/**
 * The project's agency terms. Opened from the project form with its agency scope ("agentType": 1
 * everyone may apply, 0 only the platform's makers) and the current text ("agentContent"); shows
 * the platform's tip for that scope and returns the text as "agent".
 */
@Route(path = "/activity/editAgent")
public class AgentActivity extends BaseActivity {

    @BindView(R.id.met_project_agent)
    MyEditText metProjectAgent;
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;
    @Autowired(name = "agentType")
    int agentType;
    @Autowired(name = "agentContent")
    String agentContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);
        initActionBar(this, "编辑代理");
        // INVISIBLE rather than GONE, so ll_more keeps its space in the action bar layout.
        ll_more.setVisibility(View.INVISIBLE);
        // Must run before the next lines, which read agentContent and agentType; until then both
        // hold their field defaults.
        ARouter.getInstance().inject(this);
        if (agentContent != null) {
            metProjectAgent.setText(agentContent);
        }
        // The tip comes from preferences under "daili_tips" when agentType is 1 and
        // "daili_laojiang_tips" otherwise; if nothing is stored it falls back to an empty string.
        tvTips.setText(PrefUtils.getString(this, agentType == 1 ? "daili_tips" : "daili_laojiang_tips", ""));
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        // Returns no presenter because this screen makes no server calls.
        return null;
    }

    @OnClick(R.id.add_submit)
    public void onCLick(View view) {
        // The launching intent is reused as the result, so the caller also gets back the original
        // "agentType" and "agentContent" extras next to "agent".
        Intent intent = getIntent();
        intent.putExtra("agent", metProjectAgent.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
