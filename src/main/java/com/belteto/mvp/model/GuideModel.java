/*
 * Model with no requests of its own; it only hands the RemoteAPI to BaseModel.
 */
package com.belteto.mvp.model;

import com.belteto.global.RemoteAPI;

public class GuideModel extends BaseModel {
    public GuideModel(RemoteAPI api) {
        super(api);
    }
}
