/*
 * Sign-up screen for one project. onCreate binds the views, lets ARouter fill projectJson, parses
 * it with fastjson into a Project, and fills the project, business and user rows. The user's name
 * and phone come from the presenter's stored user info and stay as the layout set them when that
 * lookup returns null. The save button shows a loading toast and asks the presenter to sign up.
 * The presenter answers through setResult, which closes the loading dialog and then shows either a
 * confirm dialog that finishes the activity or the error. The two phone rows start the platform
 * service call or dial the business number.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSignUpComponent;
import com.belteto.injector.module.SignUpActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.SignUpPresenter;
import com.belteto.mvp.view.SignUpView;

import javax.inject.Inject;

/**
 * 报名学习：项目详情页带来的项目（projectJson），显示项目、商家和我的姓名电话；
 * 提交报名，或拨打平台客服、商家电话。
 */
@Route(path = "/activity/signup")
public class SignUpActivity extends BaseActivity implements SignUpView {

    @Inject
    SignUpPresenter signUpPresenter;

    @Autowired(name = "projectJson")
    String projectJson;

    @BindView(R.id.sign_project)
    TextView sign_project;
    @BindView(R.id.tv_business_name)
    TextView tv_business_name;
    @BindView(R.id.sign_name)
    TextView sign_name;
    @BindView(R.id.sign_phone)
    TextView sign_phone;
    @BindView(R.id.tv_business_phone)
    TextView tv_business_phone;

    private Project project;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // bind comes after setContentView so the ids resolve, and before the setText calls below
        // that use the bound views.
        ButterKnife.bind(this);
        // Must come before parseObject, since projectJson is set only by this injection.
        ARouter.getInstance().inject(this);
        initActionBar(this, "报名学习");

        // project is kept in a field because saveData later reads its id and business_phone.
        project = JSON.parseObject(projectJson, Project.class);
        sign_project.setText(project.title);
        tv_business_name.setText(project.business_name);
        tv_business_phone.setText(project.business_phone);
        // The user info is looked up by the id the presenter returns for this context, and a null
        // result skips the name and phone rows.
        AdminUserInfo adminUserInfo = signUpPresenter.getUserInfo(signUpPresenter.getUserId(this));
        if (adminUserInfo != null) {
            sign_name.setText(adminUserInfo.real_name);
            sign_phone.setText(adminUserInfo.account);
        }
    }

    /**
     * One handler serves three ids, and a click from any other id falls through the switch without
     * effect.
     */
    @OnClick({R.id.sign_save, R.id.ll_service_phone, R.id.ll_business_phone})
    public void saveData(View view) {
        switch (view.getId()) {
            case R.id.sign_save:
                ToastUtils.showLoading("提交中...", this);
                // The project id is sent with an empty second argument. The answer arrives in
                // setResult, which closes the loading shown just above.
                signUpPresenter.signUp(project.id, "");
                break;
            case R.id.ll_service_phone:
                platformService();
                break;
            case R.id.ll_business_phone:
                // Dials the same business phone value that tv_business_phone shows.
                dial(project.business_phone);
                break;
        }
    }

    /**
     * 报名结果：成功时提示后关闭页面，已报名等情况显示服务器给的原因
     */
    @Override
    public void setResult(ResponseState responseState) {
        // The shared loading dialog is closed first, on both success and failure.
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
        // flag is a Boolean that can be null. The null check avoids unboxing null and counts a
        // missing flag as failure.
        if (responseState.flag != null && responseState.flag) {
            new CommomDialog(this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    // The page closes only after the user confirms, so the success message stays
                    // on screen until then.
                    SignUpActivity.this.finish();
                }
            }).setTitle("提示").setContent("报名成功，请耐心等待培训通知").setPositiveButton("确定").show();
        } else {
            // Falls back to a fixed message when the server sends no error text.
            ToastUtils.showError(responseState.error == null ? "报名失败" : responseState.error, this);
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerSignUpComponent.builder()
                .aPPComponent(appComponent)
                .signUpActivityModule(new SignUpActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return signUpPresenter;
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
