/*
 * Extends BaseView with one callback that receives an ArrayList of Help entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Help;

import java.util.ArrayList;

public interface HelpView extends BaseView {
    void setResult(ArrayList<Help> list);
}
