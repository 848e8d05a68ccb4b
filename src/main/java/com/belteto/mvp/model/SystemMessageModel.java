/*
 * Model with one request: getMessage forwards the caller's parameter map unchanged and returns an
 * Observable of a Message list without subscribing.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class SystemMessageModel extends BaseModel {

    public SystemMessageModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    /**
     * Calls RemoteAPI.getMessageRecommend, not a method named getMessage.
     */
    public Observable<ResponseDataBean<ArrayList<Message>>> getMessage(Map<String,String> params){
        return mRemoteAPI.getMessageRecommend(params);
    }
}
