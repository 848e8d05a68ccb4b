/*
 * Loads one page of profit records for a ProfitListFragment. getData builds request parameters
 * through NetParams from the stored user id, the page and last-id values, and the token, then runs
 * the request on the IO scheduler. The reply arrives on the Android main thread, where its JSON
 * payload is parsed into a list of Profit and passed to the view. The fragment is both the
 * attached view and the source of the activity used as the Context for the subscriber, the user id
 * and the token.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Profit;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.ProfitListModel;
import com.belteto.mvp.view.ProfitListView;
import com.belteto.ui.fragment.ProfitListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfitListPresenter extends BasePresenter<ProfitListView, ProfitListModel> {


    @Inject
    ProfitListPresenter(RemoteAPI remoteAPI, ProfitListFragment _mProfitListFragment) {
        super(remoteAPI);
        attachView(_mProfitListFragment);
        // Kept so that getData can reach the fragment's activity. Fragment.getActivity() returns
        // null while the fragment is detached, so getData should be called only while it is
        // attached.
        mProfitListFragment = _mProfitListFragment;
    }

    private ProfitListFragment mProfitListFragment;

    public void getData(int pages, int lastId) {
        Subscriber<ResponseDataBean<ArrayList<Profit>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Profit>>>(mProfitListFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Profit>> responseDataBean) {
                super.onNext(responseDataBean);
                // The anonymous TypeToken subclass preserves the ArrayList<Profit> element type,
                // which erasure would otherwise drop, so the parser receives the full generic
                // type.
                Type listType = new TypeToken<ArrayList<Profit>>() {
                }.getType();
                ArrayList<Profit> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<Profit>>> requestObservable = getModel().profit(NetParams.getInstance().profit(getUserId(mProfitListFragment.getActivity()), pages, lastId, getToken(mProfitListFragment.getActivity())));
        // observeOn(mainThread) ensures that onNext, and so the view update, runs on the UI thread
        // even though the request itself runs on an IO thread.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    @Override
    public ProfitListModel setUpModel() {
        return new ProfitListModel(getRemoteAPI());
    }

}
