/*
 * Sends feedback by forwarding the parameter map to RemoteAPI.saveFeedBack and returning the
 * ResponseState Observable unchanged.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class FeedbackModel extends BaseModel {

    public FeedbackModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ResponseState>> saveFeedBack(Map<String, String> map) {
        return mRemoteAPI.saveFeedBack(map);
    }
}
