/*
 * Handles two requests for the assistance screen: reading the current user's assistance state and
 * saving a new assistance request. Both methods follow the same pattern. They build parameters
 * from the user id and token read from the activity, get an Observable from the model, and run it
 * on the IO scheduler. They observe the result on the main thread, parse jsonData into a
 * ResponseState and report it through a view method named for that request. The activity is both
 * the attached view and the context passed to each BaseSubscriber.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AssistanceModel;
import com.belteto.mvp.view.AssistanceView;
import com.belteto.ui.activity.AssistanceActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssistancePresenter extends BasePresenter<AssistanceView, AssistanceModel> {

    /**
     * Same object as the attached view; needed for the subscribers and for the user id and token
     * lookups.
     */
    private AssistanceActivity mAssistanceActivity;

    @Inject
    AssistancePresenter(RemoteAPI remoteAPI, AssistanceActivity _mAssistanceActivity) {
        super(remoteAPI);
        // The view is attached during construction, so it is set before either request method can
        // be called.
        attachView(_mAssistanceActivity);
        this.mAssistanceActivity = _mAssistanceActivity;
    }

    /**
     * Takes no arguments: the user id and the token both come from the activity. The parameters
     * are built with getAssistanceState and sent through the model's getGrubstakeUserState.
     */
    public void getGrubstakeUserState() {
        Subscriber<ResponseDataBean<ResponseState>> subscrib = new BaseSubscriber<ResponseDataBean<ResponseState>>(mAssistanceActivity) {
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
                // The server reply in jsonData is parsed as a ResponseState after BaseSubscriber's
                // onNext has run.
                ResponseState responseState = analysis(ResponseState.class, mResponseDataBean.jsonData);
                // getGrubstakeUserState on the view receives the parsed state as its argument;
                // here it acts as a result callback, not a getter.
                getView().getGrubstakeUserState(responseState);
            }
        };

        Observable<ResponseDataBean<ResponseState>> mObservable = getModel().getGrubstakeUserState(NetParams.getInstance().getAssistanceState(getUserId(mAssistanceActivity),
                getToken(mAssistanceActivity)));
        // The request runs on the IO scheduler and the result arrives on the main thread, so the
        // view call above runs on the UI thread.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscrib);
        addSubscrib(subscrib);
    }

    /**
     * All five fields are Strings, money included. This method passes them to saveAssistanceData
     * with no parsing or checks, placing them between the user id and the token.
     */
    public void saveGrubstake(String title, String name, String phone, String purpose, String money) {
        Subscriber<ResponseDataBean<ResponseState>> subscrib = new BaseSubscriber<ResponseDataBean<ResponseState>>(mAssistanceActivity) {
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
                ResponseState responseState = analysis(ResponseState.class, mResponseDataBean.jsonData);
                // The parsed ResponseState of the save goes to a separate view callback, so the
                // view can tell a save result from a state lookup.
                getView().saveGrubstake(responseState);
            }
        };

        Observable<ResponseDataBean<ResponseState>> mObservable = getModel().saveGrubstake(NetParams.getInstance().saveAssistanceData(getUserId(mAssistanceActivity),
                title, name, phone, purpose, money,
                getToken(mAssistanceActivity)));
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscrib);
        // Each call registers its own subscriber with the base presenter, so repeated saves add
        // one entry each.
        addSubscrib(subscrib);
    }

    @Override
    public AssistanceModel setUpModel() {
        return new AssistanceModel(getRemoteAPI());
    }
}
