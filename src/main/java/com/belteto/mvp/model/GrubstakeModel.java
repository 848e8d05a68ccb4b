/*
 * Wraps three RemoteAPI calls: two fetch lists of GrubstakeType and GrubstakeDirect entries, and
 * one saves an application. Each returns the Observable as is.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.GrubstakeDirect;
import com.belteto.commonlibs.entity.GrubstakeType;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GrubstakeModel extends BaseModel {
    public GrubstakeModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<GrubstakeType>>> getApplicationType(Map<String, String> params) {
        return mRemoteAPI.getApplicationType(params);
    }

    public Observable<ResponseDataBean<ArrayList<GrubstakeDirect>>> getApplicationDirect(Map<String, String> params) {
        return mRemoteAPI.getApplicationDirect(params);
    }

    /**
     * Nothing here links this call to the two list calls, so any type or direction chosen from
     * them has to be put into params by the caller.
     */
    public Observable<ResponseDataBean<ResponseState>> saveApplicationData(Map<String, String> params) {
        return mRemoteAPI.saveApplicationData(params);
    }
}
