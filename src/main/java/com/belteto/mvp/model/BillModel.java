/*
 * Loads a list of Bill entries by passing the parameter map straight to RemoteAPI.loadBillList and
 * returning the Observable as is.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Bill;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class BillModel extends BaseModel {

    public BillModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ArrayList<Bill>>> loadBillList(Map<String, String> map) {
        return mRemoteAPI.loadBillList(map);
    }
}
