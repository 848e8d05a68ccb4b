/*
 * Model with one request: queryBusinessGrade forwards the caller's parameter map unchanged to the
 * same-named RemoteAPI call and returns its Observable of a BusinessGrade list.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class SplashModel extends BaseModel {

    public SplashModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    public Observable<ResponseDataBean<ArrayList<BusinessGrade>>> queryBusinessGrade(Map<String,String> params){
        return mRemoteAPI.queryBusinessGrade(params);
    }


}
