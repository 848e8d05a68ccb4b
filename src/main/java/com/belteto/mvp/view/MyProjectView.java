/*
 * Extends BaseView with a callback for a ProjectApplicationType list and one for the ResponseState
 * of saveData.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ProjectApplicationType;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface MyProjectView extends BaseView {
    void getProjectType(ArrayList<ProjectApplicationType> list);

    void saveData(ResponseState responseState);
}
