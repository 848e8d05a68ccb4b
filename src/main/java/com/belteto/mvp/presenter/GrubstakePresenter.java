/*
 * Presents the grubstake application screen: two lookups fetch the lists of application types and
 * directions, and one call submits a filled-in application with the user's id and token. Each call
 * builds a BaseSubscriber bound to the fragment's context, asks the model for an Observable built
 * from NetParams, runs the request on the IO scheduler, delivers results on the Android main
 * thread, and then passes the subscriber to addSubscrib. Results reach the screen through
 * getView(), which the constructor ties to the same fragment. The three calls share no state
 * beyond the fragment and the model, so they can be made in any order.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.GrubstakeDirect;
import com.belteto.commonlibs.entity.GrubstakeType;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.GrubstakeModel;
import com.belteto.mvp.view.GrubStakeView;
import com.belteto.ui.fragment.GrubstakeFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrubstakePresenter extends BasePresenter<GrubStakeView, GrubstakeModel> {
    /**
     * Kept beside the attached view because every request needs its Context for the subscriber,
     * and saveTrainContent needs its Activity for the user id and token.
     */
    private GrubstakeFragment mGrubstakeFragment;

    @Inject
    GrubstakePresenter(RemoteAPI remoteAPI, GrubstakeFragment grubstakeFragment) {
        super(remoteAPI);
        // Attaching here, before any request can start, means getView() already refers to this
        // fragment when the first onNext arrives.
        attachView(grubstakeFragment);
        this.mGrubstakeFragment = grubstakeFragment;
    }

    /**
     * Fetches the application types, parses the jsonData payload into GrubstakeType objects and
     * passes the list to setApplicationType.
     */
    public void getTypeList() {
        Subscriber<ResponseDataBean<ArrayList<GrubstakeType>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<GrubstakeType>>>(mGrubstakeFragment.getContext()) {
            // The onCompleted and onError overrides only defer to BaseSubscriber, so any
            // completion or error handling lives there.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<GrubstakeType>> arrayListResponseDataBean) {
                super.onNext(arrayListResponseDataBean);

                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would drop, so Gson builds GrubstakeType objects rather than plain maps.
                Type listType = new TypeToken<ArrayList<GrubstakeType>>() {
                }.getType();
                ArrayList<GrubstakeType> responseBean = parseJsonArrayWithGson(arrayListResponseDataBean.jsonData, listType);
                getView().setApplicationType(responseBean);
            }
        };

        Observable<ResponseDataBean<ArrayList<GrubstakeType>>> requestObservable = getModel()
                .getApplicationType(NetParams.getInstance().getGrubstakeTypeList());

        // subscribeOn moves the request onto the IO scheduler and observeOn moves onNext onto the
        // main thread, so the view update inside onNext touches the UI from the main thread.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * Same flow as getTypeList, but for directions: jsonData becomes GrubstakeDirect objects and
     * goes to setApplicationDirect.
     */
    public void getDirectList() {
        Subscriber<ResponseDataBean<ArrayList<GrubstakeDirect>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<GrubstakeDirect>>>(mGrubstakeFragment.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<GrubstakeDirect>> arrayListResponseDataBean) {
                super.onNext(arrayListResponseDataBean);

                Type listType = new TypeToken<ArrayList<GrubstakeDirect>>() {
                }.getType();
                ArrayList<GrubstakeDirect> responseBean = parseJsonArrayWithGson(arrayListResponseDataBean.jsonData, listType);
                getView().setApplicationDirect(responseBean);
            }
        };

        Observable<ResponseDataBean<ArrayList<GrubstakeDirect>>> requestObservable = getModel()
                .getApplicationDirect(NetParams.getInstance().getGrubstakeDirectList());

        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * Submits one application; the parsed ResponseState, not a list, is handed to setResult.
     */
    public void saveTrainContent(int type, int direct, String describe, String user_name, String phone, String wechat) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mGrubstakeFragment.getContext()) {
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
                // The payload is a single object, so analysis with a plain Class is enough and no
                // TypeToken is needed.
                ResponseState responseState = analysis(ResponseState.class,responseStateResponseDataBean.jsonData);
                getView().setResult(responseState);
            }
        };

        // User id and token are read from the fragment's Activity at call time; type, direct and
        // the four text fields are passed through unchanged.
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel()
                .saveApplicationData(NetParams.getInstance().saveApplicationData(getUserId(mGrubstakeFragment.getActivity()),getToken(mGrubstakeFragment.getActivity()),type,direct,describe,user_name,phone,wechat));

        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * Builds a GrubstakeModel over the same RemoteAPI the constructor passed to the base class.
     */
    @Override
    public GrubstakeModel setUpModel() {
        return new GrubstakeModel(getRemoteAPI());
    }
}
