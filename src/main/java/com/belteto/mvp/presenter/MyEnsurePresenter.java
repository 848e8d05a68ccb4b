/*
 * Loads the current user's Business record for an activity screen and passes it to the view.
 * findMyBusinessInfo builds its request from the user id and token, both read from the injected
 * activity. It runs the model's Observable on the IO scheduler, observes on the main thread, and
 * registers the subscriber through addSubscrib. The response carries a single object rather than a
 * list, so it is converted with analysis instead of a list parser.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MyEnsureModel;
import com.belteto.mvp.view.MyEnsureView;
import com.belteto.ui.activity.MyEnsureActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyEnsurePresenter extends BasePresenter<MyEnsureView, MyEnsureModel> {

    private MyEnsureActivity mMyEnsureActivity;

    @Inject
    MyEnsurePresenter(RemoteAPI remoteAPI, MyEnsureActivity _mMyEnsureActivity) {
        super(remoteAPI);
        this.attachView(_mMyEnsureActivity);
        mMyEnsureActivity = _mMyEnsureActivity;
    }


    /**
     * This takes no paging arguments. The activity itself is passed as context to BaseSubscriber,
     * getUserId and getToken, so unlike the fragment presenters no getActivity() call is involved.
     */
    public void findMyBusinessInfo() {
        Subscriber<ResponseDataBean<Business>> subscriber = new BaseSubscriber<ResponseDataBean<Business>>(mMyEnsureActivity) {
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
                // analysis is given Business.class and the raw jsonData, and returns one Business
                // for setData.
                Business business = analysis(Business.class, responseDataBean.jsonData);
                getView().setData(business);
            }
        };
        Observable<ResponseDataBean<Business>> requestObservable = getModel().findMyBusinessInfo(NetParams.getInstance().findMyBusinessInfo(getUserId(mMyEnsureActivity), getToken(mMyEnsureActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);

    }


    @Override
    public MyEnsureModel setUpModel() {
        return new MyEnsureModel(getRemoteAPI());
    }
}
