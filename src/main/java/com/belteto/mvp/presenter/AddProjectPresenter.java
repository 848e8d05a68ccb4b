/*
 * Presenter that loads the material list and submits a business project. Both requests follow one
 * pattern: NetParams builds the parameter map and AddProjectModel returns an Observable,
 * subscribed on the io scheduler and observed on the Android main thread. A BaseSubscriber bound
 * to the activity receives the results, and the subscriber is passed to addSubscrib. Results are
 * parsed from jsonData with the Gson helpers and handed to the view that the constructor attaches.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AddProjectModel;
import com.belteto.mvp.view.AddProjectView;
import com.belteto.ui.activity.AddProjectActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddProjectPresenter extends BasePresenter<AddProjectView, AddProjectModel> {

    /**
     * The same activity that is attached as the view, kept for BaseSubscriber and for reading the
     * user id and token.
     */
    private AddProjectActivity mAddProjectActivity;

    @Inject
    AddProjectPresenter(RemoteAPI remoteAPI, AddProjectActivity mAddProjectActivity) {
        super(remoteAPI);
        attachView(mAddProjectActivity);
        this.mAddProjectActivity = mAddProjectActivity;
    }

    /**
     * Sends only the user id and token; the parsed list goes to setMaterialArrayList.
     */
    public void getMaterialList() {
        Subscriber<ResponseDataBean<ArrayList<Material>>> subscriber = new BaseSubscriber<ResponseDataBean<ArrayList<Material>>>(mAddProjectActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Material>> responseDataBean) {
                super.onNext(responseDataBean);
                // The TypeToken captures ArrayList<Material> with its element type, which
                // parseJsonArrayWithGson needs in order to build Material objects rather than
                // generic maps.
                Type listType = new TypeToken<ArrayList<Material>>() {
                }.getType();
                ArrayList<Material> materials = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setMaterialArrayList(materials);
            }
        };

        Observable<ResponseDataBean<ArrayList<Material>>> observable = getModel().getMaterialList(NetParams.getInstance().getMaterialList(getUserId(mAddProjectActivity), getToken(mAddProjectActivity)));
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Takes nineteen values and passes them straight through to NetParams. The Float parameters
     * are boxed, so they can hold null, and nothing here validates any value before the request is
     * built.
     */
    public void addBusinessProject(int project_id,int business_id,String project_name,Float income,Float minimum,
                                   String project_content, String  project_cover,String project_photo_album,String reference_price,int reference_price_flag,
    int gift,int isshow,int gradeId,Float daili,int materialId,
                                   int materialCount,int materialFlag,String agent,int agentType){
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mAddProjectActivity) {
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
                // Unlike AddGuestPresenter.saveGuest, the body is parsed into a ResponseState and
                // handed to the view, so the view can inspect what the server returned.
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                getView().setResult(responseState);
            }
        };

        // Arguments must follow the order of NetParams.addBusinessProject. The token sits between
        // isshow and gradeId, and no user id is sent.
        Observable<ResponseDataBean<ResponseState>> observable = getModel().addBusinessProject( NetParams.getInstance().addBusinessProject( project_id,
                business_id, project_name, income, minimum, project_content, project_cover,project_photo_album,
                reference_price,reference_price_flag, gift, isshow,  getToken(mAddProjectActivity), gradeId,  daili, materialId,
                materialCount, materialFlag, agent, agentType));
        // The request runs on io, and onNext, onError and onCompleted arrive on the main thread,
        // where the view can be touched.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Builds a fresh AddProjectModel around getRemoteAPI().
     */
    @Override
    public AddProjectModel setUpModel() {
        return new AddProjectModel(getRemoteAPI());
    }
}
