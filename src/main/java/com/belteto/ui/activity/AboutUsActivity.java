/*
 * Shows the about page, reachable through ARouter at /activity/about, with the app's version name
 * in tv_version. It uses no presenter and adds no injection: getCurrentPresenter returns null and
 * initCustomerActivityComponent is empty.
 */
package com.belteto.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;

@Route(path = "/activity/about")
public class AboutUsActivity extends BaseActivity {
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initActionBar(this, getResources().getString(R.string.title_about));
        TextView tv_version=(TextView)findViewById(R.id.tv_version);
        // Concatenating with "" turns the result of getVersionName into a String before it goes to
        // setText.
        tv_version.setText("" + GlobalApplication.getVersionName(getApplicationContext()));
    }
    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }
}
