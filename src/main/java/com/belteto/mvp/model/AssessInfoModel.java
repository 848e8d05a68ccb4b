/*
 * Fetches one ProjectComment for a guest by forwarding the caller's parameter map to
 * RemoteAPI.byGuestIdFindData and returning its Observable as is.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.Map;

import rx.Observable;

public class AssessInfoModel extends  BaseModel {


    public AssessInfoModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ProjectComment>> byGuestIdFindData(Map<String, String> map) {
        return mRemoteAPI.byGuestIdFindData(map);
    }
}
