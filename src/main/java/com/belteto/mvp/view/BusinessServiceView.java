/*
 * Extends BaseView with a callback taking an ArrayList of BusinessService entries and one taking a
 * ResponseState outcome.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.BusinessService;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface BusinessServiceView extends BaseView {
    void setData(ArrayList<BusinessService> list);

    void setBusinessService(ResponseState responseState);
}
