/*
 * Adds no calls beyond the RemoteAPI field and the upload inherited from BaseModel.
 */
package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

public class ContentImageModel extends BaseModel {
    public ContentImageModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
}
