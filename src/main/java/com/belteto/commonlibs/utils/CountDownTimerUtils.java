package com.belteto.commonlibs.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：start 后按钮不可点，文字显示剩余秒数（如"59秒后重新获取"），
 * 结束后恢复按钮原来的文字并可再次点击。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private Button mButton;
    /**
     * 按钮在创建时的文字，倒计时结束后还原
     */
    private CharSequence mOriginalText;

    /**
     * @param millisInFuture    倒计时总时长（毫秒），如 60000
     * @param countDownInterval 刷新间隔（毫秒），如 1000
     * @param button            获取验证码的按钮
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
        this.mOriginalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so the first tick of a 60 s timer shows 60 rather than 59.
        long seconds = (millisUntilFinished + 999) / 1000;
        mButton.setEnabled(false);
        mButton.setClickable(false);
        mButton.setText(seconds + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText(mOriginalText);
        mButton.setClickable(true);
        mButton.setEnabled(true);
    }
}
