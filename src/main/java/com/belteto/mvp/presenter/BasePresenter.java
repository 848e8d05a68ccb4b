/*
 * Base for screen presenters. A subclass supplies its model through setUpModel and the screen
 * calls attachView. Requests run through the model on the IO scheduler, and their results come
 * back on the main thread to the view. Each Rx subscriber is registered with addSubscrib, so that
 * unsubcrib can cancel all of them together. Shared helpers parse Gson payloads, read the stored
 * user id and token, and load the stored user row.
 */
package com.belteto.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BaseModel;
import com.belteto.mvp.view.BaseView;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the lazily built model and the screen's subscriptions, which unsubcrib ends
 * when the screen is destroyed. Payloads come as JSON text in ResponseDataBean.jsonData.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    private final RemoteAPI mRemoteAPI;
    private V mView;
    private M mModel;
    /**
     * A single composite for the presenter's whole life; because clear() is used rather than
     * unsubscribe(), new subscribers can still be added after unsubcrib.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(RemoteAPI remoteAPI) {
        this.mRemoteAPI = remoteAPI;
    }

    public abstract M setUpModel();

    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * Returns null until attachView has run; the upload callback reads it only when the response
     * arrives.
     */
    public V getView() {
        return mView;
    }

    /**
     * setUpModel runs once and its result is reused; if setUpModel returns null, every later call
     * runs it again.
     */
    public M getModel() {
        if (mModel == null) {
            mModel = setUpModel();
        }
        return mModel;
    }

    public RemoteAPI getRemoteAPI() {
        return mRemoteAPI;
    }

    public void addSubscrib(Subscriber subscriber) {
        mSubscriptions.add(subscriber);
    }

    /**
     * Unsubscribes every registered subscriber and empties the set, so results of cancelled
     * requests never reach onNext.
     */
    public void unsubcrib() {
        mSubscriptions.clear();
    }

    public <T> T analysis(Class<T> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * type should be a parameterized list type, for example one built with a Gson TypeToken, so
     * that elements are parsed as T and not as generic maps.
     */
    public <T> ArrayList<T> parseJsonArrayWithGson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    public int getUserId(Context context) {
        return PrefUtils.getUserId(context);
    }

    /**
     * Returns an empty string when nothing is stored under admin_user_token.
     */
    public String getToken(Context context) {
        return PrefUtils.getString(context, "admin_user_token", "");
    }

    /**
     * The stored row of the logged-in user, or null when there is none.
     */
    public AdminUserInfo getUserInfo(int userId) {
        // The int id is widened to long, because the DAO's load takes a long key.
        return GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao().load((long) userId);
    }

    /**
     * Uploads one file (multipart part "file", the upload type in part "token"); the view gets
     * the stored path and type through setUploadResult.
     */
    public void uploadImage(String path, String type, Activity activity) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // Only onNext is overridden here; error and completion handling are left to
        // BaseSubscriber, which is given the activity.
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(activity) {
            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                getView().setUploadResult(analysis(ResponseState.class, responseDataBean.jsonData));
            }
        };
        // The request runs on the IO scheduler, and onNext runs on the main thread, where
        // getView() can update the screen.
        getModel().uploadFileInfo2(part, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // The subscriber is registered after subscribe, so unsubcrib can still cancel an upload
        // that is in flight.
        addSubscrib(subscriber);
    }
}
