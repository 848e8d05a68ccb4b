/*
 * Extends BaseView with one callback for a Guest list and an int total.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Guest;

import java.util.ArrayList;

public interface MineAssessView extends BaseView {
    void setData(ArrayList<Guest> list, int total);
}
