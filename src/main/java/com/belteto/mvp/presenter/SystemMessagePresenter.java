/*
 * Loads the recommended system messages and passes them to the message list screen.
 * getMessageRecommend sends a request built from NetParams with no arguments, through the model
 * that setUpModel creates, and runs it on an IO thread. On the Android main thread it parses the
 * jsonData payload into a list of Message objects for the view. The constructor attaches the
 * activity as the view and also keeps it, so the subscriber can be built with it.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SystemMessageModel;
import com.belteto.mvp.view.SystemMessageView;
import com.belteto.ui.activity.SystemMessageListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统消息
 */
public class SystemMessagePresenter extends BasePresenter<SystemMessageView, SystemMessageModel> {

    /**
     * Kept because BaseSubscriber takes the activity itself, not the view interface.
     */
    private SystemMessageListActivity mSystemMessageListActivity;
    @Inject
    SystemMessagePresenter(RemoteAPI remoteAPI, SystemMessageListActivity _mSystemMessageListActivity) {
        super(remoteAPI);
        attachView(_mSystemMessageListActivity);
        this.mSystemMessageListActivity = _mSystemMessageListActivity;
    }


    public void getMessageRecommend(){

        Subscriber<ResponseDataBean<ArrayList<Message>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Message>>>(mSystemMessageListActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Message>> responseDataBean) {
                super.onNext(responseDataBean);

                // The anonymous TypeToken subclass keeps the ArrayList of Message type at runtime
                // for the Gson parse.
                Type listType = new TypeToken<ArrayList<Message>>() {}.getType();
                ArrayList<Message> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                // Runs on the main thread because of observeOn, so the view can fill its list
                // directly.
                getView().setMessageRecommend(result);
            }
        };

        Observable<ResponseDataBean<ArrayList<Message>>> requestObservable = getModel()
                .getMessage(NetParams.getInstance().getMessageRecommend());
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        // The subscriber is handed to the base presenter after the subscription has been made.
        addSubscrib(subscribe);


    }
    @Override
    public SystemMessageModel setUpModel() {
        return new SystemMessageModel(getRemoteAPI());
    }

}
