/*
 * One request: mineMaterialList delegates to RemoteAPI.mineMaterialList. That is a different
 * RemoteAPI method from the getMineMaterialList used by MaterialListModel, though both yield
 * Material lists.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MineMaterialListModel extends BaseModel {
    public MineMaterialListModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Material>>> mineMaterialList(Map<String, String> params) {
        return mRemoteAPI.mineMaterialList(params);
    }
}
