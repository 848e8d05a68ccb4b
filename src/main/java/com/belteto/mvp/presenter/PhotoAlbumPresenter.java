/*
 * Presenter for the photo album screen that attaches a PhotoAlbumActivity as its view and creates
 * its model from the injected RemoteAPI.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.PhotoAlbumModel;
import com.belteto.mvp.view.PhotoAlbumView;
import com.belteto.ui.activity.PhotoAlbumActivity;

import javax.inject.Inject;

public class PhotoAlbumPresenter extends BasePresenter<PhotoAlbumView, PhotoAlbumModel> {

    @Inject
    PhotoAlbumPresenter(RemoteAPI remoteAPI, PhotoAlbumActivity _mPhotoAlbumActivity) {
        super(remoteAPI);
        attachView(_mPhotoAlbumActivity);
    }

    @Override
    public PhotoAlbumModel setUpModel() {
        // The model is built on the same RemoteAPI that was handed to the base constructor.
        return new PhotoAlbumModel(getRemoteAPI());
    }
}
