/*
 * Loads one page of withdrawal records for the user and hands it to the list fragment, which is
 * also the attached view. loadData builds a BaseSubscriber tied to the fragment's activity and
 * requests the page from the model with parameters from NetParams. The request runs on the IO
 * scheduler and results come back on the main thread. The subscriber is then registered with
 * addSubscrib.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.Withdrawals;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.WithdrawalsListModel;
import com.belteto.mvp.view.WithdrawalsListView;
import com.belteto.ui.fragment.WithdrawalsListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalsListPresenter extends BasePresenter<WithdrawalsListView, WithdrawalsListModel> {
    private WithdrawalsListFragment mWithdrawalsListFragment;

    @Inject
    WithdrawalsListPresenter(RemoteAPI remoteAPI, WithdrawalsListFragment _mWithdrawalsListFragment) {
        super(remoteAPI);
        attachView(_mWithdrawalsListFragment);
        this.mWithdrawalsListFragment = _mWithdrawalsListFragment;
    }

    /**
     * pages and lastId go to NetParams between the user id and the token, in that order. Each call
     * issues a fresh request with its own subscriber, so overlapping calls each deliver a list to
     * setData.
     */
    public void loadData(int pages,int lastId) {
        Subscriber<ResponseDataBean<ArrayList<Withdrawals>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Withdrawals>>>(mWithdrawalsListFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Withdrawals>> userArrayListResponseDataBean) {
                super.onNext(userArrayListResponseDataBean);
                // The TypeToken subclass keeps the Withdrawals element type, so the JSON array in
                // jsonData is parsed into Withdrawals objects rather than erased generic values.
                Type type = new TypeToken<ArrayList<Withdrawals>>() {
                }.getType();
                ArrayList<Withdrawals> withdrawalss = parseJsonArrayWithGson(userArrayListResponseDataBean.jsonData, type);
                getView().setData(withdrawalss);
            }
        };
        Observable<ResponseDataBean<ArrayList<Withdrawals>>> observable = getModel()
                .loadWithdrawalsList(NetParams.getInstance().loadWithdrawalsList(getUserId(mWithdrawalsListFragment.getActivity()), pages,lastId
                        ,getToken(mWithdrawalsListFragment.getActivity())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(subscribe);
        addSubscrib(subscribe);
    }

    @Override
    public WithdrawalsListModel setUpModel() {
        return new WithdrawalsListModel(getRemoteAPI());
    }
}
