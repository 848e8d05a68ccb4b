/*
 * A payment-password popup shown over a half-transparent background. The caller sets the amount
 * and avatar with setData and then shows it. When the PasswordView reports a finished entry, the
 * stored amount and the password are sent on the UI thread to
 * WithdrawalsPresenter.savePresentApplication. The forgot-password link opens
 * EditPaymentPasswordActivity, and both the cancel icon and the keyboard's back area dismiss the
 * popup. setData has to run before input finishes, otherwise money is still 0.
 */
package com.belteto.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.widget.OnPasswordInputFinish;
import com.belteto.commonlibs.widget.PasswordView;
import com.belteto.mvp.presenter.WithdrawalsPresenter;
import com.belteto.ui.activity.EditPaymentPasswordActivity;

import javax.inject.Inject;

public class PopEnterPassword extends PopupWindow {

    /**
     * Kept as an Activity because both startActivity and runOnUiThread are called on it.
     */
    private Activity mContext;
    /**
     * 交易金额
     */
    private float money;
    private ImageView imgUserHead;
    private TextView textAmount;
    /**
     * Receives the amount and password once entry finishes.
     */
    private WithdrawalsPresenter withdrawalsPresenter;


    /**
     * Package-private; Dagger builds it through PopEnterPassword_Factory, with the Activity and
     * presenter supplied by providers.
     */
    @Inject
    PopEnterPassword(Activity context, WithdrawalsPresenter withdrawalsPresenter) {
        super(context);
        mContext = context;
        this.withdrawalsPresenter = withdrawalsPresenter;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's size comes from the setWidth and setHeight calls
        // below.
        View mMenuView = inflater.inflate(R.layout.pop_enter_password, null);
        textAmount = (TextView) mMenuView.findViewById(R.id.textAmount);
        imgUserHead = (ImageView) mMenuView.findViewById(R.id.imgUserHead);
        TextView tv_forgetPwd = (TextView) mMenuView.findViewById(R.id.tv_forgetPwd);
        tv_forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditPaymentPasswordActivity.class);
                mContext.startActivity(intent);
            }
        });
        PasswordView pwdView = (PasswordView) mMenuView.findViewById(R.id.pwd_view);
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(final String password) {
                // The worker thread only posts back to the UI thread, so savePresentApplication
                // itself runs on the main thread and reads money at that moment.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //保存
                                withdrawalsPresenter.savePresentApplication(money, password);
                            }
                        });
                    }
                }).start();
            }
        });

        pwdView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopEnterPassword.this.dismiss();
            }
        });

        pwdView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopEnterPassword.this.dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_add_ainm);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    public void setData(float amount, String face) {
        // Stored for the later inputFinish callback, which sends it with the password.
        this.money = amount;
        // Float concatenation renders 12.5f as "￥12.5" and 100f as "￥100.0".
        textAmount.setText("￥" + money);
        // face is appended directly to a fixed base URL, so it must be a relative path.
        Uri uri = Uri.parse("https://media.example/" + face);
        ImageUtils.load(mContext, uri, imgUserHead, 200, 300);
    }
}
