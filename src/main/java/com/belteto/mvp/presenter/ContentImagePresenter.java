/*
 * Presenter for the content image screen: the injected constructor attaches the activity as its
 * view, and setUpModel wraps the same RemoteAPI in a ContentImageModel; no requests are issued
 * here.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.ContentImageModel;
import com.belteto.mvp.view.ContentImageView;
import com.belteto.ui.activity.ContentImageActivity;

import javax.inject.Inject;

public class ContentImagePresenter extends BasePresenter<ContentImageView, ContentImageModel> {
    @Inject
    ContentImagePresenter(RemoteAPI remoteAPI, ContentImageActivity mContentImageActivity) {
        super(remoteAPI);
        attachView(mContentImageActivity);
    }

    @Override
    public ContentImageModel setUpModel() {
        return new ContentImageModel(getRemoteAPI());
    }
}
