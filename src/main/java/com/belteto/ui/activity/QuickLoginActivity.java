/*
 * Reuses the login screen in its SMS-code mode by answering the parent's isQuickLogin check with
 * true. After the parent has built the page, onCreate copies the passed phone into the phone
 * field.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * description :     验证码登录：登录页的短信验证码方式（验证 → 发送验证码 60s → 手机号 + 验证码登录），
 * 沿用 LoginActivity 的页面和 LoginPresenter；手机号由登录页带入。
 */
@Route(path = "/activity/quickLogin")
public class QuickLoginActivity extends LoginActivity {

    @Autowired(name = "phone")
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having bound et_phone and filled phone. An empty or missing
        // phone leaves the field unchanged.
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(phone);
        }
    }

    @Override
    protected boolean isQuickLogin() {
        return true;
    }
}
