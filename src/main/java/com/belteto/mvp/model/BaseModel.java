/*
 * Base for the models here: it holds the RemoteAPI that subclasses call and offers a shared file
 * upload.
 */
package com.belteto.mvp.model;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.global.RemoteAPI;

import okhttp3.MultipartBody;

import rx.Observable;

public class BaseModel {
    /**
     * Set by the constructor, and read directly by subclasses.
     */
    protected RemoteAPI mRemoteAPI;

    public BaseModel(RemoteAPI remoteAPI) {
        this.mRemoteAPI = remoteAPI;
    }

    /**
     * Uploads one multipart part along with a type string, and returns the API's Observable
     * unchanged.
     */
    public Observable<ResponseDataBean<ResponseState>> uploadFileInfo2(MultipartBody.Part map, String type) {
        return mRemoteAPI.uploadFileInfo2(map, type);
    }
}
