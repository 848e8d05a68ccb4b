/*
 * Model for sign-up: saveSignUp forwards the caller's parameter map unchanged to
 * RemoteAPI.saveSignUp and returns its Observable of a ResponseState response without subscribing.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class SignUpModel extends BaseModel {

    public SignUpModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    public Observable<ResponseDataBean<ResponseState>> saveSignUp(Map<String,String> params){
        return mRemoteAPI.saveSignUp(params);
    }
}
