/*
 * Loads one bill's details for BillInfoActivity, the attached view that also supplies the token.
 * getBillInfo sends the id and type through NetParams.billInfo without a user id and runs the call
 * on the IO scheduler. On the main thread it parses jsonData as a single Bill for the view's
 * setData. setUpModel builds the BillInfoModel from the shared RemoteAPI.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Bill;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BillInfoModel;
import com.belteto.mvp.view.BillInfoView;
import com.belteto.ui.activity.BillInfoActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillInfoPresenter extends BasePresenter<BillInfoView, BillInfoModel>{
    private BillInfoActivity mBillInfoActivity;

    @Inject
    BillInfoPresenter(RemoteAPI remoteAPI, BillInfoActivity _mBillInfoActivity) {
        super(remoteAPI);
        this.attachView(_mBillInfoActivity);
        mBillInfoActivity = _mBillInfoActivity;
    }

    /**
     * id and type are passed straight to NetParams.billInfo, and this method checks neither.
     */
    public void getBillInfo(int id, int type) {
        Subscriber<ResponseDataBean<Bill>> subscriber = new BaseSubscriber<ResponseDataBean<Bill>>(mBillInfoActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Bill> responseDataBean) {
                super.onNext(responseDataBean);
                new TypeToken<ArrayList<Bill>>() {
                }.getType();
                // The payload is parsed as one Bill object through analysis with a class literal,
                // matching the single bill that setData takes.
                Bill bill = analysis(Bill.class, responseDataBean.jsonData);
                getView().setData(bill);
            }
        };

        Observable<ResponseDataBean<Bill>> observable = getModel().getBillInfo(NetParams.getInstance().billInfo(id,type,getToken(mBillInfoActivity)));

        // The IO scheduler keeps the network call off the main thread, and results return on the
        // main thread so setData can touch the UI.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }
    @Override
    public BillInfoModel setUpModel() {
        return new BillInfoModel(getRemoteAPI());
    }
}
