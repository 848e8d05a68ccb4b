package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MaterialListModel;
import com.belteto.mvp.view.MaterialListView;
import com.belteto.ui.activity.MaterialListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: MaterialListPresenter
 */

public class MaterialListPresenter extends BasePresenter<MaterialListView,MaterialListModel> {
    /**
     * The same activity is attached as the view and serves as the context for the subscribers,
     * getUserId and getToken.
     */
    private MaterialListActivity materialListActivity;
    @Inject
    MaterialListPresenter(RemoteAPI remoteAPI, MaterialListActivity materialListActivity) {
        super(remoteAPI);
        this.attachView(materialListActivity);
        this.materialListActivity = materialListActivity;
    }

    /**
     * Loads the material list for the current user id and token. The list is parsed from jsonData
     * and given to setData.
     */
    public void getMineMaterialList(){
        Subscriber<ResponseDataBean<ArrayList<Material>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Material>>>(materialListActivity){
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
             * @param materialResponseDataBean
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<ArrayList<Material>> materialResponseDataBean) {
                super.onNext(materialResponseDataBean);
                // The anonymous TypeToken subclass keeps ArrayList<Material> at runtime despite
                // erasure, so Gson builds Material items rather than generic maps.
                Type listType = new TypeToken<ArrayList<Material>>(){}.getType();
                ArrayList<Material> material = parseJsonArrayWithGson(materialResponseDataBean.jsonData,listType);
                getView().setData(material);
            }
        };
        Observable<ResponseDataBean<ArrayList<Material>>> requestObservable = getModel().getMineMaterialList(NetParams.getInstance().getMineMaterialList(getUserId(materialListActivity),getToken(materialListActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * id, title, unit and count go to the server unchanged.
     */
    public void saveMineMaterial(int id,String title,String unit,int count){
        Subscriber<ResponseDataBean<Material>> subscribe = new BaseSubscriber<ResponseDataBean<Material>>(materialListActivity){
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
             * @param materialResponseDataBean
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<Material> materialResponseDataBean) {
                super.onNext(materialResponseDataBean);
                // The returned Material is ignored; the view is only told that the save finished.
                getView().result();
            }
        };
        // NetParams.saveMineMaterial takes the token before the user id, the reverse of
        // getMineMaterialList. Keep this order.
        Observable<ResponseDataBean<Material>> requestObservable = getModel().saveMineMaterial(NetParams.getInstance().saveMineMaterial(id,title,unit,count,getToken(materialListActivity),getUserId(materialListActivity)));
        // The request runs on io and the result is delivered on the main thread, like the other
        // calls in this class.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

    @Override
    public MaterialListModel setUpModel() {
        return new MaterialListModel(getRemoteAPI());
    }
}
