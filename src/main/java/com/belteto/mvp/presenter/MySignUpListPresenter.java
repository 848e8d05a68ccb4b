/*
 * Fetches a page of SignUp records for a fragment and passes them to its view. getSignUpList
 * builds a BaseSubscriber and gets the Observable from the model's loadSignUpList, using
 * parameters from NetParams.signUpList. It subscribes on the IO scheduler, observes on the main
 * thread, and registers the subscriber through addSubscrib. The injected fragment is the attached
 * view, and its host activity supplies the subscriber context, the user id and the token.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.SignUp;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MySignUpListModel;
import com.belteto.mvp.view.MySignUpListView;
import com.belteto.ui.fragment.MySignUpListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySignUpListPresenter extends BasePresenter<MySignUpListView, MySignUpListModel> {


    private MySignUpListFragment mMySignUpListFragment;

    @Inject
    MySignUpListPresenter(RemoteAPI remoteAPI, MySignUpListFragment _mMySignUpListFragment) {
        super(remoteAPI);
        this.attachView(_mMySignUpListFragment);
        mMySignUpListFragment = _mMySignUpListFragment;
    }


    /**
     * op comes before lastId, and signUpList receives them in that order after the user id, just
     * as MyChildPresenter.getData does. The fragment must be attached when this is called, because
     * getActivity() is read for the subscriber, the user id and the token.
     */
    public void getSignUpList(int op, int lastId) {
        Subscriber<ResponseDataBean<ArrayList<SignUp>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<SignUp>>>(mMySignUpListFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<SignUp>> responseDataBean) {
                super.onNext(responseDataBean);
                // The anonymous TypeToken subclass carries ArrayList<SignUp> as a full generic
                // type to the parser despite erasure.
                Type listType = new TypeToken<ArrayList<SignUp>>() {
                }.getType();
                ArrayList<SignUp> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<SignUp>>> requestObservable = getModel().loadSignUpList(NetParams.getInstance().signUpList(getUserId(mMySignUpListFragment.getActivity()), op, lastId, getToken(mMySignUpListFragment.getActivity())));
        // subscribeOn keeps the network call off the main thread, and observeOn brings onNext back
        // to it so setData can update the UI.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);

    }

    @Override
    public MySignUpListModel setUpModel() {
        return new MySignUpListModel(getRemoteAPI());
    }
}
