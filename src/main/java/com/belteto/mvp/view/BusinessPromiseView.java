/*
 * Extends BaseView with one callback that receives an AdminUserInfo as its result.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;

public interface BusinessPromiseView extends BaseView {
    void setResult(AdminUserInfo info);
}
