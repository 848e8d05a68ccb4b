/*
 * Runs the business search for a fragment view. getBusinessList builds the search parameters from
 * the key, the two paging values and the user's token, and gets an observable from
 * SearchResultModel. It runs the call on the IO scheduler and delivers the result on the Android
 * main thread. The subscriber parses the response's jsonData into a list of Business and gives it
 * to the view. The fragment passed to the constructor is both the attached view and the source of
 * the Activity used for the token and the subscriber.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SearchResultModel;
import com.belteto.mvp.view.SearchResultView;
import com.belteto.ui.fragment.SearchBusinessFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchBusinessPresenter extends BasePresenter<SearchResultView, SearchResultModel> {

    private SearchBusinessFragment mSearchBusinessFragment;

    @Inject
    SearchBusinessPresenter(RemoteAPI remoteAPI, SearchBusinessFragment _mSearchBusinessFragment) {
        super(remoteAPI);
        // The view is attached here, so getView() in onNext returns this fragment.
        this.attachView(_mSearchBusinessFragment);
        this.mSearchBusinessFragment = _mSearchBusinessFragment;
    }

    public void getBusinessList(String key, int page_old_limit, int limit) {
        // The Activity is read when the request starts, so call this while the fragment is
        // attached, since getActivity() returns null otherwise.
        Subscriber<ResponseDataBean<ArrayList<Business>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Business>>>(mSearchBusinessFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            //真正处理数据的地方
            @Override
            public void onNext(ResponseDataBean<ArrayList<Business>> responseDataBean) {
                super.onNext(responseDataBean);
                // The anonymous TypeToken subclass keeps the full generic type ArrayList<Business>
                // at runtime, so the parser gets the element type and not just a raw ArrayList.
                Type listType = new TypeToken<ArrayList<Business>>() {
                }.getType();

                ArrayList<Business> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setBusinessListResult(result);
            }
        };
        // The second searchOndition argument is fixed at 1 here, while SearchProjectPresenter
        // passes 0. The key, page_old_limit and limit pass through unchanged.
        Observable<ResponseDataBean<ArrayList<Business>>> requestObservable = getModel().loadBusinessList(NetParams.getInstance().searchOndition(key, 1, getToken(mSearchBusinessFragment.getActivity()), page_old_limit, limit));
        // subscribeOn moves the network work to the IO pool, and observeOn makes onNext run on the
        // main thread, where the view may be updated.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        // Each request method in these presenters hands its subscriber to addSubscrib after
        // subscribing.
        addSubscrib(subscribe);
    }

    @Override
    public SearchResultModel setUpModel() {
        return new SearchResultModel(getRemoteAPI());
    }
}
