/*
 * Extends BaseView with callbacks for one Project, BusinessGrade lists, a Project list and a
 * Business list. initBusinessGrade takes only the grades, while getBusinessGrade and
 * byTypeGetBusiness also take an int page.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Project;

import java.util.ArrayList;

public interface DiscoveryView extends BaseView {
    void setLeftMenuData(Project info);

    void initBusinessGrade(ArrayList<BusinessGrade> list);

    void getBusinessGrade(ArrayList<BusinessGrade> list, int page);

    void byTypeGetProject(ArrayList<Project> list);

    void byTypeGetBusiness(ArrayList<Business> list, int page);
}
