/*
 * Extends BaseView with a Guest list callback and two BusinessGrade list callbacks, of which only
 * getBusinessGrade also takes an int page.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Guest;

import java.util.ArrayList;

public interface GuestListView extends BaseView {
    void setData(ArrayList<Guest> list);

    void initBusinessGrade(ArrayList<BusinessGrade> list);

    void getBusinessGrade(ArrayList<BusinessGrade> list, int page);
}
