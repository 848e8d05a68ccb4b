/*
 * Presenter for the user-info screen that attaches a MyUserInfoActivity as its view and builds its
 * model from the injected RemoteAPI.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MyUserInfoModel;
import com.belteto.mvp.view.MyUserInfoView;
import com.belteto.ui.activity.MyUserInfoActivity;

import javax.inject.Inject;

public class MyUserInfoPresenter extends BasePresenter<MyUserInfoView, MyUserInfoModel> {

    @Inject
    MyUserInfoPresenter(RemoteAPI remoteAPI, MyUserInfoActivity _mMyUserInfoActivity) {
        super(remoteAPI);
        attachView(_mMyUserInfoActivity);
    }

    @Override
    public MyUserInfoModel setUpModel() {
        // The model gets the same RemoteAPI that the constructor passed to the base class.
        return new MyUserInfoModel(getRemoteAPI());
    }
}
