/*
 * Runs a full-screen guide made of two stacked banners: a background banner with three images and
 * a foreground banner with three blank pages that carry the enter and skip controls. onCreate
 * calls initView, setListener and processLogic in that order. setListener uses the foreground
 * banner that initView looked up, so this order matters. Pressing enter or skip starts the
 * activity class returned by the presenter's getFirstState and closes the guide.
 */
package com.belteto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerGuideComponent;
import com.belteto.injector.module.GuideActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.GuidePresenter;
import com.belteto.mvp.view.GuideView;

import javax.inject.Inject;

@Route(path = "/activity/guide")
public class GuideActivity extends BaseActivity implements GuideView {

    @Inject
    GuidePresenter guidePresenter;

    private BGABanner mBackgroundBanner;
    private BGABanner mForegroundBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();
        setListener();
        processLogic();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerGuideComponent
                .builder()
                .aPPComponent(appComponent)
                .guideActivityModule(new GuideActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return guidePresenter;
    }

    /**
     * 初始化相关数控件
     */
    private void initView() {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_guide);
        mBackgroundBanner = (BGABanner) findViewById(R.id.banner_guide_background);
        mForegroundBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);
    }

    /**
     * 设置相关监听器
     */
    private void setListener() {
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.ll_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // getFirstState supplies the target class for the Intent. finish() then removes
                // the guide, so Back does not return to it.
                startActivity(new Intent(GuideActivity.this, guidePresenter.getFirstState()));
                finish();
            }
        });
    }

    /**
     * 处理相关业务逻辑
     */
    private void processLogic() {
        // 初始化引导页的数据
        mBackgroundBanner.setData(new int[]{R.drawable.first_1, R.drawable.first_2, R.drawable.first_3});
        // The foreground has the same page count as the background, three, so its enter and skip
        // controls page along with the three background images.
        mForegroundBanner.setData(new int[]{R.drawable.kongbai, R.drawable.kongbai, R.drawable.kongbai});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the white background resource is applied again each time the
        // activity returns to the foreground.
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {

    }
}
