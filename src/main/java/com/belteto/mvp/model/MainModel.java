/*
 * Offers three independent calls: two saves that return a ResponseState and a lookup that returns
 * AdminUserInfo. Each passes params to RemoteAPI and hands back its Observable. Nothing is cached,
 * so every call invokes RemoteAPI anew.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class MainModel extends BaseModel {
    public MainModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ResponseState>> saveDevice(Map<String, String> params) {
        return mRemoteAPI.saveDevice(params);
    }

    public Observable<ResponseDataBean<ResponseState>> saveImInfo(Map<String, String> params) {
        return mRemoteAPI.saveImInfo(params);
    }

    public Observable<ResponseDataBean<AdminUserInfo>> byAdminIdGetInfo(Map<String, String> params) {
        return mRemoteAPI.byAdminIdGetInfo(params);
    }

}
