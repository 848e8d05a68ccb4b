/*
 * getRecommendBusiness forwards params to RemoteAPI.getRecommendBusiness and returns an Observable
 * of Business entries, adding no threading, mapping or error handling.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class RecommendBusinessModel extends BaseModel {
    public RecommendBusinessModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Business>>> getRecommendBusiness(Map<String, String> params){
        return mRemoteAPI.getRecommendBusiness(params);
    }

}
