/*
 * Reads and writes business info by delegating to RemoteAPI, under method names that differ from
 * the API calls they invoke.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class ApplyBusinessModel extends BaseModel {
    public ApplyBusinessModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * Delegates to findBusinessGrade, not to a same-named API method.
     */
    public Observable<ResponseDataBean<Business>> getButinessInfo(Map<String, String> map) {
        return mRemoteAPI.findBusinessGrade(map);
    }

    /**
     * Delegates to addBusinessGrade to perform the edit.
     */
    public Observable<ResponseDataBean<ResponseState>> editBusinessInfo(Map<String, String> map) {
        return mRemoteAPI.addBusinessGrade(map);
    }
}
