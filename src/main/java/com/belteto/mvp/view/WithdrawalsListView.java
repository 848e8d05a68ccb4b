/*
 * Callback through which a presenter hands its view a list of Withdrawals records.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Withdrawals;

import java.util.ArrayList;

public interface WithdrawalsListView extends BaseView {
    void setData(ArrayList<Withdrawals> list);
}
