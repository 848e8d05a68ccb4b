/*
 * Extends BaseView with one callback that receives an ArrayList of SignUp entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.SignUp;

import java.util.ArrayList;

public interface MySignUpListView extends BaseView {
    void setData(ArrayList<SignUp> list);
}
