/*
 * Pairs a list read with a save. getMineMaterialList returns Material entries, and
 * saveMineMaterial returns the single Material the server sends back. Both come straight from
 * RemoteAPI.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.RemoteAPI;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class MaterialListModel extends BaseModel {
    public MaterialListModel(RemoteAPI api) {
        super(api);
    }

    public Observable<ResponseDataBean<ArrayList<Material>>> getMineMaterialList(Map<String, String> params) {
        return mRemoteAPI.getMineMaterialList(params);
    }

    /**
     * This class keeps no earlier list, so a list read before the save stays as it was until
     * getMineMaterialList is called again.
     */
    public Observable<ResponseDataBean<Material>> saveMineMaterial(Map<String, String> params) {
        return mRemoteAPI.saveMineMaterial(params);
    }
}
