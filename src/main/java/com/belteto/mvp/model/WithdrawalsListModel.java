/*
 * Model with one request: loadWithdrawalsList forwards the caller's parameter map unchanged to the
 * same-named RemoteAPI call and returns an Observable of a Withdrawals list without subscribing.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.Withdrawals;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class WithdrawalsListModel extends BaseModel {

    public WithdrawalsListModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ArrayList<Withdrawals>>> loadWithdrawalsList(Map<String, String> map) {
        return mRemoteAPI.loadWithdrawalsList(map);
    }
}
