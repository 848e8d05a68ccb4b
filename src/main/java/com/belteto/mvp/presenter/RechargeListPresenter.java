/*
 * Loads one page of recharge records, typed as Bond, for a RechargeListFragment. getData builds
 * request parameters through NetParams from the stored user id, the page and last-id values, and
 * the token, runs the request on the IO scheduler, and handles the reply on the Android main
 * thread. There, the JSON payload is parsed into a list of Bond and given to the view. The
 * fragment acts as the attached view and provides the activity used as the Context for the
 * subscriber, the user id and the token.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Bond;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.RechargeListModel;
import com.belteto.mvp.view.RechargeListView;
import com.belteto.ui.fragment.RechargeListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeListPresenter extends BasePresenter<RechargeListView, RechargeListModel> {


    @Inject
    RechargeListPresenter(RemoteAPI remoteAPI, RechargeListFragment _mRechargeListFragment) {
        super(remoteAPI);
        attachView(_mRechargeListFragment);
        // Stored for getData, which needs the fragment's activity. Fragment.getActivity() is null
        // while the fragment is detached, so getData belongs only in the attached state.
        mRechargeListFragment = _mRechargeListFragment;
    }

    private RechargeListFragment mRechargeListFragment;

    public void getData(int pages, int lastId) {
        Subscriber<ResponseDataBean<ArrayList<Bond>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Bond>>>(mRechargeListFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Bond>> responseDataBean) {
                super.onNext(responseDataBean);
                // The TypeToken subclass captures ArrayList<Bond> at runtime despite erasure, so
                // the parser receives the element type.
                Type listType = new TypeToken<ArrayList<Bond>>() {
                }.getType();
                ArrayList<Bond> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<Bond>>> requestObservable = getModel().recharge(NetParams.getInstance().recharge(getUserId(mRechargeListFragment.getActivity()), pages, lastId, getToken(mRechargeListFragment.getActivity())));
        // Results are observed on the main thread so that setData runs on the UI thread, while the
        // network call stays on an IO thread.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    @Override
    public RechargeListModel setUpModel() {
        return new RechargeListModel(getRemoteAPI());
    }

}
