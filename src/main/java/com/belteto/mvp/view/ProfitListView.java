/*
 * Extends BaseView with one callback taking an ArrayList of Profit entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Profit;

import java.util.ArrayList;

public interface ProfitListView extends BaseView {
    void setData(ArrayList<Profit> list);
}
