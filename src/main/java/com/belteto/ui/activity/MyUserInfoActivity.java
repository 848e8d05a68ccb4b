/*
 * Shows one recommended customer's details read-only. onCreate parses the guestUserInfo extra into
 * a Guest and copies its fields into text views. The close-reason row is shown only for state "9".
 * The presenter is injected but never called here, and the view callbacks are left empty.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMyUserInfoComponent;
import com.belteto.injector.module.MyUserInfoActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MyUserInfoPresenter;
import com.belteto.mvp.view.MyUserInfoView;

import javax.inject.Inject;

/**
 * 客户详情：我推荐的一位客户，由客户列表把整行 JSON 放在 guestUserInfo 里带过来。
 */
@Route(path = "/activity/myuserinfo")
public class MyUserInfoActivity extends BaseActivity implements MyUserInfoView {

    /**
     * Injected in initCustomerActivityComponent and returned to the base class; this screen makes
     * no calls on it.
     */
    @Inject
    MyUserInfoPresenter myUserInfoPresenter;

    /**
     * Raw JSON text set by ARouter inject, parsed once in onCreate.
     */
    @Autowired(name = "guestUserInfo")
    String guestUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info);
        // Must come before the parse below, which reads guestUserInfo.
        ARouter.getInstance().inject(this);
        initActionBar(this, "客户详情");

        // Callers must pass the customer's JSON in guestUserInfo; every value shown below comes
        // from this one parse.
        Guest guest = JSON.parseObject(guestUserInfo, Guest.class);
        ((TextView) findViewById(R.id.tv_guest_name)).setText(guest.name);
        ((TextView) findViewById(R.id.tv_guest_phone)).setText(guest.phone);
        ((TextView) findViewById(R.id.tv_project_title)).setText(guest.project_title);
        ((TextView) findViewById(R.id.tv_business_title)).setText(guest.business_title);
        ((TextView) findViewById(R.id.tv_state)).setText(guest.state_name);
        ((TextView) findViewById(R.id.tv_date)).setText(guest.format_date);
        ((TextView) findViewById(R.id.tv_remarks)).setText(guest.remarks);
        // 只有已关闭的客户有关闭原因
        TextView closeInfo = (TextView) findViewById(R.id.tv_close_info);
        // For example, state "9" fills tv_close_info and shows its row, and state "1" hides the
        // row without setting the text.
        if ("9".equals(guest.state)) {
            closeInfo.setText(guest.close_info);
            findViewById(R.id.ll_close_info).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden row leaves no gap.
            findViewById(R.id.ll_close_info).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerMyUserInfoComponent.builder().aPPComponent(appComponent).myUserInfoActivityModule(new MyUserInfoActivityModule(this)).build().inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return myUserInfoPresenter;
    }

    /**
     * Loading, error, empty and upload callbacks have nothing to show on this screen.
     */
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
