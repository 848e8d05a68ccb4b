/*
 * Loads the list of train types and saves a user's train entry for the fragment it is built with,
 * which serves both as the attached view and as the Android context. Each public method builds a
 * BaseSubscriber and asks the model for an Observable built from NetParams request parameters. The
 * request runs on the IO scheduler, results come back on the main thread, and the subscriber is
 * then passed to addSubscrib. Results arrive in onNext as a ResponseDataBean whose jsonData is
 * parsed and pushed to the view.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.entity.TrainType;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.TrainModel;
import com.belteto.mvp.view.TrainView;
import com.belteto.ui.fragment.TrainFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrainPresenter extends BasePresenter<TrainView, TrainModel> {

    /**
     * Same fragment as the attached view; kept for its context and activity, which the subscribers
     * and the user id and token lookups need.
     */
    private TrainFragment mTrainFragment;

    @Inject
    TrainPresenter(RemoteAPI remoteAPI, TrainFragment trainFragment) {
        super(remoteAPI);
        attachView(trainFragment);
        this.mTrainFragment = trainFragment;
    }

    public void getMaterialList(){
        Subscriber<ResponseDataBean<ArrayList<TrainType>>> subscribe=new BaseSubscriber<ResponseDataBean<ArrayList<TrainType>>>(mTrainFragment.getContext()){

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<TrainType>> responseDataBean) {
                super.onNext(responseDataBean);

                // The anonymous TypeToken subclass keeps the TrainType element type, which
                // ArrayList.class alone would lose to erasure, so the JSON array is parsed into
                // TrainType objects.
                Type type = new TypeToken<ArrayList<TrainType>>() {
                }.getType();
                ArrayList<TrainType> trainTypeArrayList = parseJsonArrayWithGson(responseDataBean.jsonData, type);
                getView().setTrainTypeArrayList(trainTypeArrayList);
            }
        };

        // subscribeOn moves the request onto the IO scheduler and observeOn brings callbacks back
        // to the main thread, so the getView() calls in onNext run where the UI can be touched.
        Observable<ResponseDataBean<ArrayList<TrainType>>> observable = getModel()
                .getTrainType(NetParams.getInstance().getTrainTypeList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(subscribe);
        addSubscrib(subscribe);
    }
    public void saveTrainContent(String type, String content){
        Subscriber<ResponseDataBean<ResponseState>> subscribe=new BaseSubscriber<ResponseDataBean<ResponseState>>(mTrainFragment.getContext()){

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
                getView().setResult(responseState);
            }
        };

        // Parameters go to NetParams as user id, token, type and content, in that order; the id
        // and token are read through the fragment's activity.
        Observable<ResponseDataBean<ResponseState>> observable = getModel()
                .saveTrain(NetParams.getInstance().saveTrain(getUserId(mTrainFragment.getActivity()),getToken(mTrainFragment.getActivity()),
                        type,content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(subscribe);
        addSubscrib(subscribe);
    }

    @Override
    public TrainModel setUpModel() {
        return new TrainModel(getRemoteAPI());
    }
}
