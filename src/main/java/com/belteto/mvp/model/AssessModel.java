/*
 * Submits a comment by handing the parameter map straight to RemoteAPI.saveComment. The returned
 * Observable carries a ResponseState inside a ResponseDataBean.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class AssessModel extends BaseModel {

    public AssessModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ResponseState>> saveComment(Map<String, String> map) {
        return mRemoteAPI.saveComment(map);
    }
}
