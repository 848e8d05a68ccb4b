/*
 * Presenter that loads the projects for a business and saves a guest entry. Each public method
 * builds a parameter map through NetParams, using the user id and token read from the activity,
 * and gets an Observable from AddGuestModel. It runs that Observable on the io scheduler, delivers
 * results on the Android main thread to a BaseSubscriber that forwards them to the view, and
 * passes every subscriber to addSubscrib. The constructor attaches the activity as the view before
 * storing it.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AddGuestModel;
import com.belteto.mvp.view.AddGuestView;
import com.belteto.ui.activity.AddGuestActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddGuestPresenter extends BasePresenter<AddGuestView, AddGuestModel> {

    /**
     * The same object that is attached as the view, kept typed as the activity because
     * BaseSubscriber, getUserId and getToken take it as an argument.
     */
    private AddGuestActivity mAddGuestActivity;
    @Inject
    AddGuestPresenter(RemoteAPI remoteAPI, AddGuestActivity mAddGuestActivity) {
        super(remoteAPI);
        attachView(mAddGuestActivity);
        this.mAddGuestActivity=mAddGuestActivity;
    }
    /**
     * The business id is sent together with the user id and token; the parsed list reaches the
     * view through setData.
     */
    public void getProjectList(int business_id){
        Subscriber<ResponseDataBean<ArrayList<Project>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mAddGuestActivity){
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
                // The anonymous TypeToken subclass keeps the generic element type, which a plain
                // ArrayList.class would lose, so Gson can build Project objects from jsonData.
                Type listType = new TypeToken<ArrayList<Project>>() {}.getType();
                ArrayList<Project> projects=  parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setData(projects);
            }
        };

        Observable<ResponseDataBean<ArrayList<Project>>> observable = getModel().findBusinessIdGetProject(NetParams.getInstance().findBusinessIdGetProject(getUserId(mAddGuestActivity),business_id, getToken(mAddGuestActivity)));
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    public void saveGuest(String Ids,int project_id,String name,String tel){
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mAddGuestActivity){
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
                // The response body is not parsed here; any onNext is reported to the view as a
                // finished save.
                getView().setResult();
            }
        };

        Observable<ResponseDataBean<ResponseState>> observable = getModel().saveGuest(NetParams.getInstance().saveGuest(getUserId(mAddGuestActivity),Ids,project_id,name,tel, getToken(mAddGuestActivity)));
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Builds a fresh AddGuestModel around getRemoteAPI().
     */
    @Override
    public AddGuestModel setUpModel() {
        return new AddGuestModel(getRemoteAPI());
    }
}
