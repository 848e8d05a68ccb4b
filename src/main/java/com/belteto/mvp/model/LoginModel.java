/*
 * Forwards three login-related requests to RemoteAPI and returns each Observable unchanged.
 * loginState and getINX both yield AdminUserInfo, while getCode yields only a ResponseState.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class LoginModel extends BaseModel {
    public LoginModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<AdminUserInfo>> loginState(Map<String, String> params){
        return  mRemoteAPI.loginState(params);
    }

    public Observable<ResponseDataBean<AdminUserInfo>> getINX(Map<String, String> params) {
        return mRemoteAPI.getINX(params);
    }

    /**
     * Calls RemoteAPI.getCode. RegisterModel.getCode goes to registerCode instead, so the two
     * methods are not interchangeable.
     */
    public Observable<ResponseDataBean<ResponseState>> getCode(Map<String, String> params) {
        return mRemoteAPI.getCode(params);
    }
}
