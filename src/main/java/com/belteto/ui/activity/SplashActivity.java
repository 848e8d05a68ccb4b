/*
 * First screen of the app. After injection, onCreate shows the splash layout and asks the
 * presenter for the business grades. The presenter then calls openActivity with a route path.
 * openActivity navigates to that path through ARouter and then finishes, so going back from the
 * next screen does not return here. The other view callbacks are empty.
 */
package com.belteto.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSplashActivityComponent;
import com.belteto.injector.module.SplashActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.SplashPresenter;
import com.belteto.mvp.view.SplashView;

import javax.inject.Inject;

/**
 * Launcher: stores the category tree, then the presenter names the next page (guide or main).
 */
public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter splashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This is the only work started here; leaving the splash depends on the presenter calling
        // openActivity.
        splashPresenter.getBusinessGrade();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerSplashActivityComponent
                .builder()
                .aPPComponent(appComponent)
                .splashActivityModule(new SplashActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return splashPresenter;
    }

    @Override
    public void openActivity(String name) {
        // name is used as an ARouter path, and finish below runs whatever this navigation does.
        ARouter.getInstance().build(name).navigation();
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState responseState) {

    }

    @Override
    public void dismissLoading() {

    }
}
