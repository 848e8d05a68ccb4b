/*
 * Extends BaseView with one callback that receives an ArrayList of Guest entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Guest;

import java.util.ArrayList;

public interface MyBalanceIncomeView extends BaseView {
    void setData(ArrayList<Guest> arrayList);
}
