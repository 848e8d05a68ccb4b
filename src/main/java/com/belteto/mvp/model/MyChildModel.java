/*
 * One request: getMyChildList forwards params to RemoteAPI.myChildList and returns an Observable
 * of AdminUserInfo entries, adding no filtering or scheduling.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MyChildModel extends BaseModel {
    public MyChildModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<AdminUserInfo>>> getMyChildList(Map<String, String> params) {
        return mRemoteAPI.myChildList(params);
    }
}
