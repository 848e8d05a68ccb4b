/*
 * Forwards two calls to RemoteAPI: one reads a user's grubstake state and one saves a grubstake.
 * Both yield a ResponseState wrapped in ResponseDataBean.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class AssistanceModel extends BaseModel {

    public AssistanceModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ResponseState>> getGrubstakeUserState(Map<String, String> map) {
        return mRemoteAPI.getGrubstakeUserState(map);
    }

    /**
     * Follows the same map-in, Observable-out pattern as the state query.
     */
    public Observable<ResponseDataBean<ResponseState>> saveGrubstake(Map<String, String> map) {
        return mRemoteAPI.saveGrubstake(map);
    }
}
