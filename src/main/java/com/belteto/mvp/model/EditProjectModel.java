/*
 * Loads a project's info and banners, fetches materials, and saves changes. All of these go
 * through RemoteAPI, with the map passed unchanged.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class EditProjectModel extends BaseModel {

    public EditProjectModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * Returns a list of Project rather than a single entity.
     */
    public Observable<ResponseDataBean<ArrayList<Project>>> byProjectIdGetInfo(Map<String, String> map) {
        return mRemoteAPI.byProjectIdGetInfo(map);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectBanner>>> projectBanner(Map<String, String> map) {
        return mRemoteAPI.projectBanner(map);
    }

    /**
     * Uses the same addBusinessProject call as AddProjectModel, so saving an edit and adding a
     * project go through one API method.
     */
    public Observable<ResponseDataBean<ResponseState>> addBusinessProject(Map<String, String> map) {
        return mRemoteAPI.addBusinessProject(map);
    }

    public Observable<ResponseDataBean<ArrayList<Material>>> getMaterialList(Map<String, String> map) {
        return mRemoteAPI.getMaterialList(map);
    }
}
