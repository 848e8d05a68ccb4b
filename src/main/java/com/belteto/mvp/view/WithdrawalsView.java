/*
 * Callbacks through which a presenter hands its view an AdminUserInfo, and a ResponseState
 * together with the withdrawal amount it concerns.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;

public interface WithdrawalsView extends BaseView {
    void setInfo(AdminUserInfo mInfo);

    void result(ResponseState data,float withdrawAmount);
}
