/*
 * Loads a business's project list and profile, and fetches a remote image, for the business
 * project list screen. getProjectList and byBusinessIdGetInfo use BaseSubscriber with the
 * activity, add the user id and token to the request parameters, and parse jsonData before passing
 * it to the view. getBlur instead takes the raw response body with its own plain Subscriber. All
 * three run the request on an IO thread and receive results on the Android main thread.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BusinessProjectListModel;
import com.belteto.mvp.view.BusinessProjectListView;
import com.belteto.ui.activity.BusinessProjectListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessProjectListPresenter extends BasePresenter<BusinessProjectListView, BusinessProjectListModel> {

    /**
     * The attached activity, reused as the context for subscribers and for reading the user id and
     * token.
     */
    private BusinessProjectListActivity mBusinessProjectListActivity;


    @Inject
    BusinessProjectListPresenter(RemoteAPI remoteAPI, BusinessProjectListActivity _mBusinessProjectListActivity) {
        super(remoteAPI);
        attachView(_mBusinessProjectListActivity);
        mBusinessProjectListActivity = _mBusinessProjectListActivity;
    }

    /**
     * id goes into findBusinessIdGetProject together with the user id and token.
     */
    public void getProjectList(final int id) {
        Subscriber<ResponseDataBean<ArrayList<Project>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mBusinessProjectListActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Project>> responseDataBean) {
                super.onNext(responseDataBean);
                // The TypeToken subclass keeps the ArrayList<Project> element type through
                // erasure, so Gson builds Project objects rather than generic maps.
                Type type = new TypeToken<ArrayList<Project>>() {
                }.getType();
                ArrayList<Project> result = parseJsonArrayWithGson(responseDataBean.jsonData, type);

                getView().setData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<Project>>> requestObservable = getModel().loadProjectList(
                NetParams.getInstance().findBusinessIdGetProject(getUserId(mBusinessProjectListActivity), id, getToken(mBusinessProjectListActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    public void byBusinessIdGetInfo(final int business_id) {
        Subscriber<ResponseDataBean<Business>> subscriber = new BaseSubscriber<ResponseDataBean<Business>>(mBusinessProjectListActivity) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Business> _responseDataBean) {
                super.onNext(_responseDataBean);
                Business business = analysis(Business.class, _responseDataBean.jsonData);
                getView().setBusinessInfo(business);
            }
        };
        Observable<ResponseDataBean<Business>> requestObservable = getModel().byBusinessIdGetInfo(
                NetParams.getInstance().byBusinessIdGetInfo(business_id, getToken(mBusinessProjectListActivity), getUserId(mBusinessProjectListActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    public void getBlur(String url) {
        // A plain Subscriber rather than BaseSubscriber, so loading and error display are handled
        // here. Completion dismisses the loading state, and any error shows a fixed message.
        final Subscriber<ResponseBody> subscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                getView().dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                getView().showErrorMsg("网络异常");
            }

            @Override
            public void onNext(ResponseBody _mResponse) {
                // The body is handed over unread; the view receives the raw stream.
                getView().setBlur(_mResponse);
            }
        };
        // url is appended directly to a fixed base address that already ends in a slash, so
        // callers pass a relative path. For example, "a/b.jpg" yields the base followed by
        // a/b.jpg.
        Observable<ResponseBody> requestObservable = getModel().blur("https://api.example/" + url);
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }


    @Override
    public BusinessProjectListModel setUpModel() {
        return new BusinessProjectListModel(getRemoteAPI());
    }
}
