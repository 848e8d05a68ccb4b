/*
 * Fetches three parts of a project's detail through RemoteAPI: banners, exhibition entries and a
 * recommended project list.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectExhibition;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GoodsInfoModel extends BaseModel {

    public GoodsInfoModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectBanner>>> loadProjectBanner(Map<String, String> map) {
        return mRemoteAPI.loadProjectBanner(map);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectExhibition>>> loadProjectExhibition(Map<String, String> map) {
        return mRemoteAPI.loadProjectExhibition(map);
    }

    /**
     * Recommendations come from findBusinessIdGetProject, the call that AddGuestModel and
     * BusinessProjectListModel also use, and not from a separate recommendation call.
     */
    public Observable<ResponseDataBean<ArrayList<Project>>> loadProjectRecommendList(Map<String, String> map) {
        return mRemoteAPI.findBusinessIdGetProject(map);
    }
}
