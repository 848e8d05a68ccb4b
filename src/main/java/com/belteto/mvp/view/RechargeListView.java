/*
 * Extends BaseView with one callback taking an ArrayList of Bond entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Bond;

import java.util.ArrayList;

public interface RechargeListView extends BaseView {
    void setData(ArrayList<Bond> list);
}
