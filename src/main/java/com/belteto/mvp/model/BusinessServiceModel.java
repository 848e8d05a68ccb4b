/*
 * Lists business services and sets a business service through RemoteAPI. Both methods hand the
 * parameter map to the same-named API call.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.BusinessService;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class BusinessServiceModel extends BaseModel {

    public BusinessServiceModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ArrayList<BusinessService>>> getBusinessServiceList(Map<String, String> map) {
        return mRemoteAPI.getBusinessServiceList(map);
    }

    /**
     * Returns only a ResponseState, not the updated list.
     */
    public Observable<ResponseDataBean<ResponseState>> setBusinessService(Map<String, String> map) {
        return mRemoteAPI.setBusinessService(map);
    }
}
