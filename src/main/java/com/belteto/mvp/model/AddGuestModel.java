/*
 * Forwards guest requests to the RemoteAPI held by BaseModel and returns each call's Observable
 * unchanged, with no mapping or local state.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class AddGuestModel extends BaseModel {

    public AddGuestModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * Passes the parameter map straight through to the project lookup by business id.
     */
    public Observable<ResponseDataBean<ArrayList<Project>>> findBusinessIdGetProject(Map<String, String> map) {
        return mRemoteAPI.findBusinessIdGetProject(map);
    }

    public Observable<ResponseDataBean<ResponseState>> saveGuest(Map<String, String> map) {
        return mRemoteAPI.saveGuest(map);
    }
}
