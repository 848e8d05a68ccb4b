/*
 * Extends BaseView with one callback that receives a single Business record.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;

public interface MyEnsureView extends BaseView {
    void setData(Business business);
}
