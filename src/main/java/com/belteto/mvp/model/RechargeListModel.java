/*
 * One request: recharge forwards params to RemoteAPI.recharge and returns an Observable of Bond
 * entries unchanged, so the element type is Bond.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Bond;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class RechargeListModel extends BaseModel {
    public RechargeListModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Bond>>> recharge(Map<String, String> params) {
        return mRemoteAPI.recharge(params);
    }


}
