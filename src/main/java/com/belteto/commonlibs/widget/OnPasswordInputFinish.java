/*
 * Callback that hands over the password string once input is finished.
 */
package com.belteto.commonlibs.widget;

/**
 * Desc: 输入完密码后的接口回调
 */

public interface OnPasswordInputFinish {

    void inputFinish(String password);
}
