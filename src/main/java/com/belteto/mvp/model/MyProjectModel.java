/*
 * Offers a lookup of ProjectApplicationType entries and a save. Each forwards params to RemoteAPI
 * and returns the Observable unchanged.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ProjectApplicationType;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MyProjectModel extends BaseModel {
    public MyProjectModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectApplicationType>>> getProjectType(Map<String, String> params) {
        return mRemoteAPI.getProjectType(params);
    }

    /**
     * Calls saveProjectApplication. Any type picked from getProjectType must be placed into params
     * by the caller, since nothing here links the two calls.
     */
    public Observable<ResponseDataBean<ResponseState>> saveData(Map<String, String> params) {
        return mRemoteAPI.saveProjectApplication(params);
    }
}
