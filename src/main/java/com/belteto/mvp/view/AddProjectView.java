/*
 * Extends BaseView with two callbacks: one takes a ResponseState outcome, the other an ArrayList
 * of Material entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface AddProjectView extends BaseView {
    void setResult(ResponseState responseState);

    void setMaterialArrayList(ArrayList<Material> list);
}
