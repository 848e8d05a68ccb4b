/*
 * Wraps two RemoteAPI calls used when adding a project: one saves a business project and one
 * fetches the material list. Both return the API's Observable directly.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class AddProjectModel extends BaseModel {

    public AddProjectModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ResponseState>> addBusinessProject(Map<String, String> map) {
        return mRemoteAPI.addBusinessProject(map);
    }

    /**
     * The map is forwarded as given, and no keys are added here.
     */
    public Observable<ResponseDataBean<ArrayList<Material>>> getMaterialList(Map<String, String> map) {
        return mRemoteAPI.getMaterialList(map);
    }
}
