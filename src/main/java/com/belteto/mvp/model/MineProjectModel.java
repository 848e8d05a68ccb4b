/*
 * Lists projects through byBusinessIdGetProject and sends two kinds of updates, one for state and
 * one for refresh. Each returns RemoteAPI's Observable unchanged. Both updates yield only a
 * ResponseState and no list is held here, so a caller wanting fresh data calls
 * byBusinessIdGetProject again.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MineProjectModel extends BaseModel {
    public MineProjectModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Project>>> byBusinessIdGetProject(Map<String, String> params){
        return mRemoteAPI.byBusinessIdGetProject(params);
    }

    public Observable<ResponseDataBean<ResponseState>> setProjectState(Map<String, String> param) {
        return mRemoteAPI.setProjectState(param);
    }

    public Observable<ResponseDataBean<ResponseState>> setRefresh(Map<String, String> param) {
        return mRemoteAPI.setRefresh(param);
    }
}
