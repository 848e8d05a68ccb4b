/*
 * Extends BaseView with one callback taking an ArrayList of AdminUserInfo entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.AdminUserInfo;

import java.util.ArrayList;

public interface MyChildView extends BaseView {
    void setData(ArrayList<AdminUserInfo> list);
}
