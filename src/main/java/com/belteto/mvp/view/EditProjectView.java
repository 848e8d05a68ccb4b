/*
 * Extends BaseView with four callbacks: a ResponseState from saving, a Material list, a Project
 * list through setResult, and a ProjectBanner list for setLoopView.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface EditProjectView extends BaseView {
    void setSaveInfo(ResponseState responseState);

    void setMaterialArrayList(ArrayList<Material> list);

    void setResult(ArrayList<Project> list);

    void setLoopView(ArrayList<ProjectBanner> banner);
}
