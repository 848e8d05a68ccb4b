/*
 * Collects six independent requests: grades, banners, messages, recommended projects, a single
 * Project and a count. Each passes params to RemoteAPI and returns the Observable unchanged. The
 * first three make exactly the calls HomeMoneyMakingProjectModel makes. No call depends on
 * another, so they may run in any order or in parallel.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Banner;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class RecommendProjectModel extends BaseModel {
    public RecommendProjectModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<BusinessGrade>>> queryBusinessGrade(Map<String, String> params) {
        return mRemoteAPI.queryBusinessGrade(params);
    }

    public Observable<ResponseDataBean<ArrayList<Banner>>> getBanner(Map<String, String> params) {
        return mRemoteAPI.getBanner(params);
    }

    public Observable<ResponseDataBean<ArrayList<Message>>> getMessage(Map<String, String> params) {
        return mRemoteAPI.getMessageRecommend(params);
    }

    public Observable<ResponseDataBean<ArrayList<Project>>> getRecommendProject(Map<String, String> params) {
        return mRemoteAPI.getRecommendProject(params);
    }

    /**
     * Yields a single Project rather than a list, unlike getRecommendProject above.
     */
    public Observable<ResponseDataBean<Project>> getLeftMenuData(Map<String, String> params) {
        return mRemoteAPI.getLeftMenuData(params);
    }

    /**
     * The result type is ResponseState, not a number, so any count has to be read from that
     * object.
     */
    public Observable<ResponseDataBean<ResponseState>> getCount(Map<String, String> params) {
        return mRemoteAPI.getCount(params);
    }
}
