/*
 * Signs a user in by password, by SMS code when isQuickLogin returns true, or through WeChat or QQ
 * authorization. Password login and code requests first pass a captcha dialog. login and getCode
 * set isGetCode and account, then the captcha callback sends the matching presenter request. The
 * three captcha values are kept for a later code login. The presenter answers through the
 * LoginView methods, and a successful login stores a flag, posts a LoginEvent and leaves through
 * openNextPage. Screens started for REQUEST_LOGIN lead to that same exit when they return
 * RESULT_OK.
 */
package com.belteto.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.event.LoginEvent;
import com.belteto.commonlibs.utils.CountDownTimerUtils;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerLoginActivityComponent;
import com.belteto.injector.module.LoginActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.LoginPresenter;
import com.belteto.mvp.view.LoginView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :     登录（账号密码，验证码登录见 QuickLoginActivity，微信 QQ 第三方登录）
 * pageFlag 为 "main" 时登录后打开首页，否则关闭本页回到来处。
 */
@Route(path = "/activity/login")
public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * 注册页、验证码登录页登录成功后返回 RESULT_OK
     */
    private static final int REQUEST_LOGIN = 1001;

    @Inject
    LoginPresenter loginPresenter;
    @Autowired(name = "pageFlag")
    String pageFlag;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_quick_login)
    TextView tv_quick_login;
    private CountDownTimerUtils time;
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * Values from the last passed captcha; a code login sends them along with the code, and a null
     * challenge means no code was requested on this screen yet.
     */
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;
    /**
     * 验证通过后：true 发送验证码，false 账号密码登录
     */
    private boolean isGetCode = false;
    /**
     * The trimmed phone number taken when login or getCode is clicked; the captcha callback reads
     * this copy later, so edits made while the dialog is open are not sent.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // isQuickLogin picks both the title and, below, which input row is hidden.
        initActionBar(this, isQuickLogin() ? "短信登录" : "登录");
        // 验证码登录只显示验证码输入，账号密码登录只显示密码输入
        if (isQuickLogin()) {
            ll_password.setVisibility(View.GONE);
            tv_quick_login.setVisibility(View.GONE);
        } else {
            ll_code.setVisibility(View.GONE);
        }
        //初始化验证码60s
        time = new CountDownTimerUtils(60000, 1000, btn_get_code);
        // Created once per screen and reused for every captcha run; its results arrive through the
        // listener set below.
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.gtDologo("https://service.example/index.php/Home/ApiServerV2/validate",
                "https://service.example/index.php/Home/ApiServerV2/login", null);
        gt3GeetestUtils.setGtListener(new GT3GeetestUtilsBind.GT3Listener() {
            @Override
            public void gt3CloseDialog() {
                // Closing the dialog without passing counts as a failure and no request is sent.
                ToastUtils.showError("验证未通过 请重试", LoginActivity.this);
            }

            @Override
            public void gt3CancelDialog() {
            }

            @Override
            public void gt3DialogReady() {
            }

            @Override
            public void gt3FirstGo() {
            }

            @Override
            public void gt3FirstResult(JSONObject jsonObject) {
                Log.e("loginActivity", jsonObject.toString());
            }

            @Override
            public Map<String, String> captchaApi1() {
                Map<String, String> map = new HashMap<>();
                // Each captcha start sends the current time as "t", so consecutive requests carry
                // different values.
                map.put("t", "" + System.currentTimeMillis());
                return map;
            }

            @Override
            public boolean gtSetIsCustom() {
                return true;
            }

            @Override
            public void gt3GetDialogResult(String result) {
            }

            @Override
            public void gt3GetDialogResult(boolean stu, String result) {
                // When stu is false nothing is sent, and the user has to tap again to retry.
                if (stu) {
                    try {
                        JSONObject res_json = new JSONObject(result);
                        geetest_challenge = res_json.getString("geetest_challenge");
                        geetest_validate = res_json.getString("geetest_validate");
                        geetest_seccode = res_json.getString("geetest_seccode");
                        // The captcha dialog is finished before the request goes out.
                        gt3GeetestUtils.gt3TestFinish();
                        if (isGetCode) {
                            // The countdown on btn_get_code runs 60000 ms in 1000 ms steps and
                            // starts when the request is sent, not when the server confirms;
                            // getCode(ResponseState) stops it on failure.
                            time.start();
                            loginPresenter.getCode(account, geetest_challenge, geetest_validate, geetest_seccode);
                        } else {
                            // Password login sends an empty code with type "1"; the code login in
                            // login() sends an empty password with type "2".
                            loginPresenter.loginState(account, et_password.getText().toString(), "", "1",
                                    geetest_challenge, geetest_validate, geetest_seccode);
                        }
                    } catch (JSONException e) {
                        // A result missing any of the three keys ends here, and no request is
                        // sent.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void gereg_21() {
            }

            @Override
            public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
            }

            @Override
            public Map<String, String> gt3SecondResult() {
                return new HashMap<>();
            }

            @Override
            public void gt3DialogSuccessResult(String result) {
            }

            @Override
            public void gt3AjaxResult(String result) {
            }

            @Override
            public void gt3DialogOnError(String error) {
                // Pending captcha work is cancelled; a new tap starts a fresh captcha run.
                gt3GeetestUtils.cancelAllTask();
            }
        });
    }

    /**
     * 验证码登录页（QuickLoginActivity）返回 true
     */
    protected boolean isQuickLogin() {
        // A subclass overrides this to switch the screen to code login; onCreate and login both
        // call it, so it must return the same value throughout.
        return false;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerLoginActivityComponent.builder()
                .aPPComponent(appcomponent)
                .loginActivityModule(new LoginActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * One handler for all bound views, chosen by id. Register and code login are started for
     * REQUEST_LOGIN, so their RESULT_OK also closes this screen. The password reset screen is
     * started without a request code, so returning from it leaves this screen open.
     */
    @OnClick({R.id.bt_login, R.id.btn_get_code, R.id.tv_register, R.id.tv_quick_login, R.id.tv_forget_password,
            R.id.tv_wechat, R.id.tv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.tv_register:
                ARouter.getInstance()
                        .build("/activity/register")
                        .withString("phone", et_phone.getText().toString().trim())
                        .navigation(this, REQUEST_LOGIN);
                break;
            case R.id.tv_quick_login:
                ARouter.getInstance()
                        .build("/activity/quickLogin")
                        .withString("phone", et_phone.getText().toString().trim())
                        .navigation(this, REQUEST_LOGIN);
                break;
            case R.id.tv_forget_password:
                ARouter.getInstance()
                        .build("/activity/editpassword")
                        .navigation();
                break;
            case R.id.tv_wechat:
                // The flag, 0 for WeChat and 1 for QQ, comes back as loginFlag in loginINXStatus
                // to choose the dialog text.
                authorize(Wechat.Name, 0);//微信授权
                break;
            case R.id.tv_qq:
                authorize(QQ.Name, 1);//qq授权
                break;
        }
    }

    private void login() {
        account = et_phone.getText().toString().trim();
        // Only the length is checked, so any 11-character input passes, while "1380013800" (10
        // characters) is rejected.
        if (account.length() != 11) {
            ToastUtils.showError("请输入手机号", this);
            return;
        }
        if (isQuickLogin()) {
            String code = et_code.getText().toString().trim();
            // Code login opens no captcha here because one was passed when the code was requested,
            // and its values are reused.
            if (geetest_challenge == null) {
                ToastUtils.showError("请先获取验证码", this);
            } else if (code.length() != 4) {
                // Reached when the trimmed code is not exactly four characters long.
                ToastUtils.showError("请输入验证码", this);
            } else {
                loginPresenter.loginState(account, "", code, "2", geetest_challenge, geetest_validate, geetest_seccode);
            }
        } else if ("".equals(et_password.getText().toString())) {
            ToastUtils.showError("请输入密码", this);
        } else {
            isGetCode = false;
            // The login request is sent from the captcha callback, not here; isGetCode set to
            // false tells that callback to log in rather than request a code.
            gt3GeetestUtils.getGeetest(this);
            gt3GeetestUtils.setDialogTouch(true);
        }
    }

    private void getCode() {
        account = et_phone.getText().toString().trim();
        // Same 11-character rule as login; isGetCode set to true makes the captcha callback
        // request a code.
        if (account.length() == 11) {
            isGetCode = true;
            gt3GeetestUtils.getGeetest(this);
            gt3GeetestUtils.setDialogTouch(true);
        } else {
            ToastUtils.showError("请输入手机号", this);
        }
    }

    /**
     * 从第三方应用获取授权信息，openid 换取账号
     */
    private void authorize(String type, final int flag) {
        JShareInterface.authorize(type, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                // Only an AccessTokenInfo result carries an openid; any other response type is
                // ignored without a message.
                if (data instanceof AccessTokenInfo) {
                    String openid = ((AccessTokenInfo) data).getOpenid();
                    loginPresenter.getINXCodeInfo(openid, flag);
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                ToastUtils.showError("授权失败", LoginActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showError("已取消授权", LoginActivity.this);
            }
        });
    }

    /**
     * 登录成功：回到来处，pageFlag 为 "main" 时打开首页
     */
    private void openNextPage() {
        // The result is set before finish so the calling screen's onActivityResult sees RESULT_OK.
        setResult(Activity.RESULT_OK);
        if ("main".equals(pageFlag)) {
            ARouter.getInstance().build("/activity/main").navigation();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册或验证码登录已保存用户
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            // Covers registration, code login and the dialog's register button, all started with
            // REQUEST_LOGIN.
            openNextPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            // Stops the countdown so it no longer updates btn_get_code after the screen is
            // destroyed.
            time.cancel();
        }
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return loginPresenter;
    }

    @Override
    public void loginResultState(AdminUserInfo info) {
        // The flag is stored before the event is posted, so a subscriber that reads is_login sees
        // true.
        PrefUtils.setBoolean(this, "is_login", true);
        EventBus.getDefault().post(new LoginEvent());
        ToastUtils.showError("登录成功", this);
        openNextPage();
    }

    @Override
    public void getCode(ResponseState responseState) {
        dismissLoading();
        // A null flag counts as success. Only an explicit false stops the ticks and runs onFinish
        // at once, so the button ends its countdown without waiting out the 60 seconds.
        if (responseState.flag != null && !responseState.flag) {
            time.cancel();
            time.onFinish();
            ToastUtils.showError(responseState.error, this);
        } else {
            ToastUtils.showError("验证码已发送", this);
        }
    }

    @Override
    public void loginINX(AdminUserInfo info, int changeFlag) {
        // A linked third-party account takes the same success path as a password login; changeFlag
        // is not used here.
        loginResultState(info);
    }

    @Override
    public void loginINXStatus(AdminUserInfo info, int loginFlag) {
        // 第三方账号未绑定：注册新账号，或登录已有账号后在设置中绑定
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Both buttons close the dialog; only confirm opens registration, and the other
                // leaves the user here to log in.
                dialog.dismiss();
                if (confirm) {
                    // Started for REQUEST_LOGIN, so a successful registration closes this screen
                    // through onActivityResult.
                    ARouter.getInstance()
                            .build("/activity/register")
                            .withString("phone", et_phone.getText().toString().trim())
                            .navigation(LoginActivity.this, REQUEST_LOGIN);
                }
            }
        }).setTitle("提示")
                .setContent((loginFlag == 1 ? "该QQ" : "该微信") + "账号尚未绑定，请注册新账号，或登录已有账号后在设置中绑定")
                .setPositiveButton("注册")
                .setNegativeButton("登录绑定")
                .show();
    }

    @Override
    public void showLoadingDialog(String msg) {
        ToastUtils.showLoading(msg, this);
    }

    @Override
    public void dismissLoading() {
        // ToastUtils.dialog is a static field, so this dismisses whichever loading dialog
        // ToastUtils showed last.
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showError(msg, this);
    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {

    }
}
