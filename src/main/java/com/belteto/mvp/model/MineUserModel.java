/*
 * Gathers four requests: a Guest list, a Business lookup and two updates that return a
 * ResponseState. Each forwards its map to RemoteAPI and returns the Observable unchanged.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MineUserModel extends BaseModel {
    public MineUserModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Guest>>> byBusinessIdGetGuest(Map<String, String> param) {
        return mRemoteAPI.byBusinessIdGetGuest(param);
    }

    /**
     * Forwards to SetStateUser, whose name differs from this method's; search for that name when
     * tracing the call.
     */
    public Observable<ResponseDataBean<ResponseState>> saveUserState(Map<String, String> param) {
        return mRemoteAPI.SetStateUser(param);
    }

    public Observable<ResponseDataBean<Business>> findMyBusinessInfo(Map<String, String> params) {
        return mRemoteAPI.findMyBusinessInfo(params);
    }

    public Observable<ResponseDataBean<ResponseState>> saveCommission(Map<String, String> param) {
        return mRemoteAPI.saveCommission(param);
    }
}
