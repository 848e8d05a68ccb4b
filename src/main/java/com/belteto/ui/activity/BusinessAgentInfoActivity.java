/*
 * Reads the projectJson extra, parses it into a Project and fills the two text views looked up
 * with findViewById, without a presenter or Dagger component.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;

/**
 * 项目的代理条款（只读）：代理范围（agent_type 1 所有人可代理，0 仅限指定代理）和商家写的条款正文，都取自详情页传来的 projectJson。
 */
@Route(path = "/activity/businessagentinfo")
public class BusinessAgentInfoActivity extends BaseActivity {

    @Autowired
    String projectJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_agent_info);
        ARouter.getInstance().inject(this);
        initActionBar(this, "代理条款");
        // projectJson is set only by the inject call above, so the parse has to follow it.
        Project project = JSON.parseObject(projectJson, Project.class);
        TextView tvAgentType = (TextView) findViewById(R.id.tv_agent_type);
        TextView tvAgent = (TextView) findViewById(R.id.tv_agent);
        // Only agent_type 1 gives the open text; 0 or any other value shows the restricted one.
        tvAgentType.setText(project.agent_type == 1 ? "所有人可代理" : "仅限指定代理");
        // Terms made only of whitespace count as empty: "  " trims to "" and shows the
        // placeholder.
        if (project.agent == null || "".equals(project.agent.trim())) {
            tvAgent.setText("商家暂未填写代理条款");
        } else {
            tvAgent.setText(project.agent);
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }
}
