/*
 * Serves the my-customers screen with four requests: the customer list by state, saving a
 * customer's state, fetching the user's business info and settling a commission. All of them share
 * one shape: a BaseSubscriber bound to the injected activity parses the response's jsonData, and
 * the request is subscribed on the io scheduler and observed on the main thread. The subscriber is
 * then passed to addSubscrib. Several parameters never reach the server; they are captured as
 * final values and returned to the view with the response, so the view can tell which tab or
 * action a result belongs to.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MineUserModel;
import com.belteto.mvp.view.MineUserView;
import com.belteto.ui.activity.MineUserActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的客户
 */


public class MineUserPresenter extends BasePresenter<MineUserView, MineUserModel> {

    /**
     * Used as the context for every subscriber and for the user id and token lookups.
     */
    private MineUserActivity mMineUserActivity;

    @Inject
    MineUserPresenter(RemoteAPI remoteAPI, MineUserActivity _mMineUserActivity) {
        super(remoteAPI);
        this.attachView(_mMineUserActivity);
        this.mMineUserActivity = _mMineUserActivity;
    }

    /**
     * 我的客户列表
     * @param guest_state 客户状态
     * @param last_id 上一页最后一个guest_id
     * @param fragmentPage fragment标志
     */
    public void byBusinessIdGetGuest(int guest_state, int last_id, int page_size, final int fragmentPage) {
        // fragmentPage only comes back through setData; guest_state, last_id and page_size are the
        // request's filter and paging values.
        Subscriber<ResponseDataBean<ArrayList<Guest>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Guest>>>(mMineUserActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Guest>> responseDataBean) {
                super.onNext(responseDataBean);
                // A TypeToken is needed because the list's element type would otherwise be erased
                // and Gson could not produce Guest objects.
                Type type = new TypeToken<ArrayList<Guest>>() {
                }.getType();
                ArrayList<Guest> users = parseJsonArrayWithGson(responseDataBean.jsonData, type);
                getView().setData(users,fragmentPage);
            }
        };
        Observable<ResponseDataBean<ArrayList<Guest>>> requestObservable = getModel()
                .byBusinessIdGetGuest(NetParams.getInstance().byBusinessIdGetGuest(getUserId(mMineUserActivity),guest_state,last_id,page_size, getToken(mMineUserActivity)));

        // observeOn(mainThread) keeps the setData call on the UI thread.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * 报备客户状态
     * @param guest_id 客户id
     * @param guest_state 客户状态
     * @param close_info 关闭说明
     * @param mTarget 回传给界面的标志
     */
    public void saveUserState(int guest_id,int guest_state,String close_info,final int mTarget) {
        // close_info is sent as given, alongside the guest id and the new state; only mTarget
        // returns to the view with the ResponseState.
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mMineUserActivity) {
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
                getView().setUserState(responseState,mTarget);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .saveUserState(NetParams.getInstance().saveUserState(getUserId(mMineUserActivity),guest_id,guest_state,close_info,getToken(mMineUserActivity)));

        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * 获取我的商家信息，其余参数原样回传给界面
     * @param mTarget 回传给界面的标志
     */
    public void findMyBusinessInfo(final float chuangkelirun,final int user, final float money, final int product, final float total, final float other_income,final String number, final int mTarget) {
        // Only the user id and token go into this request, and all eight parameters are echoed to
        // setBusinessInfo untouched. For example, a call with mTarget 3 yields
        // setBusinessInfo(business, ..., number, 3). The echoed values match saveCommission's
        // leading parameters plus chuangkelirun.
        Subscriber<ResponseDataBean<Business>> subscriber = new BaseSubscriber<ResponseDataBean<Business>>(mMineUserActivity) {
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
                Business business = analysis(Business.class, responseDataBean.jsonData);
                getView().setBusinessInfo(business,chuangkelirun,user,money,product,total,other_income,number,mTarget);
            }
        };
        Observable<ResponseDataBean<Business>> requestObservable = getModel()
                .findMyBusinessInfo(NetParams.getInstance().findMyBusinessInfo(getUserId(mMineUserActivity),getToken(mMineUserActivity)));

        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * 商机结算
     * @param number 回传给界面的编号
     * @param mTarget 回传给界面的标志
     */
    public void saveCommission(int user,float money,int product,float total,float otherIncome,final String number, final int mTarget,int materialFlag,int materialId,int materialNumber) {
        // number and mTarget are echoed to setCommissionResult; the rest, including materialFlag,
        // materialId and materialNumber, go into the request.
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mMineUserActivity) {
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
                getView().setCommissionResult(responseState,number,mTarget);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .saveCommission(NetParams.getInstance().saveCommission(user,money,product,total,otherIncome,getToken(mMineUserActivity),materialFlag,materialId,materialNumber));

        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Builds the model on getRemoteAPI(); every request in this class is issued through
     * getModel().
     */
    @Override
    public MineUserModel setUpModel() {
        return new MineUserModel(getRemoteAPI());
    }
}
