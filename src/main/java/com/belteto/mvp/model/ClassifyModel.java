/*
 * Adds nothing to BaseModel, so only the RemoteAPI and the inherited upload are available.
 */
package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

public class ClassifyModel extends BaseModel {

    public ClassifyModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
}
