/*
 * loadProjectCommentList passes params to RemoteAPI.loadProjectCommentList and returns its
 * ProjectComment list Observable. GoodsModel reaches comments through the separate
 * loadProjectComment call.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MyUserInfoModel extends BaseModel {
    public MyUserInfoModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectComment>>> loadProjectCommentList(Map<String, String> param) {
        return mRemoteAPI.loadProjectCommentList(param);
    }
}
