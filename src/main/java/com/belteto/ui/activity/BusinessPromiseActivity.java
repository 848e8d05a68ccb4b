/*
 * Screen for editing the partner's promise text. On creation it shows tips text from preferences
 * and fills the editor with the business_promise of the user the presenter looks up. Submitting
 * rejects blank input and otherwise passes the trimmed text to the presenter. The presenter calls
 * setResult on success, which shows a confirmation dialog whose button closes the screen.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBusinessPromiseComponent;
import com.belteto.injector.module.BusinessPromiseActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.BusinessPromisePresenter;
import com.belteto.mvp.view.BusinessPromiseView;

import javax.inject.Inject;

@Route(path = "/activity/businesspromise")
public class BusinessPromiseActivity extends BaseActivity implements BusinessPromiseView {

    @Inject
    BusinessPromisePresenter businessPromisePresenter;

    @BindView(R.id.et_info)
    MyEditText et_info;

    @BindView(R.id.tv_business_chengnuo)
    TextView tv_business_chengnuo;

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerBusinessPromiseComponent.builder()
                .aPPComponent(appcomponent)
                .businessPromiseActivityModule(new BusinessPromiseActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_promise);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initActionBar(this, "合作商承诺");

        // The presenter works out the user id from this context and returns that user's record;
        // its business_promise fills the editor.
        AdminUserInfo adminUserInfo = businessPromisePresenter.getUserInfo(businessPromisePresenter.getUserId(this));

        // Tips text is read from preferences under chengnuo_tips, defaulting to empty when unset.
        tv_business_chengnuo.setText(""+PrefUtils.getString(this,"chengnuo_tips",""));
        et_info.setText(""+adminUserInfo.business_promise);
    }

    @OnClick({R.id.bt_submit})
    void saveData(View v) {
        // The empty check and the saved value both use the trimmed text.
        if("".equals(et_info.getText().toString().trim())){
            ToastUtils.showError("承诺不能为空",BusinessPromiseActivity.this);
            return;
        }

        // The text is trimmed again here, so "  abc " is saved as "abc".
        businessPromisePresenter.saveData(et_info.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return businessPromisePresenter;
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

    @Override
    public void setResult(AdminUserInfo info) {
        new CommomDialog(BusinessPromiseActivity.this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                finish();
            }
        }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();
    }
}
