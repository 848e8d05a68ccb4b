/*
 * Presenter that looks up business information by the user id and submits edits to it.
 * getBusinessInfo and editBusinessInfo each build a parameter map through NetParams from the
 * activity's user id and token, and take an Observable from ApplyBusinessModel. Each runs on the
 * io scheduler and is observed on the main thread through a BaseSubscriber bound to the activity;
 * the subscriber is then passed to addSubscrib. Only the edit call shows a loading dialog when it
 * is subscribed.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.ApplyBusinessModel;
import com.belteto.mvp.view.ApplyBusinessView;
import com.belteto.ui.activity.ApplyBusinessActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ApplyBusinessPresenter extends BasePresenter<ApplyBusinessView, ApplyBusinessModel> {

    /**
     * The same activity that is attached as the view, kept for BaseSubscriber and for the user id
     * and token lookups.
     */
    private ApplyBusinessActivity mApplyBusinessActivity;
    @Inject
    ApplyBusinessPresenter(RemoteAPI remoteAPI, ApplyBusinessActivity mApplyBusinessActivity) {
        super(remoteAPI);
        attachView(mApplyBusinessActivity);
        this.mApplyBusinessActivity= mApplyBusinessActivity;
    }

    public void getBusinessInfo(){

        Subscriber<ResponseDataBean<Business>> subscriber = new BaseSubscriber<ResponseDataBean<Business>>(mApplyBusinessActivity){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Business> responseDataBean) {
                super.onNext(responseDataBean);
                // jsonData is parsed through analysis as a single Business object, not as a list.
                Business business= analysis(Business.class, responseDataBean.jsonData);

                getView().setData(business);
            }
        };
        Observable<ResponseDataBean<Business>> observable = getModel().getButinessInfo(NetParams.getInstance().findBusinessInfoByUserId(getUserId(mApplyBusinessActivity), getToken(mApplyBusinessActivity)));
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Ten values go straight to NetParams without checks. The user id is added in front of them,
     * and the token is placed after company_describe and before cityId.
     */
    public void editBusinessInfo(String company_name
            , String company_address
            , String company_linkman
            , String linkman_number
            , String company_lience
            , int level_id
            , int source_id
            , String company_describe, int cityId, String cityName){

        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mApplyBusinessActivity){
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

                // Parsed into a ResponseState and handed to setResult, so the view sees the state
                // the server returned.
                ResponseState responseState= analysis(ResponseState.class, responseDataBean.jsonData);
                getView().setResult(responseState);
            }
        };
        Observable<ResponseDataBean<ResponseState>> observable = getModel().editBusinessInfo(NetParams.getInstance().editBusinessInfo(getUserId(mApplyBusinessActivity)
        ,company_name
        ,company_address
        ,company_linkman
        ,linkman_number
        ,company_lience
        ,level_id
        ,source_id, company_describe, getToken(mApplyBusinessActivity),cityId,cityName));
        // The second subscribeOn(mainThread), placed after doOnSubscribe, makes the
        // showLoadingDialog action run on the main thread at subscription time. The first
        // subscribeOn(io) still decides where the request itself runs, and observeOn brings the
        // results back to the main thread.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                getView().showLoadingDialog("加载中");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Builds a fresh ApplyBusinessModel around getRemoteAPI().
     */
    @Override
    public ApplyBusinessModel setUpModel() {
        return new ApplyBusinessModel(getRemoteAPI());
    }
}
