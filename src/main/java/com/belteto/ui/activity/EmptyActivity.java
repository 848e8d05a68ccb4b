package com.belteto.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;

/**
 * The "coming soon" page the app routes to for entries that have no screen yet; its phone entry
 * offers a call to customer service.
 */
@Route(path = "/activity/empty")
public class EmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        initActionBar(this, "敬请期待");
        findViewById(R.id.empty_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformService();
            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }
}
