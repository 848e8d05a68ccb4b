package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MineAssessModel;
import com.belteto.mvp.view.MineAssessView;
import com.belteto.ui.activity.MineAssessActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineAssessPresenter extends BasePresenter<MineAssessView,MineAssessModel> {
    /**
     * The same activity is attached as the view and serves as the context for the subscriber,
     * getUserId and getToken.
     */
    private MineAssessActivity mMineAssessActivity;
    @Inject
    MineAssessPresenter(RemoteAPI remoteAPI, MineAssessActivity _mMineAssessActivity) {
        super(remoteAPI);
        this.attachView(_mMineAssessActivity);
        this.mMineAssessActivity = _mMineAssessActivity;
    }

    @Override
    public MineAssessModel setUpModel() {
        return new MineAssessModel(getRemoteAPI());
    }

    /**
     * comment_state, lastId and pages go to the server. fragmentPage is never sent; it only comes
     * back through setData, so the view can match the list to the page that asked for it.
     */
    public void byUserIdFindData(int comment_state,final int lastId,final int pages,final int fragmentPage) {
        Subscriber<ResponseDataBean<ArrayList<Guest>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Guest>>>(mMineAssessActivity){
            /**
             * Notifies the Subscriber that the {@link rx.Observable} has finished sending
             * push-based notifications.
             * <p>
             * The {@link rx.Observable} will not call this method if it calls {@link #onError}.
             */
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            /**
             * Notifies the Subscriber that the {@link rx.Observable} has experienced an error condition.
             * <p>
             * If the {@link rx.Observable} calls this method, it will not thereafter call {@link #onNext} or
             * {@link #onCompleted}.
             *
             * @param e
             *          the exception encountered by the Observable
             */
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            /**
             * Provides the Subscriber with a new item to observe.
             * <p>
             * The {@link rx.Observable} may call this method 0 or more times.
             * <p>
             * The {@code Observable} will not call this method again after it calls either {@link #onCompleted} or
             * {@link #onError}.
             *
             * @param responseDataBean
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<ArrayList<Guest>> responseDataBean) {
                super.onNext(responseDataBean);
                Type listType = new TypeToken<ArrayList<Guest>>(){}.getType();
                // The TypeToken keeps ArrayList<Guest> at runtime, so Gson builds Guest items.
                ArrayList<Guest> mGuestArrayList = parseJsonArrayWithGson(responseDataBean.jsonData,listType);
                getView().setData(mGuestArrayList,fragmentPage);
            }
        };
        // NetParams.byUserIdFindData takes its arguments in this order: user id, comment_state,
        // lastId, pages, token.
        Observable<ResponseDataBean<ArrayList<Guest>>> requestObservable = getModel().byUserIdFindData(NetParams.getInstance().byUserIdFindData(getUserId(mMineAssessActivity),comment_state,lastId,pages,getToken(mMineAssessActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }
}
