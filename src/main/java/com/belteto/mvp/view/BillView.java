/*
 * Extends BaseView with one callback that receives an ArrayList of Bill records.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Bill;

import java.util.ArrayList;

public interface BillView extends BaseView {
    void setData(ArrayList<Bill> list);
}
