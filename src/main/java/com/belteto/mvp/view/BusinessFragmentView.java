/*
 * Extends BaseView; setUserInfo and updateCover both take AdminUserInfo, while setData takes a
 * ResponseState outcome.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;

public interface BusinessFragmentView extends BaseView {
    void setUserInfo(AdminUserInfo info);

    void setData(ResponseState responseState);

    void updateCover(AdminUserInfo info);
}
