/*
 * Loads a page of bills for the signed-in user and hands the parsed list to the view. getBillList
 * builds the request parameters from the caller's paging values plus the user id and token read
 * from the activity. It runs the call on an IO thread and delivers the result on the Android main
 * thread, where onNext parses the raw JSON and calls setData.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Bill;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BillModel;
import com.belteto.mvp.view.BillView;
import com.belteto.ui.activity.BillActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillPresenter extends BasePresenter<BillView, BillModel> {

    /**
     * The same BillActivity that is attached as the view. It is passed to the subscriber and used
     * to read the user id and token for each request.
     */
    private BillActivity mBalanceActivity;


    @Inject
    BillPresenter(RemoteAPI remoteAPI, BillActivity _mBillActivity) {
        super(remoteAPI);
        attachView(_mBillActivity);
        this.mBalanceActivity = _mBillActivity;
    }


    public void getBillList(final int loadNumber, final String lastMonth, final int lastId, final int type) {
        Subscriber<ResponseDataBean<ArrayList<Bill>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Bill>>>(mBalanceActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Bill>> responseDataBean) {
                super.onNext(responseDataBean);
                // The anonymous TypeToken subclass keeps the full ArrayList<Bill> type, which
                // ArrayList.class would lose to erasure, so Gson can build Bill elements.
                Type type = new TypeToken<ArrayList<Bill>>() {
                }.getType();
                ArrayList<Bill> result = parseJsonArrayWithGson(responseDataBean.jsonData, type);
                getView().setData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<Bill>>> requestObservable = getModel().loadBillList(
                NetParams.getInstance().loadBillList(getUserId(mBalanceActivity),
                        loadNumber, lastMonth, lastId, getToken(mBalanceActivity), type));
        // subscribeOn moves the network call off the main thread, and observeOn brings onNext back
        // to the main thread so setData can touch views.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    @Override
    public BillModel setUpModel() {
        return new BillModel(getRemoteAPI());
    }

}
