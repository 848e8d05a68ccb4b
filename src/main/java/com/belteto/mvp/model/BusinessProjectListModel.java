/*
 * Loads a business's projects and info through RemoteAPI. It also sends a blur request by URL,
 * which returns a raw ResponseBody instead of a ResponseDataBean.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class BusinessProjectListModel extends BaseModel {

    public BusinessProjectListModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * Uses the same findBusinessIdGetProject call as AddGuestModel and GoodsInfoModel.
     */
    public Observable<ResponseDataBean<ArrayList<Project>>> loadProjectList(Map<String, String> map) {
        return mRemoteAPI.findBusinessIdGetProject(map);
    }

    public Observable<ResponseDataBean<Business>> byBusinessIdGetInfo(Map<String, String> map) {
        return mRemoteAPI.byBusinessIdGetInfo(map);
    }

    /**
     * The result is a raw body, so the caller has to read its bytes itself.
     */
    public Observable<ResponseBody> blur(String url) {
        return mRemoteAPI.blur(url);
    }
}
