/*
 * Fetches the user's balance for BalanceActivity, which is attached as the view and supplies the
 * user id and token. getMyBalance asks the model for an observable of the request; setUpModel
 * builds that model from the shared RemoteAPI. The call subscribes on the IO scheduler and
 * observes on the main thread, and the parsed ResponseState goes to the view's setMyBalance.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BalanceModel;
import com.belteto.mvp.view.BalanceView;
import com.belteto.ui.activity.BalanceActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalancePresenter extends BasePresenter<BalanceView, BalanceModel> {
    private BalanceActivity mBalanceActivity;

    @Inject
    BalancePresenter(RemoteAPI remoteAPI, BalanceActivity _mBalanceActivity) {
        super(remoteAPI);
        this.attachView(_mBalanceActivity);
        mBalanceActivity = _mBalanceActivity;
    }

    public void getMyBalance() {
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mBalanceActivity) {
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
                // jsonData is parsed as a single ResponseState object, not a list, using the class
                // literal.
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                getView().setMyBalance(responseState);
            }
        };

        Observable<ResponseDataBean<ResponseState>> observable = getModel().getMyBalance(NetParams.getInstance().getMyBalance(getUserId(mBalanceActivity),getToken(mBalanceActivity)));

        // Subscribing here starts the request, and observing on the main thread lets onNext call
        // the view directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }
    @Override
    public BalanceModel setUpModel() {
        return new BalanceModel(getRemoteAPI());
    }
}
