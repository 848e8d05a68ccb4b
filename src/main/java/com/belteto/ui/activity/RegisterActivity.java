/*
 * Registers a user in two server steps guarded by a captcha. The get-code button opens the captcha
 * dialog for an 11-digit phone. A passed captcha stores its three tokens, starts the button
 * countdown and asks the presenter to send the SMS code. The register button checks the form and
 * sends it with the same tokens, and the presenter answers in getCode and loginResultState. A
 * successful registration stores the logged-in flag, posts a LoginEvent and finishes with
 * RESULT_OK.
 */
package com.belteto.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerRegisterActivityComponent;
import com.belteto.injector.module.RegisterActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.RegisterPresenter;
import com.belteto.mvp.view.RegisterView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :     注册：验证 → 短信验证码（registerCode）→ 手机号、密码、验证码、真实姓名（register），
 * 成功后即为登录状态，返回登录页（RESULT_OK）。
 */
@Route(path = "/activity/register")
public class RegisterActivity extends BaseActivity implements RegisterView {

    /**
     * Injected in initCustomerActivityComponent, and handed to the base class through
     * getCurrentPresenter.
     */
    @Inject
    RegisterPresenter registerPresenter;
    /**
     * Optional phone set by ARouter inject, used only to prefill et_phone.
     */
    @Autowired(name = "phone")
    String phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    /**
     * Also the view that the countdown in time drives.
     */
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    /**
     * Created in onCreate, and cancelled in onDestroy and when the code request fails.
     */
    private CountDownTimerUtils time;
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * Tokens from the last passed captcha. They stay null until one passes, which register checks
     * before sending.
     */
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binds the @BindView fields that the prefill below needs.
        ButterKnife.bind(this);
        // Fills phone, so it must come before the check below.
        ARouter.getInstance().inject(this);
        initActionBar(this, "注册");
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(phone);
        }
        //初始化验证码60s
        time = new CountDownTimerUtils(60000, 1000, btn_get_code);
        // Gives the captcha helper its two server endpoints; the listener below handles its
        // callbacks.
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.gtDologo("https://service.example/index.php/Home/ApiServerV2/validate",
                "https://service.example/index.php/Home/ApiServerV2/login", null);
        gt3GeetestUtils.setGtListener(new GT3GeetestUtilsBind.GT3Listener() {
            @Override
            public void gt3CloseDialog() {
                // Closing the captcha dialog without passing shows a retry message.
                ToastUtils.showError("验证未通过 请重试", RegisterActivity.this);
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
                // The first captcha response is only logged.
                Log.e("registerActivity", jsonObject.toString());
            }

            @Override
            public Map<String, String> captchaApi1() {
                Map<String, String> map = new HashMap<>();
                // Sends the current time in milliseconds as parameter t.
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
                // Only a passed captcha (stu true) goes on; a failed one does nothing here.
                if (stu) {
                    try {
                        // getString throws JSONException for a missing key, which skips the
                        // countdown and the code request.
                        JSONObject res_json = new JSONObject(result);
                        geetest_challenge = res_json.getString("geetest_challenge");
                        geetest_validate = res_json.getString("geetest_validate");
                        geetest_seccode = res_json.getString("geetest_seccode");
                        gt3GeetestUtils.gt3TestFinish();
                        // The countdown starts before the server answers; getCode stops it again
                        // on failure.
                        time.start();
                        registerPresenter.getCode(et_phone.getText().toString().trim(),
                                geetest_challenge, geetest_validate, geetest_seccode);
                    } catch (JSONException e) {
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
                gt3GeetestUtils.cancelAllTask();
            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerRegisterActivityComponent.builder()
                .aPPComponent(appcomponent)
                .registerActivityModule(new RegisterActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_get_code, R.id.bt_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Only a phone of exactly 11 characters after trim opens the captcha; its digits
                // are not checked.
                if (et_phone.getText().toString().trim().length() == 11) {
                    gt3GeetestUtils.getGeetest(this);
                    gt3GeetestUtils.setDialogTouch(true);
                } else {
                    ToastUtils.showError("请输入手机号", this);
                }
                break;
            case R.id.bt_register:
                register();
                break;
        }
    }

    private void register() {
        String phoneStr = et_phone.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String realName = et_real_name.getText().toString().trim();
        String errorInfo = "";
        // Checks run in order and only the first failure is shown. For example, a 4-digit code
        // with a 5-character password reports the password.
        if (phoneStr.length() != 11) {
            errorInfo = "请输入手机号";
        } else if (geetest_challenge == null) {
            errorInfo = "请先获取验证码";
        } else if (code.length() != 4) {
            errorInfo = "请输入验证码";
        } else if (password.length() < 6) {
            errorInfo = "密码长度请大于等于6位";
        } else if ("".equals(realName)) {
            errorInfo = "请输入真实姓名";
        }
        // An empty errorInfo means every check passed.
        if (!"".equals(errorInfo)) {
            ToastUtils.showError(errorInfo, this);
        } else {
            // The captcha tokens are sent again together with the registration.
            registerPresenter.registerState(phoneStr, password, code, realName,
                    geetest_challenge, geetest_validate, geetest_seccode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button once the screen is gone.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return registerPresenter;
    }

    @Override
    public void loginResultState(AdminUserInfo info) {
        // Only the string "false" in flag means failure; any other value, including null, counts
        // as success.
        if ("false".equals(info.flag)) {
            ToastUtils.showError("注册失败，请检查手机号和验证码", this);
        } else {
            // Stores the logged-in state, then tells subscribers through EventBus before the
            // screen closes.
            PrefUtils.setBoolean(this, "is_login", true);
            EventBus.getDefault().post(new LoginEvent());
            ToastUtils.showError("注册成功", this);
            // RESULT_OK lets the opening screen see that registration succeeded.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void getCode(ResponseState responseState) {
        // Only an explicit false counts as a failure; a null flag is treated as sent.
        if (responseState.flag != null && !responseState.flag) {
            // onFinish is called by hand because cancel alone does not run it, so the button gets
            // its finished state at once.
            time.cancel();
            time.onFinish();
            ToastUtils.showError(responseState.error, this);
        } else {
            ToastUtils.showError("验证码已发送", this);
        }
    }

    /**
     * Loading, error, empty and upload callbacks have no effect on this screen.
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
