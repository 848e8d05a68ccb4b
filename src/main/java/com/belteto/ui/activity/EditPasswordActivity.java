/*
 * First step of a password reset: the user enters a phone number, passes a Geetest captcha, has a
 * verification code requested through the presenter, and can continue only while the same number
 * is still in the field. A get-code click runs timeStart, which opens the captcha. The listener's
 * successful dialog result stores the number in old_phone, starts the countdown and calls getCode.
 * The presenter's reply to setCode sets isUserRegister, which the code-field watcher reads to
 * enable Next. nextActivity then compares the field with old_phone before routing onward with that
 * number.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.CountDownTimerUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerEditPasswordComponent;
import com.belteto.injector.module.EditPasswordActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.EditPasswordPresenter;
import com.belteto.mvp.view.EditPasswordView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :     重置密码第一步
 */
@Route(path = "/activity/editpassword")
public class EditPasswordActivity extends BaseActivity implements EditPasswordView {

    /**
     * Set by the component built in initCustomerActivityComponent; onCreate calls it directly with
     * no null check, so injection must already have happened.
     */
    @Inject
    EditPasswordPresenter editPasswordPresenter;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    /**
     * Countdown bound to the get-code button; created in onCreate, started only after a passed
     * captcha, cancelled and cleared in onDestroy.
     */
    private CountDownTimerUtils time;
    /**
     * Captcha helper whose listener carries the flow from a passed captcha to the code request.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * The three geetest_ values are parsed from a successful captcha result and sent with the
     * phone to getCode; each new pass overwrites them.
     */
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;
    /**
     * Written only by setCode from the server reply; false until a reply arrives, and it gates the
     * Next button.
     */
    private boolean isUserRegister = false;
    /**
     * Trimmed phone text, refreshed by both timeStart and nextActivity.
     */
    private String phone;
    /**
     * Number the last code was requested for; null until the first successful captcha, so
     * nextActivity refuses every number before then.
     */
    private String old_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        initActionBar(this, "重置密码");
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        // Configures the helper with two server endpoints once, before timeStart can open a
        // captcha.
        gt3GeetestUtils.gtDologo("https://service.example/index.php/Home/ApiServerV2/validate",
                "https://service.example/index.php/Home/ApiServerV2/login", null);
        //初始化验证码60s
        time = new CountDownTimerUtils(60000, 1000, btn_get_code);
        // A userId of 0 skips the user lookup and leaves the phone field editable; otherwise user
        // info is requested, and setUserInfo fills and locks the field.
        int userId = editPasswordPresenter.getUserId(this);
        if (userId != 0) {
            editPasswordPresenter.getUserInfo();
        }
        // Next starts disabled and grey; only the code watcher below can turn it on.
        bt_next.setEnabled(false);
        bt_next.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_500));
        // Only afterTextChanged does any work; TextWatcher requires the other two callbacks, which
        // are left empty.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only when the code has 4 characters, setCode has accepted the
                // phone, and the phone field has 11 characters, and turned off otherwise. The check runs only when the code
                // text changes, so editing the phone alone does not re-evaluate it.
                if (et_code.getText().toString().length() == 4 && isUserRegister && et_phone.getText().toString().length() == 11) {
                    bt_next.setBackgroundColor(ContextCompat.getColor(EditPasswordActivity.this, R.color.blue_03A9F4));
                    bt_next.setEnabled(true);
                } else {
                    bt_next.setBackgroundColor(ContextCompat.getColor(EditPasswordActivity.this, R.color.grey_500));
                    bt_next.setEnabled(false);
                }
            }
        });
        // Of the listener callbacks, only close, first result, the boolean dialog result and error
        // have effects, besides the values returned by captchaApi1, gtSetIsCustom and
        // gt3SecondResult.
        gt3GeetestUtils.setGtListener(new GT3GeetestUtilsBind.GT3Listener() {
            @Override
            public void gt3CloseDialog() {
                // Closing the dialog shows a retry error; no code is requested and the countdown
                // does not start.
                ToastUtils.showError("验证未通过 请重试", EditPasswordActivity.this);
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
                // Logs the first-step response at error level under the tag loginActivity.
                Log.e("loginActivity", jsonObject.toString());
            }

            @Override
            public Map<String, String> captchaApi1() {
                // Supplies one entry, t, set to the current time in milliseconds, so each captcha
                // start sends a different value.
                Map<String, String> map = new HashMap<>();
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
                // A false status ends here without any message.
                if (stu) {
                    try {
                        // All three keys are required: the constructor or getString throws on bad
                        // JSON or a missing key, and the catch then only prints the trace, so
                        // there is no finish, no countdown and no code request.
                        JSONObject res_json = new JSONObject(result);

                        geetest_challenge = res_json.getString("geetest_challenge");
                        geetest_validate = res_json.getString("geetest_validate");
                        geetest_seccode = res_json.getString("geetest_seccode");
                        gt3GeetestUtils.gt3TestFinish();
                        // The countdown starts here rather than on click, so it runs only for
                        // attempts that passed the captcha.
                        time.start();
                        // Captured before the request so that nextActivity compares against
                        // exactly the number the code was sent to, not whatever the field holds
                        // later.
                        old_phone = phone;
                        editPasswordPresenter.getCode(phone, geetest_challenge, geetest_validate, geetest_seccode);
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

                // Empty map, so the second step adds no parameters.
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
                // A captcha error cancels pending helper tasks and shows nothing to the user.
                gt3GeetestUtils.cancelAllTask();
            }
        });

    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds this screen's component from the app component and a module wrapping this
        // activity, then injects editPasswordPresenter.
        DaggerEditPasswordComponent.builder().aPPComponent(appcomponent).editPasswordActivityModule(new EditPasswordActivityModule(this)).build().inject(this);
    }

    @OnClick({R.id.bt_next, R.id.btn_get_code})
    public void onClick(View view) {
        // View ids other than the two bound buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_get_code:
                timeStart();
                break;
            case R.id.bt_next:
                nextActivity();
                break;
        }
    }

    private void nextActivity() {
        // Example: if a code was requested for 12345678901 and the field was then changed to
        // 12345678900, the mismatch toast is shown; an unchanged field routes on with old_phone as
        // the phone extra.
        phone = et_phone.getText().toString().trim();
        if (phone.equals(old_phone)) {
            ARouter.getInstance()
                    .build("/activity/confirmeditpassword")
                    .withString("phone", old_phone).navigation();
        } else {
            ToastUtils.showError("手机号不一致，请重新输入手机号", this);
        }
    }

    private void timeStart() {
        phone = et_phone.getText().toString().trim();
        // Only the trimmed length decides; a blank field fails both parts and shows the
        // enter-phone toast.
        if (!"".equals(phone) && phone.length() == 11) {
            gt3GeetestUtils.getGeetest(this);
            gt3GeetestUtils.setDialogTouch(true);
        } else {
            ToastUtils.showError("请输入手机号", this);
        }
    }


    @Override
    protected void onDestroy() {
        // The countdown is cancelled before its reference is cleared, since it can no longer be
        // reached afterwards.
        super.onDestroy();
        et_phone = null;
        et_code = null;
        btn_get_code = null;
        time.cancel();
        time = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        // Exposes the injected presenter to the base class.
        return editPasswordPresenter;
    }


    /**
     * Loading, error, empty and upload callbacks are empty, so these presenter states show nothing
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

    @Override
    public void setUserInfo(AdminUserInfo _mAdminUserInfo) {
        // Shows the account as the phone and disables editing, so the user cannot change the
        // number afterwards.
        et_phone.setText(_mAdminUserInfo.account);
        et_phone.setEnabled(false);
    }

    @Override
    public void setCode(ResponseState _mResponseState) {
        // The flag is compared as text, so both a Boolean false and the string "false" count as
        // rejection and show the server's error; any other value is acceptance. A later rejection
        // turns Next's condition off, but the button only updates on the next code edit.
        if ("false".equals(String.valueOf(_mResponseState.flag))) {
            isUserRegister = false;
            ToastUtils.showError(_mResponseState.error, EditPasswordActivity.this);
        } else {
            isUserRegister = true;
        }
    }

}
