/*
 * Second step of a password change: the account comes from the "phone" intent extra and the new
 * password from a single field. The submit button is enabled and coloured blue only while the
 * field holds more than five characters. Submitting checks the trimmed text again, then hands
 * account and password to the presenter, whose success callback loadResult shows a confirmation
 * dialog that closes the activity.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerConfirmEditPasswordComponent;
import com.belteto.injector.module.ConfirmEditPasswordActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.ConfirmEditPasswordPresenter;
import com.belteto.mvp.view.ConfirmEditPasswordView;

import javax.inject.Inject;

@Route(path = "/activity/confirmeditpassword")
public class ConfirmEditPasswordActivity extends BaseActivity implements ConfirmEditPasswordView {
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.et_password)
    EditText et_password;
    @Inject
    ConfirmEditPasswordPresenter confirmEditPasswordPresenter;
    /**
     * Set from the "phone" extra in onCreate and sent with the new password.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_edit_password);
        ButterKnife.bind(this);
        initActionBar(this, "修改密码");
        account = getIntent().getExtras().get("phone").toString();
        // Starts disabled and grey because the field is empty.
        bt_submit.setEnabled(false);
        bt_submit.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_500));
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check uses the untrimmed length, so "  abcd  " (8 characters) enables the
                // button.
                if (et_password.getText().toString().length() > 5) {
                    bt_submit.setBackgroundColor(ContextCompat.getColor(ConfirmEditPasswordActivity.this, R.color.blue_03A9F4));
                    bt_submit.setEnabled(true);
                } else {
                    bt_submit.setBackgroundColor(ContextCompat.getColor(ConfirmEditPasswordActivity.this, R.color.grey_500));
                    bt_submit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Dagger builds the component with this activity in the module and injects
        // confirmEditPasswordPresenter.
        DaggerConfirmEditPasswordComponent.builder()
                .aPPComponent(appcomponent)
                .confirmEditPasswordActivityModule(new ConfirmEditPasswordActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.bt_submit)//点击事件
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        String edit_password_str = et_password.getText().toString().trim();
        String errorInfo = "";
        // The trimmed text is checked here, so "  abcd  " becomes "abcd" (4 characters) and shows
        // the length error instead of submitting.
        if ("".equals(edit_password_str) || edit_password_str.length() < 6) {
            errorInfo = "密码长度请大于等于6位";
        }
        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, this);
        } else {
            // The trimmed password is sent; success comes back through loadResult.
            confirmEditPasswordPresenter.editPassword(account, edit_password_str);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return confirmEditPasswordPresenter;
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
    public void loadResult() {
        new CommomDialog(ConfirmEditPasswordActivity.this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                // Closing the success dialog also finishes the activity, ending the password
                // change.
                ConfirmEditPasswordActivity.this.finish();
            }
        }).setTitle("提示").setContent("修改成功").setPositiveButton("确定").show();
    }
}
