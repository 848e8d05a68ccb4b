/*
 * Shows a startup-assistance screen that first asks the presenter whether the user has already
 * applied, then displays either a notice panel or an application form, and submits the form after
 * local checks. onCreate sets the loading state and starts the status request; the presenter
 * answers through the AssistanceView callbacks, which pick a panel and move loadDataLayout to
 * success, empty or error. The submit button runs saveDataOnClick, which validates the five text
 * fields and passes them to saveGrubstake on the presenter. The presenter's reply opens a dialog
 * that closes the screen.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAssistanceComponent;
import com.belteto.injector.module.AssistanceActivityModule;
import com.belteto.mvp.presenter.AssistancePresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AssistanceView;

import javax.inject.Inject;

//创业援助
@Route(path = "/activity/assistance")
public class AssistanceActivity extends BaseActivity implements AssistanceView {

    /**
     * Form inputs that saveDataOnClick reads and trims; ButterKnife.bind in onCreate fills these
     * fields.
     */
    @BindView(R.id.assistance_title)
    TextView assistance_title;
    @BindView(R.id.assistance_content)
    TextView assistance_content;
    @BindView(R.id.assistance_capital)
    TextView assistance_capital;
    @BindView(R.id.assistance_name)
    TextView assistance_name;
    @BindView(R.id.assistance_phone)
    TextView assistance_phone;
    /**
     * getGrubstakeUserState makes exactly one of these two panels visible, and this class never
     * hides either of them.
     */
    @BindView(R.id.ll_assistance_tips)
    LinearLayout ll_assistance_tips;
    @BindView(R.id.ll_assistance_content)
    LinearLayout ll_assistance_content;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * Set by initCustomerActivityComponent and null until then, so it must be injected before
     * onCreate calls the presenter.
     */
    @Inject
    AssistancePresenter assistancePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up every bound
        // view in it and fails if one is missing.
        setContentView(R.layout.activity_assistance);
        ButterKnife.bind(this);

        initActionBar(this, "创业援助");

        // 10: loading
        loadDataLayout.setStatus(10);
        // The answer comes back through getGrubstakeUserState, showErrorMsg or showEmptyMsg, and
        // each of these replaces the loading state set above.
        assistancePresenter.getGrubstakeUserState();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // Builds this screen's component from the app-wide one plus a module that holds this
        // activity as the view, then injects assistancePresenter.
        DaggerAssistanceComponent.builder()
                .aPPComponent(appComponent)
                .assistanceActivityModule(new AssistanceActivityModule(this)).build().inject(this);
    }

    @OnClick(R.id.assistance_determine)
    void saveDataOnClick(View view) {
        String assistance_title_str = assistance_title.getText().toString().trim();
        String assistance_content_str = assistance_content.getText().toString().trim();
        String assistance_capital_str = assistance_capital.getText().toString().trim();
        String assistance_name_str = assistance_name.getText().toString().trim();
        String assistance_phone_str = assistance_phone.getText().toString().trim();
        String errorInfo = "";
        // Checks run in field order and stop at the first failure, so only one message is shown.
        // For example, an empty title and an empty phone report only the title.
        if ("".equals(assistance_title_str)) {
            errorInfo = "项目名称不能为空";
        } else if ("".equals(assistance_content_str)) {
            errorInfo = "项目内容不能为空";
        } else if ("".equals(assistance_capital_str)) {
            errorInfo = "项目资金不能为空";
        } else if ("".equals(assistance_name_str)) {
            errorInfo = "您的名称不能为空";
        } else if ("".equals(assistance_phone_str) || assistance_phone_str.length() != 11) {
            errorInfo = "您的联系方式输入有误！";
        }

        // errorInfo keeps its initial value only when every check passed.
        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, this);
            return;
        }

        // The values are sent trimmed, and the presenter's reply arrives in saveGrubstake.
        assistancePresenter.saveGrubstake(assistance_title_str,
                assistance_content_str, assistance_capital_str, assistance_name_str, assistance_phone_str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return assistancePresenter;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // 13: error
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        // 12: empty
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void getGrubstakeUserState(ResponseState mResponseState) {
        // String.valueOf compares the flag as text, so only a value that prints as false shows the
        // notice panel. Anything else, including null, shows the form.
        if ("false".equals(String.valueOf(mResponseState.flag))) {
            ll_assistance_tips.setVisibility(View.VISIBLE);
            // The hotline comes from the stored customer preference, falling back to the fixed
            // default when none is saved.
            tv_tips.setText("您的提交已经成功提交，我们会尽快与您取得联系。客服热线：" + PrefUtils.getString(this, "customer", "0000-5550100"));
            tv_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    platformService();
                }
            });
        } else {
            ll_assistance_content.setVisibility(View.VISIBLE);
        }
        // 11: success
        loadDataLayout.setStatus(11);
    }

    @Override
    public void saveGrubstake(ResponseState mResponseState) {
        // Every close, confirmed or not, dismisses the dialog and finishes the activity; the
        // response contents are not read.
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                finish();
            }
        }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();

    }
}
