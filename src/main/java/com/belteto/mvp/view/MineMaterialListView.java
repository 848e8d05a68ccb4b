/*
 * Extends BaseView with one callback taking an ArrayList of Material entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Material;

import java.util.ArrayList;

public interface MineMaterialListView extends BaseView {
    void setData(ArrayList<Material> list);
}
