/*
 * Extends BaseView with setUserInfo for AdminUserInfo and setData for ResponseState, the same pair
 * as BusinessFragmentView.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;

public interface MainView extends BaseView {
    void setUserInfo(AdminUserInfo info);

    void setData(ResponseState responseState);
}
