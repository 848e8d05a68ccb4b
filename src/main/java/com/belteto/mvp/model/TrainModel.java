/*
 * Model with two requests, each forwarding the caller's parameter map unchanged to the same-named
 * RemoteAPI call and returning its Observable without subscribing.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.entity.TrainType;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class TrainModel extends BaseModel {

    public TrainModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    public Observable<ResponseDataBean<ResponseState>> saveTrain(Map<String,String> params){
        return mRemoteAPI.saveTrain(params);
    }

    /**
     * Returns a TrainType list, while saveTrain returns only a ResponseState.
     */
    public Observable<ResponseDataBean<ArrayList<TrainType>>> getTrainType(Map<String, String> params) {
        return mRemoteAPI.getTrainType(params);
    }
}
