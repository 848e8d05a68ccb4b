/*
 * Offers only findMyBusinessInfo, the same RemoteAPI.findMyBusinessInfo call that MineUserModel
 * exposes, and returns the Business Observable unchanged.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class MyEnsureModel extends BaseModel {
    public MyEnsureModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<Business>> findMyBusinessInfo(Map<String, String> params) {
        return mRemoteAPI.findMyBusinessInfo(params);
    }

}
