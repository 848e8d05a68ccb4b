/*
 * Connects the single image choice screen to its model: the constructor attaches the activity as
 * the view, and setUpModel builds the model over the shared RemoteAPI. The class makes no network
 * requests of its own.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SingleChoseImageModel;
import com.belteto.mvp.view.SingleChoseImageView;
import com.belteto.ui.activity.SingleChoseImageActivity;

import javax.inject.Inject;

/**
 * 单选图片
 */
public class SingleChoseImagePresenter extends BasePresenter<SingleChoseImageView, SingleChoseImageModel> {





    @Inject
    SingleChoseImagePresenter(RemoteAPI remoteAPI, SingleChoseImageActivity _mSingleChoseImageActivity) {
        super(remoteAPI);
        attachView(_mSingleChoseImageActivity);
    }

    @Override
    public SingleChoseImageModel setUpModel() {
        return new SingleChoseImageModel(getRemoteAPI());
    }

}
