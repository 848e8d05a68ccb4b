/*
 * Extends BaseView with an AdminUserInfo login result, a ResponseState from getCode, and two
 * loginINX callbacks that pair AdminUserInfo with an int flag.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;

public interface LoginView extends BaseView {

    void loginResultState(AdminUserInfo info);

    void getCode(ResponseState responseState);

    void loginINX(AdminUserInfo info,int changeFlag);

    void loginINXStatus(AdminUserInfo info,int loginFlag);


}
