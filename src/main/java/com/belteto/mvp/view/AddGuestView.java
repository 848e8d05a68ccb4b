/*
 * Extends BaseView with a no-argument result callback and a callback that receives an ArrayList of
 * Project entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Project;

import java.util.ArrayList;

public interface AddGuestView extends BaseView {
    void setResult();

    void setData(ArrayList<Project>list);
}
