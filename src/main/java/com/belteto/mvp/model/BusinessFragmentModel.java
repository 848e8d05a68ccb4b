/*
 * Reads the current user's info and updates the cover through RemoteAPI.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class BusinessFragmentModel extends BaseModel {

    public BusinessFragmentModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * getMyInfo yields a ResponseState, not a user entity.
     */
    public Observable<ResponseDataBean<ResponseState>> getMyInfo(Map<String, String> map) {
        return mRemoteAPI.getMyInfo(map);
    }

    /**
     * Shares the editUserInfo call with the password and authentication models.
     */
    public Observable<ResponseDataBean<AdminUserInfo>> updateUserInfoCover(Map<String, String> map) {
        return mRemoteAPI.editUserInfo(map);
    }
}
