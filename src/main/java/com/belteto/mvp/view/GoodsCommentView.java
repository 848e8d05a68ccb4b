/*
 * Extends BaseView with one callback taking an ArrayList of ProjectComment entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ProjectComment;

import java.util.ArrayList;

public interface GoodsCommentView extends BaseView {
    void setData(ArrayList<ProjectComment> list);
}
