/*
 * Fetches a page of AdminUserInfo records for a list fragment and passes them to its view. getData
 * builds a BaseSubscriber and gets the request Observable from the model's getMyChildList, using
 * parameters from NetParams.getMyChild. It subscribes on the IO scheduler, delivers on the main
 * thread, and registers the subscriber with addSubscrib. The injected fragment is the attached
 * view, and its activity provides the subscriber context, the user id and the token.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MyChildModel;
import com.belteto.mvp.view.MyChildView;
import com.belteto.ui.fragment.MyChildListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyChildPresenter extends BasePresenter<MyChildView, MyChildModel> {


    private MyChildListFragment mMyChildListFragment;


    @Inject
    MyChildPresenter(RemoteAPI remoteAPI, MyChildListFragment _mMyChildListFragment) {
        super(remoteAPI);
        this.attachView(_mMyChildListFragment);
        mMyChildListFragment = _mMyChildListFragment;
    }

    /**
     * op comes before lastId here, and getMyChild receives them in that order after the user id.
     * This is the reverse of MyBalanceIncomePresenter.getData. The fragment must be attached,
     * since getActivity() is read three times.
     */
    public void getData(int op, int lastId) {
        Subscriber<ResponseDataBean<ArrayList<AdminUserInfo>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<AdminUserInfo>>>(mMyChildListFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<AdminUserInfo>> responseDataBean) {
                super.onNext(responseDataBean);
                // The TypeToken subclass keeps ArrayList<AdminUserInfo> as a full generic type, so
                // parseJsonArrayWithGson can build elements of the right class.
                Type listType = new TypeToken<ArrayList<AdminUserInfo>>() {
                }.getType();
                ArrayList<AdminUserInfo> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<AdminUserInfo>>> requestObservable = getModel().getMyChildList(NetParams.getInstance().getMyChild(getUserId(mMyChildListFragment.getActivity()), op, lastId, getToken(mMyChildListFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    @Override
    public MyChildModel setUpModel() {
        return new MyChildModel(getRemoteAPI());
    }
}
