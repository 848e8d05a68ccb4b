/*
 * Extends BaseView: setData takes a ResponseState outcome, while setState takes an ArrayList of
 * Authentication entries rather than a state value.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface AuthenticationItemSubmitView extends BaseView {
    void setData(ResponseState state);

    void setState(ArrayList<Authentication> list);
}
