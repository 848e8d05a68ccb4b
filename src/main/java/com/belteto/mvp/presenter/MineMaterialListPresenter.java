/*
 * Loads the current user's material list page by page and pushes it to the view. The injected
 * fragment is both the attached view and, through getActivity(), the context for the subscriber
 * and for the user id and token lookups. loadData builds the request parameters, runs the call on
 * the io scheduler and delivers the parsed list back on the main thread.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MineMaterialListModel;
import com.belteto.mvp.view.MineMaterialListView;
import com.belteto.ui.fragment.MineMaterialListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的素材列表Presenter
 */
public class MineMaterialListPresenter extends BasePresenter<MineMaterialListView, MineMaterialListModel> {

    /**
     * Kept apart from the attached view because loadData needs this fragment's getActivity() as
     * its context.
     */
    private MineMaterialListFragment mineMaterialListFragment;

    @Inject
    MineMaterialListPresenter(RemoteAPI remoteAPI, MineMaterialListFragment _mMineMaterialListActivity) {
        super(remoteAPI);
        this.attachView(_mMineMaterialListActivity);
        mineMaterialListFragment = _mMineMaterialListActivity;
    }


    /**
     * 我的素材列表
     * @param pages
     * @param lastId
     */
    public void loadData(int pages,int lastId) {
        // Call this only while the fragment is attached, since getActivity() supplies the context
        // here and in the request below.
        Subscriber<ResponseDataBean<ArrayList<Material>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Material>>>(mineMaterialListFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Material>> responseDataBean) {
                super.onNext(responseDataBean);
                // The TypeToken keeps the ArrayList<Material> element type at runtime, which a
                // plain class literal would lose to erasure, so Gson can build Material objects.
                Type type = new TypeToken<ArrayList<Material>>() {}.getType();
                ArrayList<Material> materialistList = parseJsonArrayWithGson(responseDataBean.jsonData, type);
                getView().setData(materialistList);
            }
        };
        Observable<ResponseDataBean<ArrayList<Material>>> requestObservable = getModel()
                .mineMaterialList(NetParams.getInstance().mineMaterialList(getUserId(mineMaterialListFragment.getActivity()),pages,lastId,getToken(mineMaterialListFragment.getActivity())));
        // Because of observeOn(mainThread), onNext runs on the UI thread, where getView().setData
        // updates views.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    @Override
    public MineMaterialListModel setUpModel() {
        return new MineMaterialListModel(getRemoteAPI());
    }
}
