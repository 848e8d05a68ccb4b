/*
 * Single call: guestTotal passes params to RemoteAPI.guestTotal and returns its Observable of a
 * Guest list. No totals are computed in this class.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MyBalanceIncomeModel extends BaseModel {
    public MyBalanceIncomeModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Guest>>> guestTotal(Map<String, String> params) {
        return mRemoteAPI.guestTotal(params);
    }
}
