/*
 * Extends BaseView with a Material list callback and an argument-free result signal.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Material;

import java.util.ArrayList;

public interface MaterialListView extends BaseView {
    void setData(ArrayList<Material> list);

    void result();
}
