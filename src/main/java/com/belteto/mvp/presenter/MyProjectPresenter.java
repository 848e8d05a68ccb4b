/*
 * Drives a project application screen through two independent requests, each with its own
 * BaseSubscriber registered through addSubscrib. getProjectType loads a list of
 * ProjectApplicationType for the view, and saveData submits a filled-in form and passes the
 * resulting ResponseState to the view. Both requests run on the IO scheduler and call back on the
 * main thread. The injected activity is the attached view and also the context for the token and
 * the user id. Neither method waits for the other: saveData takes projectTypeId as a plain string,
 * which the caller is expected to have picked from the loaded types.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.ProjectApplicationType;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MyProjectModel;
import com.belteto.mvp.view.MyProjectView;
import com.belteto.ui.activity.MyProjectActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyProjectPresenter extends BasePresenter<MyProjectView, MyProjectModel> {


    private MyProjectActivity mMyProjectActivity;


    @Inject
    MyProjectPresenter(RemoteAPI remoteAPI, MyProjectActivity _mMyProjectActivity) {
        super(remoteAPI);
        this.attachView(_mMyProjectActivity);
        mMyProjectActivity = _mMyProjectActivity;
    }

    /**
     * The request built by NetParams.myProjectType carries only the token, not the user id, so the
     * type list does not depend on which user is signed in. The result reaches the view through
     * getProjectType, not setData.
     */
    public void getProjectType() {
        Subscriber<ResponseDataBean<ArrayList<ProjectApplicationType>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<ProjectApplicationType>>>(mMyProjectActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<ProjectApplicationType>> responseDataBean) {
                super.onNext(responseDataBean);
                // The TypeToken keeps the generic element type at runtime, so the parser returns
                // ProjectApplicationType objects.
                Type listType = new TypeToken<ArrayList<ProjectApplicationType>>() {
                }.getType();
                ArrayList<ProjectApplicationType> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().getProjectType(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<ProjectApplicationType>>> requestObservable = getModel().getProjectType(NetParams.getInstance().myProjectType(getToken(mMyProjectActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }


    /**
     * All six form strings, together with the user id and token, go to saveMyProjectData in the
     * order given here. The method does not check them, so empty or null values are sent as they
     * are.
     */
    public void saveData(String name, String phone, String wx, String projectName, String projectTypeId, String describe) {
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mMyProjectActivity) {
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
                // The save response is a single object, so it is converted with analysis and
                // passed to the view's saveData for the caller to inspect.
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                getView().saveData(responseState);

            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().saveData(NetParams.getInstance().saveMyProjectData(getUserId(mMyProjectActivity), name, phone, wx, projectName, projectTypeId, describe, getToken(mMyProjectActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    @Override
    public MyProjectModel setUpModel() {
        return new MyProjectModel(getRemoteAPI());
    }
}
