/*
 * Extends BaseView with one callback for a ResponseState outcome and one for a single Business
 * record.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseState;

public interface ApplyBusinessView extends BaseView {
    void setResult(ResponseState responseState);

    void setData(Business business);
}
