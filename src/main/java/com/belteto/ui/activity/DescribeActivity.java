/*
 * Shows the description text handed over in the "desc" extra under a fixed title; the screen has
 * no presenter.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;

/**
 * 问题描述：显示打开时带来的描述文字（desc）。
 */
@Route(path = "/activity/describe")
public class DescribeActivity extends BaseActivity {

    @Autowired(name = "desc")
    String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_describe);
        // Must run before setText, since desc is only filled by this call.
        ARouter.getInstance().inject(this);
        initActionBar(this, "问题描述");
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        // A null desc leaves the text view empty, because TextView treats null as "".
        tv_desc.setText(desc);
    }

    /**
     * 没有需要注入的成员
     */
    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }
}
