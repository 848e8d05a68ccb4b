/*
 * Fetches and saves the URL of a signing document, and reports each server reply to the signing
 * screen. Both requests follow the same path. The model makes a call built from NetParams, using
 * the user id and token taken from the activity. The call runs on an IO thread, and a
 * BaseSubscriber delivers the parsed ResponseState to the view on the Android main thread.
 * getDocumentUrl feeds setDocumentUrl and saveDocument feeds saveDocumentUrl, and each subscriber
 * is handed to the base presenter after subscribing.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SigningModel;
import com.belteto.mvp.view.SigningView;
import com.belteto.ui.activity.SigningActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SigningPresenter extends BasePresenter<SigningView, SigningModel> {


    /**
     * Stored because BaseSubscriber and the user id and token lookups need the activity itself,
     * not just its view interface.
     */
    private SigningActivity signingActivity;

    @Inject
    SigningPresenter(RemoteAPI remoteAPI, SigningActivity mSigningActivity) {
        super(remoteAPI);
        attachView(mSigningActivity);
        this.signingActivity = mSigningActivity;
    }

    @Override
    public SigningModel setUpModel() {
        return new SigningModel(getRemoteAPI());
    }

    /**
     * 获取文档URL
     */

    public void getDocumentUrl(int type) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(signingActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                // Runs on the main thread because of observeOn, so the view can update its widgets
                // directly.
                getView().setDocumentUrl(responseState);
            }
        };

        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .getDocumentUrl(NetParams.getInstance()
                        .getDocumentUrl(getUserId(signingActivity), type, getToken(signingActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * 保存文档URL
     */
    public void saveDocument(int type, String url) {

        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(signingActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                // A save reply goes to saveDocumentUrl, kept apart from the fetch reply, which
                // goes to setDocumentUrl.
                getView().saveDocumentUrl(responseState);
            }
        };

        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .saveDocumentUrl(NetParams.getInstance()
                        .saveDocument(getUserId(signingActivity), getToken(signingActivity), type, url));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }
}
