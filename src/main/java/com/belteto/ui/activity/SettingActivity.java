/*
 * Shows the account settings screen, where the WeChat and QQ rows can be bound or unbound and the
 * other rows open further pages. At creation, a row is marked as bound if the share SDK already
 * holds an authorization for it. Binding runs JShareInterface.authorize and passes the returned
 * token and openid to the injected presenter; the view callbacks setData and setSaveQQCode then
 * close the shared ToastUtils loading dialog and confirm in a dialog. Unbinding asks for
 * confirmation, removes the SDK authorization, clears the row label and asks the presenter to
 * unbind, with the untie callbacks confirming. An int flag picks the platform-specific presenter
 * call and label: 0 for WeChat, 1 for QQ.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSettingComponent;
import com.belteto.injector.module.SettingActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.SettingPresenter;
import com.belteto.mvp.view.SettingView;

import javax.inject.Inject;

@Route(path = "/activity/setting")
public class SettingActivity extends BaseActivity implements SettingView {

    /**
     * Filled by inject(this) in initCustomerActivityComponent. The authorize and removeAuthorize
     * callbacks dereference it, so injection must have run before a row is tapped.
     */
    @Inject
    SettingPresenter settingPresenter;
    @BindView(R.id.line_wechat_state)
    TextView lineWechatState;
    @BindView(R.id.line_qq_state)
    TextView lineQqState;
    /**
     * Holds this activity so the logout branch can write PrefUtils values; onDestroy sets it back
     * to null.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mContext = this;
        initActionBar(this, "设置");
        // Initial labels come only from the SDK's local authorization state. A row with no
        // authorization keeps whatever text the layout gives it.
        if (JShareInterface.isAuthorize(Wechat.Name)){
            lineWechatState.setText("已绑定");
        }
        if (JShareInterface.isAuthorize(QQ.Name)){
            lineQqState.setText("已绑定");
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds this screen's Dagger component from the app component and a module that wraps
        // this activity as the view, then injects settingPresenter.
        DaggerSettingComponent.builder()
                .aPPComponent(appcomponent)
                .settingActivityModule(new SettingActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Each platform row toggles: if the SDK reports an authorization it offers to unbind,
     * otherwise it starts authorization behind a loading dialog.
     */
    @OnClick({R.id.line_wechat, R.id.line_qq})
    void lineClick(View view) {
        switch (view.getId()) {
            case R.id.line_wechat:
                if (JShareInterface.isAuthorize(Wechat.Name)) {
                    // Closes any loading dialog still held by ToastUtils before the confirmation
                    // dialog appears; the QQ branch skips this step.
                    if (ToastUtils.dialog!=null){
                        ToastUtils.dialog.dismiss();
                    }
                    new CommomDialog(this, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only the confirm button triggers removeAuthorize. Flag 0 sends the
                            // completion to the WeChat label and the WeChat untie call.
                            if (confirm) {
                                dialog.dismiss();
                                removeAuthorize(Wechat.Name, 0);
                            }
                        }
                    }).setTitle("提示")
                            .setContent("是否解除绑定的微信账号")
                            .setPositiveButton("确认")
                            .setNegativeButton("取消")
                            .show();
                } else {
                    // This loading dialog is closed later, by setData on success or by onError or
                    // onCancel in authorize.
                    ToastUtils.showLoading("绑定中", this);
                    authorize(Wechat.Name, 0);//微信授权
                }
                break;
            case R.id.line_qq:
                if (JShareInterface.isAuthorize(QQ.Name)) {
                    new CommomDialog(this, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                removeAuthorize(QQ.Name, 1);
                            }
                        }
                    }).setTitle("提示")
                            .setContent("是否解除绑定的QQ账号")
                            .setPositiveButton("确认")
                            .setNegativeButton("取消")
                            .show();
                } else {
                    ToastUtils.showLoading("绑定中", this);
                    authorize(QQ.Name, 1);//qq授权
                }
                break;

        }

    }

    /**
     * Maps each row id to an ARouter path. Any id not matched falls to the empty-page route.
     */
    @OnClick({R.id.edit_password, R.id.edit_payment_password, R.id.authentication, R.id.feedback, R.id.about,
            R.id.logout})
    void onClick(View view) {
        // Only the logout case sets isClose. It switches to task-clearing navigation and finishes
        // this activity.
        Boolean isClose = false;
        String page;
        switch (view.getId()) {
            case R.id.edit_password:
                page = "/activity/editpassword";
                break;
            case R.id.edit_payment_password:
                page = "/activity/editpaymentpassword";
                break;
            case R.id.authentication:
                page = "/activity/Authentication";
                break;
            case R.id.feedback:
                page = "/activity/feedback";
                break;
            case R.id.about:
                page = "/activity/about";
                break;
            case R.id.logout:
                page = "/activity/login";
                // Logout first resets the stored login state: is_login becomes false, the admin
                // user id becomes 0 and the token becomes an empty string.
                PrefUtils.setBoolean(mContext, "is_login", false);
                PrefUtils.setInt(mContext, Constant.ADMIN_USER_ID, 0);
                PrefUtils.setString(mContext, "admin_user_token", "");
                isClose = true;
                break;
            default:
                page = "/activity/empty";
                break;
        }
        if (isClose) {
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the login page
            // becomes the root; the pageFlag extra "main" is passed to it.
            ARouter.getInstance()
                    .build(page)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withString("pageFlag", "main")
                    .navigation();
            finish();
        } else {
            ARouter.getInstance()
                    .build(page)
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return settingPresenter;
    }

    /**
     * The SettingView display hooks here are left empty. This screen shows and hides its loading
     * state through ToastUtils instead.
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
     * Reports a successful WeChat bind. It closes the shared loading dialog, and the row label
     * changes to bound only when the user presses the dialog button.
     */
    @Override
    public void setData(ResponseState mResponseState) {
        ToastUtils.dialog.dismiss();
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                lineWechatState.setText("已绑定");
               dialog.dismiss();

            }
        }).setTitle("提示")
                .setContent("微信绑定成功")
                .setPositiveButton("确认")
                .show();
    }

    /**
     * Shows the unbind result for WeChat. The row label was already cleared in removeAuthorize
     * before the presenter call.
     */
    @Override
    public void setUntieEIXINCOdeData(ResponseState mResponseState) {
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("提示")
                .setContent("解绑成功")
                .setPositiveButton("确认")
                .show();

    }

    /**
     * QQ counterpart of setData: closes the loading dialog and sets the QQ label once the dialog
     * button is pressed.
     */
    @Override
    public void setSaveQQCode(ResponseState mResponseState) {
        ToastUtils.dialog.dismiss();
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                lineQqState.setText("已绑定");
                dialog.dismiss();
            }
        }).setTitle("提示")
                .setContent("QQ绑定成功")
                .setPositiveButton("确认")
                .show();
    }

    /**
     * Shows the QQ unbind result; the QQ label was already cleared in removeAuthorize.
     */
    @Override
    public void setUntieSaveQQCode(ResponseState mResponseState) {
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("提示")
                .setContent("解绑成功")
                .setPositiveButton("确认")
                .show();

    }

    /**
     * 从第三方应用获取授权信息
     *
     * @param type
     */
    private void authorize(String type, final int flag) {
        // Opens the platform's authorization through the SDK; the result arrives asynchronously in
        // one of the three listener methods.
        JShareInterface.authorize(type, new AuthListener() {

            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                // Only an AccessTokenInfo response is forwarded to the presenter; other response
                // types are not acted on.
                if (data instanceof AccessTokenInfo) {         //授权信息
                    String token = ((AccessTokenInfo) data).getToken();//token
                    String openid = ((AccessTokenInfo) data).getOpenid();//openid
                    data.getOriginData();
                    // Flag 0 passes token and openid to saveWEIXINCOde, and flag 1 passes them to
                    // saveQQCode. Any other value calls neither.
                    switch (flag) {
                        case 0://微信
                            settingPresenter.saveWEIXINCOde(token, openid);
                            break;
                        case 1://QQ
                            settingPresenter.saveQQCode(token, openid);
                            break;
                    }

                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                // Whatever the flag, an error closes the loading dialog opened in lineClick.
                switch (flag) {
                    default:
                        ToastUtils.dialog.dismiss();
                        break;
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // A cancelled authorization also closes the loading dialog opened in lineClick.
                switch (flag) {
                    default:
                        ToastUtils.dialog.dismiss();
                        break;
                }
            }

        });
    }

    /**
     * Removes the local SDK authorization first. Only on completion are the label cleared and the
     * presenter asked to unbind; error and cancel leave the label unchanged.
     */
    private void removeAuthorize(String type, final int flag) {
        JShareInterface.removeAuthorize(type, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {
                // Flag 0 clears the WeChat label and calls untieEIXINCOde. Flag 1 clears the QQ
                // label and calls untieSaveQQCode.
                switch (flag) {
                    case 0://微信
                        lineWechatState.setText("");
                        settingPresenter.untieEIXINCOde();
                        break;
                    case 1://QQ
                        lineQqState.setText("");
                        settingPresenter.untieSaveQQCode();
                        break;
                }
            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

}
