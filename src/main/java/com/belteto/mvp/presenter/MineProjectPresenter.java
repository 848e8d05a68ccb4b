/*
 * Drives the my-projects screen: it fetches a business's project list, changes a project's display
 * state and refreshes a project. Each public method follows one pattern. It builds a
 * BaseSubscriber bound to the injected activity and builds parameters through NetParams with the
 * user id and token looked up from that activity. It subscribes on the io scheduler, observes
 * results on the main thread and registers the subscriber with addSubscrib. Values the view needs
 * to match a response to its request are final and captured by the subscriber rather than stored
 * in fields, so each response carries the values of its own call even when calls overlap.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MineProjectModel;
import com.belteto.mvp.view.MineProjectView;
import com.belteto.ui.activity.MineProjectActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的项目
 */


public class MineProjectPresenter extends BasePresenter<MineProjectView, MineProjectModel> {

    /**
     * Used as the context for subscribers and for the user id and token lookups; the same object
     * is also attached as the view.
     */
    private MineProjectActivity mMineProjectActivity;


    @Inject
    MineProjectPresenter(RemoteAPI remoteAPI, MineProjectActivity _mMineProjectActivity) {
        super(remoteAPI);
        this.attachView(_mMineProjectActivity);
        mMineProjectActivity = _mMineProjectActivity;

    }

    /**
     * 我的项目列表
     * @param lastId 最后返回的项目id
     * @param isShow 项目显示状态
     * @param fragmentPage fragment标志
     */
    public void byBusinessIdGetProject(String isShow, int lastId,int pageSize,final int fragmentPage) {
        // fragmentPage is never sent to the server and is only echoed to the view, so
        // byBusinessIdGetProject("1", 0, 10, 2) ends in getView().setData(projects, 2).
        Subscriber<ResponseDataBean<ArrayList<Project>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mMineProjectActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Project>> responseDataBean) {
                super.onNext(responseDataBean);
                Type type = new TypeToken<ArrayList<Project>>() {
                }.getType();
                ArrayList<Project> projects = parseJsonArrayWithGson(responseDataBean.jsonData, type);
                getView().setData(projects,fragmentPage);
            }
        };
        Observable<ResponseDataBean<ArrayList<Project>>> requestObservable = getModel()
                .byBusinessIdGetProject(NetParams.getInstance().byBusinessIdGetProject(getUserId(mMineProjectActivity),isShow,lastId,pageSize,getToken(mMineProjectActivity)));

        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * 改变项目状态
     * @param project_id 项目ID
     * @param isShow 显示状态
     * @param fragmentPage fragment标志
     */
    public void setProjectState(final int project_id,int isShow,final int fragmentPage,final int editFLag) {
        // project_id, fragmentPage and editFLag are captured for the callback so the view learns
        // which project on which page changed; isShow only goes into the request.
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mMineProjectActivity) {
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
                getView().setUserState(responseState,fragmentPage,editFLag,project_id);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .setProjectState(NetParams.getInstance().setProjectState(project_id,isShow,getToken(mMineProjectActivity)));

        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * 刷新项目
     * @param project_id 项目ID
     */
    public void setRefresh(int project_id) {
        // The response carries only a ResponseState, which is passed to the view without any
        // request values attached.
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mMineProjectActivity) {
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
                getView().setRefresh(responseState);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .setRefresh(NetParams.getInstance().setRefresh(project_id,getUserId(mMineProjectActivity),getToken(mMineProjectActivity)));

        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Builds a MineProjectModel on getRemoteAPI(); all three requests in this class go through
     * getModel().
     */
    @Override
    public MineProjectModel setUpModel() {
        return new MineProjectModel(getRemoteAPI());
    }
}
