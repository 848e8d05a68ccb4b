/*
 * Fetches a page of Guest records for a fragment screen and passes them to its view. getData
 * builds a BaseSubscriber, gets an Observable from the model's guestTotal with a request built by
 * NetParams, and runs it on the RxJava IO scheduler with results on the Android main thread. The
 * subscriber is then registered through addSubscrib. The fragment given to the constructor does
 * two jobs: it is the attached view, and its host activity supplies the subscriber context, the
 * user id and the token.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MyBalanceIncomeModel;
import com.belteto.mvp.view.MyBalanceIncomeView;
import com.belteto.ui.fragment.MyBalanceIncomeFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBalanceIncomePresenter extends BasePresenter<MyBalanceIncomeView, MyBalanceIncomeModel> {

    private MyBalanceIncomeFragment mMyBalanceIncomeFragment;


    @Inject
    MyBalanceIncomePresenter(RemoteAPI remoteAPI, MyBalanceIncomeFragment _mMyBalanceIncomeFragment) {
        super(remoteAPI);
        this.attachView(_mMyBalanceIncomeFragment);
        mMyBalanceIncomeFragment = _mMyBalanceIncomeFragment;
    }


    /**
     * Arguments come in the order lastId, then op, and guestTotal receives them in that order
     * after the user id and the fixed value 9. MyChildPresenter.getData takes op first, so callers
     * of the two methods must not mix up the order. The fragment must be attached when this runs,
     * because getActivity() is read for the subscriber, the user id and the token.
     */
    public void getData(int lastId, int op) {
        Subscriber<ResponseDataBean<ArrayList<Guest>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Guest>>>(mMyBalanceIncomeFragment.getActivity()) {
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
                // The anonymous TypeToken subclass keeps the full generic type ArrayList<Guest> at
                // runtime, so the parser gets the element type despite erasure.
                Type listType = new TypeToken<ArrayList<Guest>>() {
                }.getType();
                ArrayList<Guest> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<Guest>>> requestObservable = getModel().guestTotal(NetParams.getInstance().guestTotal(getUserId(mMyBalanceIncomeFragment.getActivity()), 9, lastId, op, getToken(mMyBalanceIncomeFragment.getActivity())));
        // The request runs on the IO scheduler, while onNext runs on the main thread, so setData
        // can touch the UI.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }


    @Override
    public MyBalanceIncomeModel setUpModel() {
        return new MyBalanceIncomeModel(getRemoteAPI());
    }
}
