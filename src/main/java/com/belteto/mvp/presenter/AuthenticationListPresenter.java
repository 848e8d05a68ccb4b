/*
 * Loads the signed-in user's authentication list for AuthenticationListActivity, which serves both
 * as the attached view and as the context for reading the user id and token.
 * getBusinessServiceList builds a subscriber and asks the model for an observable carrying the
 * request parameters; setUpModel builds that model from the shared RemoteAPI. The call runs on the
 * IO scheduler, results come back on the Android main thread, and the parsed list goes to the
 * view's setData.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AuthenticationListModel;
import com.belteto.mvp.view.AuthenticationListView;
import com.belteto.ui.activity.AuthenticationListActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticationListPresenter extends BasePresenter<AuthenticationListView, AuthenticationListModel>{
    private AuthenticationListActivity mAuthenticationListActivity;
    @Inject
    AuthenticationListPresenter(RemoteAPI remoteAPI, AuthenticationListActivity _mAuthenticationListActivity) {
        super(remoteAPI);
        // The same activity is attached as the view and kept in a field, because the subscriber
        // and the user id and token lookups need it as well.
        this.attachView(_mAuthenticationListActivity);
        mAuthenticationListActivity = _mAuthenticationListActivity;
    }

    public void getBusinessServiceList() {
        Subscriber<ResponseDataBean<ArrayList<Authentication>>> subscrib = new BaseSubscriber<ResponseDataBean<ArrayList<Authentication>>>(mAuthenticationListActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Authentication>> responseDataBean) {
                super.onNext(responseDataBean);
                // jsonData is parsed as a JSON array, and the anonymous TypeToken subclass keeps
                // the generic ArrayList<Authentication> type at runtime, which a plain class
                // literal would lose to erasure.
                TypeToken type = new TypeToken<ArrayList<Authentication>>() {
                };
                ArrayList<Authentication> authentications = parseJsonArrayWithGson(responseDataBean.jsonData, type.getType());
                getView().setData(authentications);
            }
        };
        Observable<ResponseDataBean<ArrayList<Authentication>>> observable = getModel().getBusinessServiceList(NetParams.getInstance().getAuthenticationList(getUserId(mAuthenticationListActivity),getToken(mAuthenticationListActivity)));
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so
        // onNext can update the view directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscrib);
        addSubscrib(subscrib);
    }
    @Override
    public AuthenticationListModel setUpModel() {
        return new AuthenticationListModel(getRemoteAPI());
    }
}
