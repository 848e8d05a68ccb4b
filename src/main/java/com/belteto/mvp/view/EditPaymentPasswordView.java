/*
 * Extends BaseView with setCode for a ResponseState and setUserInfo for an AdminUserInfo, matching
 * EditPasswordView.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;

public interface EditPaymentPasswordView extends BaseView {
    void setCode(ResponseState responseState);

    void setUserInfo(AdminUserInfo info);
}
