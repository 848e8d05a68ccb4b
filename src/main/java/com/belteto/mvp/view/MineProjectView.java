/*
 * Extends BaseView with a Project list plus total, a ResponseState refresh result, and
 * setUserState, which passes a ResponseState with three ints: i, id and total.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface MineProjectView extends BaseView {
    void setData(ArrayList<Project> list, int total);

    void setRefresh(ResponseState responseState);

    void setUserState(ResponseState responseState, int i, int id, int total);
}
