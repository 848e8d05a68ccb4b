/*
 * Model with no request methods; it only hands the RemoteAPI to BaseModel.
 */
package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

public class SingleChoseImageModel extends BaseModel {

    public SingleChoseImageModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

}
