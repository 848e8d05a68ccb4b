/*
 * Queries the balance through RemoteAPI.getMyBalance, forwarding the parameter map and returning
 * the Observable. The result type is ResponseState, not a dedicated balance entity.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class BalanceModel extends BaseModel {

    public BalanceModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ResponseState>> getMyBalance(Map<String, String> map) {
        return mRemoteAPI.getMyBalance(map);
    }
}
