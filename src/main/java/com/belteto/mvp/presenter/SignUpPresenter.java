/*
 * Sends a sign-up request for a project, with remarks, and hands the parsed server state back to
 * the sign-up screen. The constructor attaches the activity as the view and also keeps it for
 * building request parameters. setUpModel supplies the model that signUp uses to make the call.
 * The request runs on an IO thread, its result arrives on the Android main thread, and the
 * subscriber is then registered with the base presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SignUpModel;
import com.belteto.mvp.view.SignUpView;
import com.belteto.ui.activity.SignUpActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报名Presenter
 */
public class SignUpPresenter extends BasePresenter<SignUpView, SignUpModel> {


    /**
     * Kept beside the attached view because BaseSubscriber and the user id and token lookups take
     * the activity itself, not the view interface.
     */
    private SignUpActivity mSignUpActivity;

    @Inject
    SignUpPresenter(RemoteAPI remoteAPI, SignUpActivity _mSignUpActivity) {
        super(remoteAPI);
        attachView(_mSignUpActivity);
        this.mSignUpActivity = _mSignUpActivity;
    }

    @Override
    public SignUpModel setUpModel() {
        return new SignUpModel(getRemoteAPI());
    }

    /**
     * 报名
     */
    public void signUp(int project_id, String remarks) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mSignUpActivity) {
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
                // analysis turns the jsonData payload into a ResponseState only after the base
                // subscriber's onNext has run, and the view then receives that state.
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                getView().setResult(responseState);
            }
        };

        // The user id and token are read from the activity at call time, so each call sends the
        // values that are current then.
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .saveSignUp(NetParams.getInstance()
                        .signUp(getUserId(mSignUpActivity),project_id,remarks,getToken(mSignUpActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        // The subscriber is handed to the base presenter only after the subscription has been
        // made.
        addSubscrib(subscribe);
    }
}
