/*
 * One request: byUserIdFindData forwards params to the RemoteAPI method of the same name and
 * returns its Observable of Guest entries as is.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MineAssessModel extends BaseModel {
    public MineAssessModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Guest>>> byUserIdFindData(Map<String, String> params) {
        return mRemoteAPI.byUserIdFindData(params);
    }

}
