/*
 * Loads a list of ProjectComment entries through RemoteAPI.loadProjectComment. The model adds no
 * keys of its own, so any paging or filters must already be in the caller's map.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class GoodsCommentModel extends BaseModel {

    public GoodsCommentModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    public Observable<ResponseDataBean<ArrayList<ProjectComment>>> loadProjectComment(Map<String, String> map) {
        return mRemoteAPI.loadProjectComment(map);
    }
}
