/*
 * Model with no request methods; it only hands the RemoteAPI to BaseModel.
 */
package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

public class SearchModel extends BaseModel {

    public SearchModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

}
