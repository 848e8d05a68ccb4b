/*
 * Extends BaseView with loginResultState and getCode, both with the same signatures as in
 * LoginView.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;

public interface RegisterView extends BaseView {
    void loginResultState(AdminUserInfo info);

    void getCode(ResponseState responseState);
}
