/*
 * Extends BaseView with one callback for an ArrayList of recommended Business entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;

import java.util.ArrayList;

public interface RecommendBusinessView extends BaseView {
    void setRecommendBusiness(ArrayList<Business> list);
}
