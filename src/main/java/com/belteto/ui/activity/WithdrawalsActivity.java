/*
 * Runs the withdrawal screen, where the user types an amount on an in-app keypad and submits it
 * against the available balance passed in by the caller. On creation it shows the balance, turns
 * off the system keyboard and asks the presenter for the account holder's info. setInfo either
 * shows the bank card tail or asks the user to complete identity verification. Submitting checks
 * the amount and opens the password popup, and result reacts to the outcome of the submission. The
 * shared state is the balance string All_money and the cached user info, which must be set before
 * a withdrawal can proceed.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.VirtualKeyboardView;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerWithdrawalsActivityComponent;
import com.belteto.injector.module.WithdrawalsActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.WithdrawalsPresenter;
import com.belteto.mvp.view.WithdrawalsView;
import com.belteto.ui.popwindow.PopEnterPassword;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@Route(path = "/activity/withdrawals")
public class WithdrawalsActivity extends BaseActivity implements WithdrawalsView {


    @Inject
    WithdrawalsPresenter withdrawalsPresenter;
    @BindView(R.id.withdrawals_money_info)
    TextView withdrawals_money_info;
    @BindView(R.id.withdrawals_money)
    EditText withdrawals_money;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.withdrawals_button_info)
    Button withdrawals_button_info;
    @BindView(R.id.withdrawals_all_money)
    TextView withdrawals_all_money;
    /**
     * Balance text taken from the launching intent. It is shown as text and parsed with
     * Float.parseFloat both when checking an amount and when working out the new balance, so it
     * has to hold a number.
     */
    private String All_money;
    /**
     * Stays null until setInfo runs, and withdrawals() does nothing while it is null.
     */
    private AdminUserInfo myUserInfo;
    private Context mContext;

    private Animation enterAnim;
    private Animation exitAnim;
    private VirtualKeyboardView virtualKeyboardView;
    /**
     * Rows of the keypad grid, where each position maps to a "name" entry that holds the character
     * appended to the amount.
     */
    private ArrayList<Map<String, String>> valueList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        initActionBar(this, "提现");

        // The same string is shown to the user, copied into the field by the withdraw-all button
        // and used as the upper limit in withdrawals().
        All_money = getIntent().getStringExtra("balance_money");
        StringBuilder strB = new StringBuilder("您的可提现金额为");
        strB.append(All_money);
        strB.append("元，");
        withdrawals_money_info.setText(strB);
        mContext = this;
        //屏蔽系统键盘
        withdrawals_money.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Changing the input type on every touch stops the system keyboard from opening.
                // Returning false lets the touch go on, so the click binding still fires onClick
                // and opens the custom keypad.
                withdrawals_money.setInputType(InputType.TYPE_NULL);
                return false;
            }
        });

        // Relies on withdrawalsPresenter already being injected through
        // initCustomerActivityComponent, or this call fails.
        withdrawalsPresenter.getAdminInfoData();

        // 加载动画
        enterAnim = AnimationUtils.loadAnimation(this,
                R.anim.push_bottom_in);//移动
        // 加载动画
        exitAnim = AnimationUtils.loadAnimation(this,
                R.anim.push_bottom_out);

        // Keeps the soft keyboard hidden when the window first gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // 隐藏输入框带光标
        try {
            // setShowSoftInputOnFocus is looked up by reflection so the field keeps its cursor but
            // never opens the system keyboard. If the lookup fails, the error is printed and the
            // screen still works, relying only on the touch listener.
            Method method = EditText.class.getMethod(
                    "setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(withdrawals_money, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        virtualKeyboardView = (VirtualKeyboardView) findViewById(R.id.virtualKeyboardView);
        // The keypad's back control hides it with the exit animation. It is shown again only by
        // tapping the amount field.
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                virtualKeyboardView.startAnimation(exitAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });

        GridView gridView = virtualKeyboardView.getGridView();
        gridView.setOnItemClickListener(onItemClickListener);
        valueList = virtualKeyboardView.getValueList();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the Dagger component with this activity as the module argument and injects
        // withdrawalsPresenter and popEnterPassword into it.
        DaggerWithdrawalsActivityComponent.builder().aPPComponent(appcomponent).withdrawalsActivityModule(new WithdrawalsActivityModule(this)).build().inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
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
    public void setInfo(AdminUserInfo mAdminUserInfo) {
        myUserInfo = mAdminUserInfo;

        if (mAdminUserInfo.authentication == 2) {
            // Shows at most the last four characters. A bank value of "1234" (length 4) is shown
            // whole, while "6222001234" (length 10) gives substring(6, 10), which is "1234". A
            // value of length 5 also takes the last four.
            if (mAdminUserInfo.bank.length() < 5) {
                tv_card_id.setText("尾号为" + mAdminUserInfo.bank + "  储蓄卡");
            } else {
                tv_card_id.setText("尾号为" + mAdminUserInfo.bank.substring(mAdminUserInfo.bank.length() - 4, mAdminUserInfo.bank.length()) + "  储蓄卡");
            }
        } else {
            new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();

                    if (confirm) {
                        //去认证
                        ARouter.getInstance().build("/activity/Authentication").navigation();
                        finish();
                    } else {
                        finish();
                    }
                }
            }).setTitle("提示").setContent("您尚未实名认证，是否立即认证").setPositiveButton("立即认证").setNegativeButton("稍后认证").show();
        }
    }

    @OnClick({R.id.withdrawals_money, R.id.withdrawals_all_money, R.id.withdrawals_button_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawals_money:
                //金额输入
                // 显示自定义键盘
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                virtualKeyboardView.startAnimation(enterAnim);
                virtualKeyboardView.setVisibility(View.VISIBLE);
                break;
            case R.id.withdrawals_all_money:
                //全部提现
                withdrawals_money.setText(All_money);
                break;
            case R.id.withdrawals_button_info:
                withdrawals();
                break;
        }
    }

    /**
     * Validates the typed amount before asking for a password. An empty field or a lone "." gets
     * the error toast without parsing. "0" or "0.0" parse to 0 and get the same toast. With
     * All_money "100", an entry of "150" gets the over-limit toast, while "50" opens the password
     * popup with 50 and the user's face value.
     */
    private void withdrawals() {
        if (withdrawals_money.getText().toString().length() > 0 && !".".equals(withdrawals_money.getText().toString())) {
            // The keypad only lets through digits and a single point, so parsing a value such as
            // "12." still works and gives 12.0.
            float moneys = Float.parseFloat(withdrawals_money.getText().toString());
            if (moneys <= 0) {
                ToastUtils.showError("请输入提现的金额大于0", this);
            } else {
                if (moneys <= Float.parseFloat(All_money)) {
                    if (myUserInfo == null) {
                        return;
                    }
                    popEnterPassword.setData(Float.parseFloat(withdrawals_money.getText().toString()), myUserInfo.face);
                    popEnterPassword.showAtLocation((View) findViewById(R.id.linearLayoutWithdrawals), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ToastUtils.showError("输入的金额不能大于可提现金额", this);
                }

            }
        } else {
            ToastUtils.showError("请输入提现的金额大于0", this);
        }
    }

    /**
     * Handles the outcome of a submission. A failure whose error text equals the exact
     * password-error message gets its own dialog, and any other failure gets a general one. On
     * success, closing the dialog shows the reduced balance, returns result code 1 with the
     * withdrawn money as a float extra, and finishes the activity.
     */
    @Override
    public void result(ResponseState mResponseState, final float money) {
        if (!mResponseState.flag && "密码错误".equals(mResponseState.error)) {
            new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setTitle("提示").setContent("提交失败，密码错误").setPositiveButton("确定").show();
        } else if (!mResponseState.flag) {
            new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setTitle("提示").setContent("提交失败").setPositiveButton("确定").show();
        } else if (mResponseState.flag) {
            //成功后计算余额
            new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    StringBuilder strB = new StringBuilder("您的可提现金额为");
                    // Float arithmetic, so with All_money "100" and money 30.5 the label reads
                    // "69.5". Float's default formatting is used, so the digits shown can differ
                    // from an exact two-decimal amount.
                    float Difference = Float.parseFloat(All_money) - money;
                    strB.append(Difference);
                    strB.append("元,");
                    withdrawals_money_info.setText(strB);
                    Intent intent = new Intent();
                    intent.putExtra("money", money);
                    setResult(1, intent);
                    intent = new Intent();
                    intent.putExtra("result", strB.toString());
                    finish();
                }
            }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the dialogs that use it no longer point at this destroyed activity.
        mContext = null;
    }

    @Inject
    PopEnterPassword popEnterPassword;


    /**
     * Edits the amount field from the custom keypad and always moves the cursor to the end after a
     * change. Positions below KEY_DELETE, except KEY_POINT, append their digit, so "12" becomes
     * "123".
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view,
                                int position, long id) {
            //判断是数字还是删除
            if (position < VirtualKeyboardView.KEY_DELETE && position != VirtualKeyboardView.KEY_POINT) {    //点击0~9按钮
                String amount = withdrawals_money.getText().toString().trim();
                amount = amount + valueList.get(position).get("name");

                withdrawals_money.setText(amount);

                Editable ea = withdrawals_money.getText();
                withdrawals_money.setSelection(ea.length());
            } else {
                // A point is appended only when none is present yet. For example, "12" becomes
                // "12.", and a second point leaves "12." unchanged.
                if (position == VirtualKeyboardView.KEY_POINT) {      //点击小数点
                    String amount = withdrawals_money.getText().toString().trim();
                    if (amount.contains(".")) {

                    } else {
                        amount = amount + valueList.get(position).get("name");

                        withdrawals_money.setText(amount);

                        Editable ea = withdrawals_money.getText();
                        withdrawals_money.setSelection(ea.length());
                    }

                }

                // Backspace removes the last character of the trimmed text, so "12." becomes "12".
                // It does nothing on an empty field.
                if (position == VirtualKeyboardView.KEY_DELETE) {      //点击退格键
                    String amount = withdrawals_money.getText().toString().trim();
                    if (amount.length() > 0) {
                        amount = amount.substring(0, amount.length() - 1);
                        withdrawals_money.setText(amount);

                        Editable ea = withdrawals_money.getText();
                        withdrawals_money.setSelection(ea.length());
                    }

                }
            }
        }
    };
}
