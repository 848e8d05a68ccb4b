/*
 * Drives the authentication item screen with two requests. One submits an item with a type id,
 * remarks and a photo value. The other looks up authentication state by id. The submit path parses
 * the reply into a ResponseState and passes it to setData. The lookup parses jsonData as a list of
 * Authentication and passes it to setState. Both read the user id and token from the activity, run
 * the request on the IO scheduler and handle the result on the Android main thread.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AuthenticationItemSubmitModel;
import com.belteto.mvp.view.AuthenticationItemSubmitView;
import com.belteto.ui.activity.AuthenticationItemSubmitActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticationItemSubmitPresenter extends BasePresenter<AuthenticationItemSubmitView,AuthenticationItemSubmitModel> {
    /**
     * Also the attached view; used for the subscribers and for the user id and token lookups on
     * each call.
     */
    private AuthenticationItemSubmitActivity mAuthenticationItemSubmitActivity;

    @Inject
    AuthenticationItemSubmitPresenter(RemoteAPI remoteAPI, AuthenticationItemSubmitActivity _mAuthenticationItemSubmitActivity) {
        super(remoteAPI);
        // Attaching in the constructor means the view is set before either request can start.
        attachView(_mAuthenticationItemSubmitActivity);
        this.mAuthenticationItemSubmitActivity = _mAuthenticationItemSubmitActivity;
    }
    /**
     * typeId, remarks and photo go to NetParams in that order, between the user id and the token.
     * photo is forwarded as an opaque String.
     */
    public void submitAuthentication(int typeId,String remarks,String photo){
        Subscriber<ResponseDataBean<ResponseState>> subscrib= new BaseSubscriber<ResponseDataBean<ResponseState>>(mAuthenticationItemSubmitActivity){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> mResponseDataBean) {
                super.onNext(mResponseDataBean);
                // A single ResponseState is parsed from jsonData after BaseSubscriber's own
                // handling.
                ResponseState responseState =analysis(ResponseState.class,mResponseDataBean.jsonData);
                getView().setData(responseState);
            }
        };
        Observable<ResponseDataBean<ResponseState>> mObservable= getModel().submitAuthentication(NetParams.getInstance().submitAuthentication(getUserId(mAuthenticationItemSubmitActivity),
                typeId,remarks,photo,getToken(mAuthenticationItemSubmitActivity)));

        // The work runs on the IO scheduler and the result is delivered on the main thread, so
        // setData and setState run on the UI thread.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscrib);
        addSubscrib(subscrib);
    }
    /**
     * authentication_id is sent alongside the current user id and token. The reply is read as a
     * list even though the subscriber's type names a single Authentication.
     */
    public void findAuthenticationState(int authentication_id) {
        Subscriber<ResponseDataBean<Authentication>> subscrib = new BaseSubscriber<ResponseDataBean<Authentication>>(mAuthenticationItemSubmitActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Authentication> mResponseDataBean) {
                super.onNext(mResponseDataBean);
                // The anonymous TypeToken subclass keeps the full ArrayList<Authentication> type
                // at runtime. Gson needs that type to build Authentication elements, because
                // generics are erased and ArrayList.class alone carries no element type.
                Type mType = new TypeToken<ArrayList<Authentication>>() {
                }.getType();
                // jsonData is parsed as an array with the captured type, and the resulting list
                // goes to setState.
                ArrayList<Authentication> authentications = parseJsonArrayWithGson(mResponseDataBean.jsonData,mType);
                getView().setState(authentications);

            }
        };

        Observable<ResponseDataBean<Authentication>> mObservable = getModel().findAuthenticationState(NetParams.getInstance().findAuthenticationState(authentication_id, getUserId(mAuthenticationItemSubmitActivity),
                getToken(mAuthenticationItemSubmitActivity)));
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscrib);
        // The subscriber is handed to the base presenter once the request has been started.
        addSubscrib(subscrib);
    }

    @Override
    public AuthenticationItemSubmitModel setUpModel() {
        return new AuthenticationItemSubmitModel(getRemoteAPI());
    }
}
