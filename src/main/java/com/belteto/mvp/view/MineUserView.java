/*
 * Extends BaseView with a Guest list plus total, a wide setBusinessInfo callback, and two
 * ResponseState callbacks that carry an int id, one with a String as well.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface MineUserView extends BaseView {
    void setData(ArrayList<Guest> list, int total);

    /**
     * Arguments are positional: four floats and three ints are interleaved with a Business and a
     * String, so callers must match this exact order.
     */
    void setBusinessInfo(Business info, float f, int id, float financing, int total, float buyCount, float takeCount, String businessGrade,int isCampus);

    void setUserState(ResponseState responseState, int id);

    void setCommissionResult(ResponseState responseState, String s, int id);
}
