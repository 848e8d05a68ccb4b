/*
 * Extends BaseView with one callback that takes an ArrayList of Authentication entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Authentication;

import java.util.ArrayList;

public interface AuthenticationListView extends BaseView {
    void setData(ArrayList<Authentication> list);
}
