/*
 * Extends BaseView with setCode for a ResponseState and setUserInfo for an AdminUserInfo.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;

public interface EditPasswordView extends BaseView{
    void setCode(ResponseState responseState);

    void setUserInfo(AdminUserInfo info);
}
