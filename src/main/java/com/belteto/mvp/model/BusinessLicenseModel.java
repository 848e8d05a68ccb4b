/*
 * Adds nothing to BaseModel, so it has only the RemoteAPI and the inherited upload.
 */
package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

public class BusinessLicenseModel extends BaseModel {
    public BusinessLicenseModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
}
