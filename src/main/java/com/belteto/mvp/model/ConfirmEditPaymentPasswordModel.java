/*
 * Delegates the same way as ConfirmEditPasswordModel: editPassword forwards the map to
 * editUserInfo and returns an Observable of AdminUserInfo.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class ConfirmEditPaymentPasswordModel extends BaseModel {
    public ConfirmEditPaymentPasswordModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<AdminUserInfo>> editPassword(Map<String, String> map) {
        return mRemoteAPI.editUserInfo(map);
    }
}
