/*
 * Single request: profit forwards params to RemoteAPI.profit and returns an Observable of Profit
 * entries, with no sums or sorting done here.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Profit;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class ProfitListModel extends BaseModel {
    public ProfitListModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Profit>>> profit(Map<String, String> params) {
        return mRemoteAPI.profit(params);
    }
}
