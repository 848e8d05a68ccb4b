/*
 * Saves user info through RemoteAPI.editUserInfo, which returns an AdminUserInfo wrapped in
 * ResponseDataBean.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class AuthenticationModel extends BaseModel {
    public AuthenticationModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * This edit call is shared with the password and cover models.
     */
    public Observable<ResponseDataBean<AdminUserInfo>> saveUserInfo(Map<String, String> map) {
        return mRemoteAPI.editUserInfo(map);
    }
}
