/*
 * Collects a question title and remark, refuses to submit without a title, and passes both to the
 * presenter. When the presenter reports back through submitState, it shows a dialog whose button
 * closes the screen. Injection happens in initCustomerActivityComponent, and the ButterKnife-bound
 * fields are ready after onCreate's bind call.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerQuestionActivityComponent;
import com.belteto.injector.module.QuestionActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.QuestionPresenter;
import com.belteto.mvp.view.QuestionView;

import javax.inject.Inject;

@Route(path = "/activity/question")
public class QuestionActivity extends BaseActivity implements QuestionView {
    @BindView(R.id.question_title)
    EditText question_title;
    @BindView(R.id.question_remark)
    EditText question_remark;
    @Inject
    QuestionPresenter questionPresenter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        mContext = this;
        initActionBar(this, "创业提问");
        // The submit button is wired by hand here, while the text fields come from ButterKnife.
        findViewById(R.id.question_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDataOnClick();
            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the component from the app-wide component plus a module that holds this view,
        // then injects questionPresenter.
        DaggerQuestionActivityComponent
                .builder()
                .aPPComponent(appcomponent)
                .questionActivityModule(new QuestionActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Both fields are trimmed, so a title of only spaces counts as empty and only shows an error
     * toast. The remark may be empty and is still sent.
     */
    private void saveDataOnClick() {
        String question_title_str = question_title.getText().toString().trim();
        String question_remark_str = question_remark.getText().toString().trim();
        if ("".equals(question_title_str)) {
            ToastUtils.showError("请输入问题", mContext);
        } else {
            // The presenter takes the remark first and the title second; keep this order if the
            // signature changes.
            questionPresenter.submitContent(question_remark_str, question_title_str);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return questionPresenter;
    }

    @Override
    public void showLoadingDialog(String dialogMsg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String emptyMsg) {

    }

    @Override
    public void setUploadResult(ResponseState _mResponseState) {

    }

    /**
     * Shows the success dialog without looking at the ResponseState. The listener ignores the
     * confirm flag, so closing it either way dismisses the dialog and finishes the activity.
     */
    @Override
    public void submitState(ResponseState _mResponseState) {
        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                finish();
            }
        }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();
    }
}
