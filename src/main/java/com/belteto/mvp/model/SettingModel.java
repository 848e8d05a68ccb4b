/*
 * Model for account-binding settings: each of its four methods forwards the caller's parameter map
 * unchanged to the RemoteAPI method of the same name. Each returns that Observable of a
 * ResponseState response without subscribing, so threading and result handling stay with the
 * presenter.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class SettingModel extends BaseModel {

    public SettingModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    /**
     * The parameter map is built by the caller; this layer neither adds nor checks any entry.
     */
    public Observable<ResponseDataBean<ResponseState>> saveQQCode(Map<String, String> params){
        return mRemoteAPI.saveQQCode(params);
    }
    public Observable<ResponseDataBean<ResponseState>> untieQQCode(Map<String, String> params){
        return mRemoteAPI.untieQQCode(params);
    }
    public Observable<ResponseDataBean<ResponseState>> saveWEIXINCode(Map<String, String> params){
        return mRemoteAPI.saveWEIXINCode(params);
    }
    public Observable<ResponseDataBean<ResponseState>> untieEIXINCOde(Map<String, String> params){
        return mRemoteAPI.untieEIXINCOde(params);
    }



}
