/*
 * Defines no requests of its own and inherits only BaseModel's upload.
 */
package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

public class EditPasswordModel extends BaseModel {

    public EditPasswordModel(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }
}
