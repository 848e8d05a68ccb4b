/*
 * Fetches a single Bill by forwarding the parameter map to RemoteAPI.getBillInfo and returning its
 * Observable without change.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Bill;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class BillInfoModel extends BaseModel {
    public BillInfoModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<Bill>> getBillInfo(Map<String, String> map) {
        return mRemoteAPI.getBillInfo(map);
    }
}
