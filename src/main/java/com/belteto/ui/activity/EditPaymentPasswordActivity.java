/*
 * Payment-password reset entry screen: the user supplies a phone number, clears a Geetest captcha,
 * has a verification code requested through the presenter, and moves on to the confirm screen with
 * that number. timeStart checks for 11 characters and opens the captcha. The listener's successful
 * result saves the number in old_phone, starts the countdown and calls getCode, and setCode
 * records acceptance in isUserRegister. The code field's watcher combines that flag with the field
 * lengths to enable Next. nextActivity routes only while the field still equals old_phone.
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
import com.belteto.injector.component.DaggerEditPaymentPasswordComponent;
import com.belteto.injector.module.EditPaymentPasswordActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.EditPaymentPasswordPresenter;
import com.belteto.mvp.view.EditPaymentPasswordView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :      重置支付密码
 */
@Route(path = "/activity/editpaymentpassword")
public class EditPaymentPasswordActivity extends BaseActivity implements EditPaymentPasswordView {

    /**
     * Injected by the component in initCustomerActivityComponent; onCreate calls getUserId and
     * getUserInfo on it straight away.
     */
    @Inject
    EditPaymentPasswordPresenter editPaymentPasswordPresenter;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.bt_next)
    Button bt_next;
    /**
     * Created in onCreate, started only from the successful captcha callback, and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils time;
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * Filled from the captcha result JSON and sent with the phone to getCode.
     */
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;
    /**
     * Trimmed field text; timeStart sets it before the captcha opens, and the success callback
     * reads it.
     */
    private String phone;
    /**
     * Number the last code was requested for; stays null until a captcha succeeds, so navigation
     * is refused before then.
     */
    private String old_phone;
    /**
     * Written only by setCode and read by the code watcher.
     */
    private boolean isUserRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_payment_password);
        ButterKnife.bind(this);
        initActionBar(this, "重置支付密码");
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        // Gives the helper its two server endpoints once, ahead of any getGeetest call.
        gt3GeetestUtils.gtDologo("https://service.example/index.php/Home/ApiServerV2/validate",
                "https://service.example/index.php/Home/ApiServerV2/login", null);
        //初始化验证码60s
        time = new CountDownTimerUtils(60000, 1000, btn_get_code);
        // A userId of 0 skips the lookup, leaving the phone field editable for manual entry.
        int userId = editPaymentPasswordPresenter.getUserId(this);
        if (userId != 0) {
            editPaymentPasswordPresenter.getUserInfo();
        }
        // Starts grey and disabled. The watcher below switches it to blue and calls
        // setEnabled(true).
        bt_next.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_500));
        bt_next.setEnabled(false);
        // Only afterTextChanged acts; TextWatcher requires the other two callbacks.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is turned on only when the code has 4 characters, setCode has accepted the
                // number, and the phone field has 11 characters, and off otherwise. The check runs only on code
                // edits, not on phone edits.
                if (et_code.getText().toString().length() == 4 && isUserRegister && et_phone.getText().toString().length() == 11) {
                    bt_next.setBackgroundColor(ContextCompat.getColor(EditPaymentPasswordActivity.this, R.color.blue_03A9F4));
                    bt_next.setEnabled(true);
                } else {
                    bt_next.setBackgroundColor(ContextCompat.getColor(EditPaymentPasswordActivity.this, R.color.grey_500));
                    bt_next.setEnabled(false);
                }
            }
        });
        // The listener drives the flow after timeStart: a close shows an error, an error cancels
        // helper tasks, and a successful dialog result triggers the code request.
        gt3GeetestUtils.setGtListener(new GT3GeetestUtilsBind.GT3Listener() {
            @Override
            public void gt3CloseDialog() {
                ToastUtils.showError("验证未通过 请重试", EditPaymentPasswordActivity.this);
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
                // One parameter, t, holds the current time in milliseconds, so repeated captcha
                // starts send different values.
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
                        // If the result is not JSON or lacks one of the three keys, an exception
                        // is thrown and the catch only prints it: no countdown and no code
                        // request.
                        JSONObject res_json = new JSONObject(result);

                        geetest_challenge = res_json.getString("geetest_challenge");
                        geetest_validate = res_json.getString("geetest_validate");
                        geetest_seccode = res_json.getString("geetest_seccode");
                        gt3GeetestUtils.gt3TestFinish();
                        // Starting here means the countdown runs only for attempts that passed the
                        // captcha.
                        time.start();
                        // Captured before getCode so that nextActivity compares against the exact
                        // number the code was requested for.
                        old_phone = phone;
                        editPaymentPasswordPresenter.getCode(phone, geetest_challenge, geetest_validate, geetest_seccode);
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

                // No extra parameters for the second step.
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
                // Errors cancel pending helper work without a toast.
                gt3GeetestUtils.cancelAllTask();
            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds this screen's component from the app component and a module wrapping this
        // activity, then injects the presenter field.
        DaggerEditPaymentPasswordComponent.builder().aPPComponent(appcomponent).editPaymentPasswordActivityModule(new EditPaymentPasswordActivityModule(this)).build().inject(this);
    }

    @OnClick({R.id.bt_next, R.id.btn_get_code})
    public void onClick(View view) {
        // Ids other than the two bound buttons are ignored.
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
        // Example: a code requested for 12345678901, then the field edited to 12345678900, shows
        // the mismatch toast; leaving it unchanged routes to the confirm screen with old_phone as
        // the phone extra.
        phone = et_phone.getText().toString().trim();
        if (phone.equals(old_phone)) {
            ARouter.getInstance()
                    .build("/activity/confirmeditpaymentpassword")
                    .withString("phone", old_phone).navigation();
        } else {
            ToastUtils.showError("手机号不一致，请重新输入手机号", this);
        }
    }

    private void timeStart() {
        phone = et_phone.getText().toString().trim();
        // Only the trimmed length is tested; a blank field fails both parts and shows the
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
        // The countdown is cancelled before its reference is cleared, since it is unreachable
        // afterwards.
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
        return editPaymentPasswordPresenter;
    }


    /**
     * These view callbacks are empty, so loading, error, empty and upload states show nothing
     * here.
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
        // Fills the field with the account and locks it, so the user cannot ask for a code for a
        // different number.
        et_phone.setText(_mAdminUserInfo.account);
        et_phone.setEnabled(false);
    }

    @Override
    public void setCode(ResponseState _mResponseState) {
        // Only a false flag, read as the string "false", is treated as a rejection. Any other flag
        // value, including null, sets isUserRegister to true.
        if ("false".equals(String.valueOf(_mResponseState.flag))) {
            // A rejection after an earlier acceptance turns the flag back off, though Next only
            // updates on the next code edit.
            isUserRegister = false;
            ToastUtils.showError(_mResponseState.error, EditPaymentPasswordActivity.this);
        } else {
            isUserRegister = true;
        }
    }

}
