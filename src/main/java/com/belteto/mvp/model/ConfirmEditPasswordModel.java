/*
 * Changes the password through the general editUserInfo call, so the reply is an AdminUserInfo
 * rather than a plain status.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class ConfirmEditPasswordModel extends BaseModel {

    public ConfirmEditPasswordModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<AdminUserInfo>> editPassword(Map<String, String> map) {
        return mRemoteAPI.editUserInfo(map);
    }
}
