/*
 * Fetches businesses and projects by type, plus the left menu data. Each call forwards the
 * parameter map to the same-named RemoteAPI call.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class DiscoveryModel extends BaseModel {

    public DiscoveryModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ArrayList<Business>>> byTypeGetBusiness(Map<String, String> map) {
        return mRemoteAPI.byTypeGetBusiness(map);
    }

    public Observable<ResponseDataBean<ArrayList<Project>>> byTypeGetProject(Map<String, String> map) {
        return mRemoteAPI.byTypeGetProject(map);
    }

    /**
     * Returns a single Project, not a list like the two type queries.
     */
    public Observable<ResponseDataBean<Project>> getLeftMenuData(Map<String, String> map) {
        return mRemoteAPI.getLeftMenuData(map);
    }
}
