/*
 * Two sign-up calls: register returns AdminUserInfo and getCode returns a ResponseState. Each is
 * forwarded to RemoteAPI and returned unchanged.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class RegisterModel extends BaseModel {
    public RegisterModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<AdminUserInfo>> register(Map<String, String> params) {
        return mRemoteAPI.register(params);
    }

    /**
     * Uses registerCode, not the getCode call that LoginModel.getCode makes.
     */
    public Observable<ResponseDataBean<ResponseState>> getCode(Map<String, String> params) {
        return mRemoteAPI.registerCode(params);
    }
}
