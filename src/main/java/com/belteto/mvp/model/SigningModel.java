/*
 * Model for signing: both methods forward the caller's parameter map unchanged to the same-named
 * RemoteAPI call and return its Observable without subscribing.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

/**
 * 签约model
 */
public class SigningModel extends BaseModel {

    public SigningModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    /**
     * The result type is the same ResponseState wrapper that saveDocumentUrl returns, not a
     * dedicated URL type.
     */
    public Observable<ResponseDataBean<ResponseState>> getDocumentUrl(Map<String,String> params ){
        return mRemoteAPI.getDocumentUrl(params);
    }

    public Observable<ResponseDataBean<ResponseState>> saveDocumentUrl(Map<String,String> params ){
        return mRemoteAPI.saveDocumentUrl(params);
    }

}
