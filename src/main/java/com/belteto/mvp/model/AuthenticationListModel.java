/*
 * Loads the list of authentication types from RemoteAPI.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class AuthenticationListModel extends BaseModel {
    public AuthenticationListModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * Despite its name, this calls getAuthenticationTypeList and returns an Observable of an
     * Authentication list, not a list of business services.
     */
    public Observable<ResponseDataBean<ArrayList<Authentication>>> getBusinessServiceList(Map<String, String> map) {
        return mRemoteAPI.getAuthenticationTypeList(map);
    }
}
