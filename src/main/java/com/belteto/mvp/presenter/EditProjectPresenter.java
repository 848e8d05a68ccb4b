/*
 * Drives the edit-project screen: each public method builds request parameters with NetParams,
 * gets an Observable from EditProjectModel, runs it on the IO scheduler, and hands the parsed
 * response to EditProjectView on the Android main thread. The activity passed to the constructor
 * has three roles: it is attached as the view, it is the context given to every BaseSubscriber,
 * and it is where the user id and token for each request are read. setUpModel supplies the model,
 * built over the RemoteAPI from the base presenter.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.EditProjectModel;
import com.belteto.mvp.view.EditProjectView;
import com.belteto.ui.activity.EditProjectActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProjectPresenter extends BasePresenter<EditProjectView, EditProjectModel> {

    /**
     * Dagger calls this constructor. The activity is attached as the view and also kept in
     * mEditProjectActivity, so getView() and the subscribers refer to the same activity object.
     */
    @Inject
    EditProjectPresenter(RemoteAPI remoteAPI, EditProjectActivity _mEditProjectActivity) {
        super(remoteAPI);
        attachView(_mEditProjectActivity);
        mEditProjectActivity = _mEditProjectActivity;
    }

    /**
     * Set only in the constructor and read by every request method for getUserId, getToken and the
     * BaseSubscriber constructor.
     */
    private EditProjectActivity mEditProjectActivity;


    /**
     * Loads the material list for the current user. The parameters carry both the user id and the
     * token, unlike the project-id requests below, which send only the token.
     */
    public void getMaterialList() {
        Subscriber<ResponseDataBean<ArrayList<Material>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Material>>>
                (mEditProjectActivity) {
            // The completion and error callbacks only delegate to BaseSubscriber, so any shared
            // handling lives there.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Material>> responseData) {
                super.onNext(responseData);
                // A TypeToken subclass is needed because erasure drops the element type from
                // ArrayList<Material>. The anonymous class captures the full generic type for the
                // parse of jsonData.
                Type listType = new TypeToken<ArrayList<Material>>() {
                }.getType();
                ArrayList<Material> m = parseJsonArrayWithGson(responseData.jsonData, listType);
                // This runs on the main thread because of the observeOn below, so the view may
                // update widgets here.
                getView().setMaterialArrayList(m);
            }
        };
        Observable<ResponseDataBean<ArrayList<Material>>>
                requestObservable = getModel().getMaterialList
                (NetParams.getInstance().getMaterialList(getUserId(mEditProjectActivity), getToken(mEditProjectActivity)));
        // subscribeOn moves the network call onto an IO thread, and observeOn moves every callback
        // back to the main thread.
        requestObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        // The subscriber is registered with the base presenter through addSubscrib after the chain
        // is subscribed.
        addSubscrib(subscribe);
    }

    /**
     * Fetches project details by id. The response is a JSON array, parsed into a list of Project
     * and passed whole to setResult.
     */
    public void byProjectIdGetInfo(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<Project>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mEditProjectActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Project>> responseDataBeenDatas) {
                super.onNext(responseDataBeenDatas);
                Type listType = new TypeToken<ArrayList<Project>>() {
                }.getType();
                ArrayList<Project> m = parseJsonArrayWithGson(responseDataBeenDatas.jsonData, listType);
                getView().setResult(m);
            }
        };
        Observable<ResponseDataBean<ArrayList<Project>>>
                requestObservable = getModel().byProjectIdGetInfo
                (NetParams.getInstance().byProjectIdGetInfo(project_id, getToken(mEditProjectActivity)));
        requestObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);

    }


    /**
     * Fetches the banner entries of one project and hands the parsed list to setLoopView.
     */
    public void projectBanner(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectBanner>>> subscribe=new BaseSubscriber<ResponseDataBean<ArrayList<ProjectBanner>>>(mEditProjectActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<ProjectBanner>> responseDataBeenDatas) {
                super.onNext(responseDataBeenDatas);
                Type listType = new TypeToken<ArrayList<ProjectBanner>>() {
                }.getType();
                ArrayList<ProjectBanner> m = parseJsonArrayWithGson(responseDataBeenDatas.jsonData, listType);
                getView().setLoopView(m);
            }
        };
        Observable<ResponseDataBean<ArrayList<ProjectBanner>>>
                requestObservable = getModel().projectBanner
                (NetParams.getInstance().projectBanner(project_id, getToken(mEditProjectActivity)));
        requestObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * Saves a project, passing every field through unchanged, including boxed Float values that
     * may be null.
     */
    public void addBusinessProject(int id,
                                   int business_id,
                                   String title,
                                   Float income,
                                   Float minimum,
                                   String project_content,
                                   String cover,
                                   String project_photo_album,
                                   String reference_price,
                                   int reference_price_flag,
                                   int gift,
                                   int isshow,
                                   int grade,
                                   Float daili,
                                   int material_id,
                                   int material_count,
                                   int material_flag,
                                   String agent,
                                   int agentType) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mEditProjectActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBeanDatas) {
                super.onNext(responseDataBeanDatas);
                // Unlike the list requests, this reply is read as one ResponseState object through
                // analysis rather than parsed as an array.
                ResponseState m = analysis(ResponseState.class, responseDataBeanDatas.jsonData);
                getView().setSaveInfo(m);
            }
        };
        // NetParams takes the token between isshow and grade, so its argument order differs from
        // this method's signature. Keep both in step when adding or reordering fields.
        Observable<ResponseDataBean<ResponseState>>
                requestObservable = getModel().addBusinessProject
                (NetParams.getInstance().addBusinessProject(id, business_id,
                        title, income, minimum, project_content, cover, project_photo_album,
                        reference_price, reference_price_flag, gift, isshow,
                        getToken(mEditProjectActivity), grade, daili, material_id, material_count, material_flag, agent, agentType));
        requestObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * The model is built over getRemoteAPI() from the base presenter.
     */
    @Override
    public EditProjectModel setUpModel() {
        return new EditProjectModel(getRemoteAPI());
    }

}
