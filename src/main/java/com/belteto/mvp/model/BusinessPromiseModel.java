/*
 * Saves promise data through RemoteAPI.savePromise and returns an Observable of AdminUserInfo.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class BusinessPromiseModel extends BaseModel {

    public BusinessPromiseModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * The method name differs from the API call, and the map passes through unchanged.
     */
    public Observable<ResponseDataBean<AdminUserInfo>> saveData(Map<String, String> map) {
        return mRemoteAPI.savePromise(map);
    }

}
