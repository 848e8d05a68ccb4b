/*
 * Supplies three independent requests for business grades, banners and messages. Each forwards
 * params to RemoteAPI and returns the Observable unchanged. RecommendProjectModel makes the same
 * three calls.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Banner;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class HomeMoneyMakingProjectModel extends BaseModel {

    public HomeMoneyMakingProjectModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<BusinessGrade>>> queryBusinessGrade(Map<String, String> params) {
        return mRemoteAPI.queryBusinessGrade(params);
    }

    public Observable<ResponseDataBean<ArrayList<Banner>>> getBanner(Map<String, String> params) {
        return mRemoteAPI.getBanner(params);
    }

    /**
     * Maps to getMessageRecommend, so the recommend variant is the only message call reachable
     * from this class.
     */
    public Observable<ResponseDataBean<ArrayList<Message>>> getMessage(Map<String, String> params) {
        return mRemoteAPI.getMessageRecommend(params);
    }
}
