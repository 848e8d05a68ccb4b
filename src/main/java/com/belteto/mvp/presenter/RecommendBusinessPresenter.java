/*
 * Loads a page of recommended merchants for the fragment it is built with. The constructor
 * attaches that fragment as the view and keeps it so its activity can be read later.
 * getRecommendBusiness builds the request parameters through NetParams and gets an Observable from
 * the model. It runs the request on the io scheduler and handles the result on the main thread,
 * where the subscriber parses jsonData into a list of Business and passes it to the view's
 * setRecommendBusiness.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.RecommendBusinessModel;
import com.belteto.mvp.view.RecommendBusinessView;
import com.belteto.ui.fragment.RecommendBusinessFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//推荐商户
public class RecommendBusinessPresenter extends BasePresenter<RecommendBusinessView, RecommendBusinessModel> {

    /**
     * This is the same object that was attached as the view. Its getActivity() is read each time a
     * request starts, so requests should be made while the fragment is attached to an activity.
     */
    RecommendBusinessFragment mRecommendBusinessFragment;

    @Inject
    RecommendBusinessPresenter(RemoteAPI remoteAPI, RecommendBusinessFragment recommendBusinessFragment) {
        super(remoteAPI);
        attachView(recommendBusinessFragment);
        this.mRecommendBusinessFragment = recommendBusinessFragment;
    }

    @Override
    public RecommendBusinessModel setUpModel() {
        return new RecommendBusinessModel(getRemoteAPI());
    }

    public void getRecommendBusiness(int page_old_limit, int limit) {
        Subscriber<ResponseDataBean<ArrayList<Business>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Business>>>
                (mRecommendBusinessFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Business>> responseDataBean) {
                super.onNext(responseDataBean);
                // The anonymous TypeToken subclass keeps the ArrayList<Business> element type at
                // runtime, which a plain class literal cannot express, so the parser can build
                // Business objects.
                Type resultType = new TypeToken<ArrayList<Business>>() {
                }.getType();
                ArrayList<Business> business = parseJsonArrayWithGson(responseDataBean.jsonData, resultType);
                getView().setRecommendBusiness(business);
            }
        };

        Observable<ResponseDataBean<ArrayList<Business>>> requestObservable = getModel().
                getRecommendBusiness(NetParams.getInstance().getRecommendBusiness(limit, page_old_limit));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        // The subscriber is handed to the base presenter's addSubscrib after subscribe() has
        // already started the request.
        addSubscrib(subscribe);


    }
}
