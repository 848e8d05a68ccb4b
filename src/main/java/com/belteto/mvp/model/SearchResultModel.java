/*
 * Model for search results: each method passes the caller's parameter map unchanged to one
 * RemoteAPI call and returns that Observable without subscribing to it, so the presenter chooses
 * the threads and the subscriber.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class SearchResultModel extends BaseModel {

    public SearchResultModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
    public Observable<ResponseDataBean<ArrayList<Project>>> loadProjectList(Map<String,String> map){
        return mRemoteAPI.searchProjectList(map);
    }
    public Observable<ResponseDataBean<ArrayList<Business>>> loadBusinessList(Map<String,String> map){
        return mRemoteAPI.searchBusinessList(map);
    }
    /**
     * Unlike the two list loaders, this one yields a single Project rather than a list.
     */
    public Observable<ResponseDataBean<Project>> getLeftMenuData(Map<String,String> map){
        return mRemoteAPI.getLeftMenuData(map);
    }

}
