/*
 * Has the same setData signature as ClassifyView: a BusinessGrade List plus int i and int total.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.BusinessGrade;

import java.util.List;

public interface GradeView extends BaseView {
    void setData(List<BusinessGrade> list, int i, int total);
}
