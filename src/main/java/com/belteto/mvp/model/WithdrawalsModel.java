/*
 * Model with one request: savePresentApplication forwards the caller's parameter map unchanged to
 * the same-named RemoteAPI call and returns its Observable of a ResponseState response.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class WithdrawalsModel extends BaseModel {

    public WithdrawalsModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    public Observable<ResponseDataBean<ResponseState>> savePresentApplication(Map<String,String> params){
        return mRemoteAPI.savePresentApplication(params);
    }
}
