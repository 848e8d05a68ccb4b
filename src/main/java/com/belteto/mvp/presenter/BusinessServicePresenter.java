/*
 * Loads the list of business services from the server and sends the user's chosen service back,
 * passing each parsed reply to the view. Both requests add the user id and token read through the
 * injected activity and build their parameters with NetParams. Each request runs on the IO
 * scheduler, and its onNext is delivered on the main thread. Each subscriber is then registered
 * through addSubscrib. The constructor's activity serves both as the attached view and as the
 * context for every BaseSubscriber.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.BusinessService;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BusinessServiceModel;
import com.belteto.mvp.view.BusinessServiceView;
import com.belteto.ui.activity.BusinessServiceActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessServicePresenter extends BasePresenter<BusinessServiceView,BusinessServiceModel>{

    /**
     * Shared by both request methods as subscriber context and credential source.
     */
    private BusinessServiceActivity mBusinessServiceActivity;

    @Inject
    BusinessServicePresenter(RemoteAPI remoteAPI,BusinessServiceActivity _mBusinessServiceActivity){
        super(remoteAPI);
        attachView(_mBusinessServiceActivity);
        mBusinessServiceActivity = _mBusinessServiceActivity;
    }

    /**
     * Fetches the services for the current user. The view gets the whole parsed list in a single
     * setData call.
     */
    public void getBusinessServiceList(){
        Subscriber<ResponseDataBean<ArrayList<BusinessService>>> subscriber =
                new BaseSubscriber<ResponseDataBean<ArrayList<BusinessService>>>(mBusinessServiceActivity) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseDataBean<ArrayList<BusinessService>> businessServiceResponseDataBean) {
                        super.onNext(businessServiceResponseDataBean);
                        // The anonymous TypeToken subclass keeps the generic type
                        // ArrayList<BusinessService>, which a plain class literal would lose to
                        // erasure. This lets the parse produce BusinessService elements.
                        Type type = new TypeToken<ArrayList<BusinessService>>() {
                        }.getType();
                        ArrayList<BusinessService> businessService = parseJsonArrayWithGson(businessServiceResponseDataBean.jsonData, type);
                        getView().setData(businessService);
                    }
                };

        Observable<ResponseDataBean<ArrayList<BusinessService>>> observable =
                getModel().getBusinessServiceList(NetParams.getInstance().getBusinessServiceList(getUserId(mBusinessServiceActivity), getToken(mBusinessServiceActivity)));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Sends the chosen service as an int, along with the user id and token. The reply is read as a
     * ResponseState and passed unchanged to the view's setBusinessService.
     */
    public void setBusinessService(final int service){
        Subscriber<ResponseDataBean<ResponseState>> subscriber =
                new BaseSubscriber<ResponseDataBean<ResponseState>>(mBusinessServiceActivity) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseDataBean<ResponseState> responseStateResponseDataBean) {
                        super.onNext(responseStateResponseDataBean);
                        ResponseState responseState = analysis(ResponseState.class,responseStateResponseDataBean.jsonData);
                        getView().setBusinessService(responseState);
                    }
                };

        Observable<ResponseDataBean<ResponseState>> observable =
                getModel().setBusinessService(NetParams.getInstance().setBusinessService(getUserId(mBusinessServiceActivity), service, getToken(mBusinessServiceActivity)));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // The subscriber is registered with the base presenter after subscribing, as in
        // getBusinessServiceList.
        addSubscrib(subscriber);
    }

    /**
     * Builds the model over the RemoteAPI handed to super. Both request methods reach the network
     * through getModel.
     */
    @Override
    public BusinessServiceModel setUpModel() {
        return new BusinessServiceModel(getRemoteAPI());
    }
}
