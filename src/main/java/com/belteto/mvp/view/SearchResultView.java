/*
 * Extends BaseView with a single-Project callback and two list callbacks, one for Business results
 * and one for Project results.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;

import java.util.ArrayList;

public interface SearchResultView extends BaseView {
    void setLeftMenuData(Project info);

    void setBusinessListResult(ArrayList<Business> list);

    void setProjectListResult(ArrayList<Project> list);
}
