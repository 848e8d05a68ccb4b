/*
 * Extends BaseView with one callback for a BusinessGrade List plus an int i and an int total.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.BusinessGrade;

import java.util.List;

public interface ClassifyView extends BaseView {
    void setData(List<BusinessGrade> list, int i, int total);
}
