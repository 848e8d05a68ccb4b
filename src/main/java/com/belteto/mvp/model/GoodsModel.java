/*
 * Groups eight project-related requests. Each passes its parameter map straight to one RemoteAPI
 * call and returns that call's Observable unchanged. The class declares no fields and adds no
 * threading, mapping or error handling, so the subscriber picks schedulers and unwraps the
 * ResponseDataBean. No call depends on another, so they can run in any order or together.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ProjectContent;
import com.belteto.commonlibs.entity.ProjectExhibition;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GoodsModel extends BaseModel {
    /**
     * The api goes to the BaseModel constructor. The methods below reach the server through the
     * inherited mRemoteAPI.
     */
    public GoodsModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<Project>> loadProjectInfo(Map<String, String> params) {
        return mRemoteAPI.loadProjectInfo(params);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectContent>>> loadProjectContent(Map<String, String> params) {
        return mRemoteAPI.loadProjectContent(params);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectBanner>>> loadProjectBanner(Map<String, String> params) {
        return mRemoteAPI.loadProjectBanner(params);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectExhibition>>> loadProjectExhibition(Map<String, String> params) {
        return mRemoteAPI.loadProjectExhibition(params);
    }

    /**
     * Fetches this list through findBusinessIdGetProject, so params must carry the keys that call
     * reads.
     */
    public Observable<ResponseDataBean<ArrayList<Project>>> loadProjectRecommendList(Map<String, String> params) {
        return mRemoteAPI.findBusinessIdGetProject(params);
    }

    public Observable<ResponseDataBean<Business>> byBusinessIdGetInfo(Map<String, String> params) {
        return mRemoteAPI.byBusinessIdGetInfo(params);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectComment>>> loadProjectComment(Map<String, String> params) {
        return mRemoteAPI.loadProjectComment(params);
    }

    /**
     * Yields a single Material. The content, banner, exhibition and comment loaders each yield a
     * list.
     */
    public Observable<ResponseDataBean<Material>> loadProjectMaterial(Map<String, String> params) {
        return mRemoteAPI.loadProjectMaterial(params);
    }
}
