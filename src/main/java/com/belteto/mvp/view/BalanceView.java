/*
 * Extends BaseView with one callback that delivers a ResponseState for setMyBalance.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;

public interface BalanceView extends BaseView {
    void setMyBalance(ResponseState responseState);
}
