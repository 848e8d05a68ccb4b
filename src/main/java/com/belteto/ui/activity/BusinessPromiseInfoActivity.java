/*
 * Shows, read-only, the promise text of a Project that arrives as JSON in the projectJson extra,
 * with a fixed placeholder when the promise is null or blank.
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
 * 项目所属商家的承诺（只读），取自详情页传来的 projectJson。
 */
@Route(path = "/activity/businesspromiseinfo")
public class BusinessPromiseInfoActivity extends BaseActivity {

    @Autowired
    String projectJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_promise_info);
        // This call must come after super.onCreate and before the parse below, because projectJson
        // stays null until ARouter's injector copies the extra in.
        ARouter.getInstance().inject(this);
        initActionBar(this, "商家承诺");
        Project project = JSON.parseObject(projectJson, Project.class);
        TextView tvPromise = (TextView) findViewById(R.id.tv_promise);
        // Blank counts as empty: a promise of "   " trims to "" and shows the placeholder.
        if (project.promise == null || "".equals(project.promise.trim())) {
            tvPromise.setText("商家暂未填写承诺");
        } else {
            tvPromise.setText(project.promise);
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
