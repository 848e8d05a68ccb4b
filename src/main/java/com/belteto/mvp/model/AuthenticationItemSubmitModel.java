/*
 * Submits an authentication item and queries its state through RemoteAPI. The submit returns a
 * ResponseState, while the query returns an Authentication entity.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class AuthenticationItemSubmitModel extends BaseModel {

    public AuthenticationItemSubmitModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ResponseState>> submitAuthentication(Map<String, String> map) {
        return mRemoteAPI.submitAuthentication(map);
    }

    /**
     * Returns the Observable from RemoteAPI unchanged, and callers subscribe to it to get the
     * state.
     */
    public Observable<ResponseDataBean<Authentication>> findAuthenticationState(Map<String, String> map) {
        return mRemoteAPI.findAuthenticationState(map);
    }
}
