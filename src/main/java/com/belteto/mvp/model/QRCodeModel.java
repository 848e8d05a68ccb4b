package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

/**
 * Model with no request methods; it only passes the RemoteAPI to BaseModel.
 */
public class QRCodeModel extends BaseModel {
    public QRCodeModel(RemoteAPI api) {
        super(api);
    }
}
