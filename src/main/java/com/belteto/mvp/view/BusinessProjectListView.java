/*
 * Extends BaseView with callbacks for a Project list, one Business record, and an OkHttp
 * ResponseBody that setBlur receives without decoding.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public interface BusinessProjectListView extends BaseView {
    void setData(ArrayList<Project> list);

    void setBusinessInfo(Business info);

    void setBlur(ResponseBody responseBody);
}
