/*
 * Takes the phone from the launching intent, sends it with the password entered on the
 * PasswordView to the presenter, and on success shows a dialog whose button closes the screen.
 * Dagger fills the presenter through initCustomerActivityComponent, and getCurrentPresenter hands
 * it to BaseActivity.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.OnPasswordInputFinish;
import com.belteto.commonlibs.widget.PasswordView;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerConfirmEditPaymentPasswordComponent;
import com.belteto.injector.module.ConfirmEditPaymentPasswordActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.ConfirmEditPaymentPasswordPresenter;
import com.belteto.mvp.view.ConfirmEditPaymentPasswordView;

import javax.inject.Inject;

/**
 * 设置支付密码 (step 2 of the reset): the phone checked in step 1 comes as the "phone" extra; the
 * new six-digit payment password is typed on the PasswordView's keypad and saved as soon as the
 * sixth digit is in.
 */
@Route(path = "/activity/confirmeditpaymentpassword")
public class ConfirmEditPaymentPasswordActivity extends BaseActivity implements ConfirmEditPaymentPasswordView {
    @Inject
    ConfirmEditPaymentPasswordPresenter confirmEditPaymentPasswordPresenter;
    /**
     * Read once in onCreate and sent with every password attempt.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_edit_payment_password);
        initActionBar(this, "设置支付密码");
        // The intent must carry a "phone" extra; toString turns whatever type was stored into
        // text.
        account = getIntent().getExtras().get("phone").toString();
        PasswordView pwdView = (PasswordView) findViewById(R.id.pwd_view);
        // The PasswordView calls this once input is complete, passing the whole password as one
        // string.
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                confirmEditPaymentPasswordPresenter.editPaymentPassword(account, password);
            }
        });
        // The keypad's cancel image leaves the screen without saving.
        pwdView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds this screen's component from the app-wide one plus a module holding this activity
        // as its view, then injects this activity's fields.
        DaggerConfirmEditPaymentPasswordComponent.builder()
                .aPPComponent(appcomponent)
                .confirmEditPaymentPasswordActivityModule(new ConfirmEditPaymentPasswordActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return confirmEditPaymentPasswordPresenter;
    }

    /**
     * This and the next three callbacks are empty, so loading, error and empty states show nothing
     * on this screen.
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

    /**
     * The dialog's only button closes both the dialog and this activity.
     */
    @Override
    public void loadResult() {
        new CommomDialog(ConfirmEditPaymentPasswordActivity.this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                // The qualified this is needed because a plain this inside the listener refers to
                // the anonymous class.
                ConfirmEditPaymentPasswordActivity.this.finish();
            }
        }).setTitle("提示").setContent("支付密码设置成功").setPositiveButton("确定").show();
    }
}
