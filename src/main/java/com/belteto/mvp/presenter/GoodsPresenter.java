/*
 * Loads every piece of a goods detail screen hosted in an Activity and hands each result to the
 * attached view. The pieces are content blocks, banners, exhibitions, recommendations, business
 * info, comments, material and the project record. Each method repeats one pipeline. It creates a
 * BaseSubscriber bound to the Activity, builds request parameters through NetParams with the
 * stored token, gets an Observable from the model, runs it on the IO scheduler with callbacks on
 * the main thread, and registers the subscriber with the base presenter. List responses are parsed
 * with parseJsonArrayWithGson and a TypeToken type, while single-object responses go through
 * analysis with a class literal.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ProjectContent;
import com.belteto.commonlibs.entity.ProjectExhibition;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.GoodsModel;
import com.belteto.mvp.view.GoodsView;
import com.belteto.ui.activity.GoodsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter extends BasePresenter<GoodsView,GoodsModel> {
    /**
     * The Activity is both the attached view and the Context used for the token, the user id and
     * each subscriber.
     */
    private GoodsActivity mGoodsActivity;
    @Inject
    GoodsPresenter(RemoteAPI remoteAPI,GoodsActivity mGoodsActivity) {
        super(remoteAPI);
        attachView(mGoodsActivity);
        this.mGoodsActivity=mGoodsActivity;
    }

    /**
     * Fetches the content blocks for one project and passes them to setData. Several other loaders
     * take the same project id.
     */
    public void loadProjectContent(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectContent>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<ProjectContent>>>(mGoodsActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<ProjectContent>> responseDataBean) {
                super.onNext(responseDataBean);
                // The TypeToken subclass keeps ArrayList<ProjectContent> at runtime, so Gson
                // creates typed elements rather than maps.
                Type listType = new TypeToken<ArrayList<ProjectContent>>(){}.getType();
                ArrayList<ProjectContent> result= parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setData(result);
            }
        };
        // Project-id requests here all build their parameters with
        // NetParams.loadProjectContent(project_id, token). These are the content, banner,
        // exhibition, comment, material and info loads, and they differ only in which model method
        // sends them.
        Observable<ResponseDataBean<ArrayList<ProjectContent>>> requestObservable = getModel().loadProjectContent(NetParams.getInstance().loadProjectContent(project_id,
                getToken(mGoodsActivity)));
        // Network work runs on Schedulers.io(), and onNext runs on the main thread, where the view
        // can be updated safely.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // Registration follows subscribe(), so the request has already started when the base
        // presenter receives the subscriber.
        addSubscrib(subscriber);
    }
    /**
     * The banner list ends up in setLoopView and uses the same project-id parameters as the
     * content request.
     */
    public void loadProjectBanner(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectBanner>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<ProjectBanner>>>(mGoodsActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<ProjectBanner>> responseDataBean) {
                super.onNext(responseDataBean);
                Type listType = new TypeToken<ArrayList<ProjectBanner>>(){}.getType();
                ArrayList<ProjectBanner> result= parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setLoopView(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<ProjectBanner>>> requestObservable = getModel().loadProjectBanner(NetParams.getInstance().loadProjectContent(project_id,
                getToken(mGoodsActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }
    /**
     * The exhibition list is delivered through setExhibition, with the same parsing and threading
     * as the other list loads.
     */
    public void loadProjectExhibition(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectExhibition>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<ProjectExhibition>>>(mGoodsActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<ProjectExhibition>> responseDataBean) {
                super.onNext(responseDataBean);
                Type listType = new TypeToken<ArrayList<ProjectExhibition>>(){}.getType();
                ArrayList<ProjectExhibition> result= parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setExhibition(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<ProjectExhibition>>> requestObservable = getModel().loadProjectExhibition(NetParams.getInstance().loadProjectContent(project_id,
                getToken(mGoodsActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Keyed by business id rather than project id. The parameters add the user id, in the order
     * user id, business id, token.
     */
    public void loadProjectRecommendList(int business_id) {
        Subscriber<ResponseDataBean<ArrayList<Project>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mGoodsActivity) {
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
                Type listType = new TypeToken<ArrayList<Project>>(){}.getType();
                ArrayList<Project> result= parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setRecommendGoods(result);
            }
        };
        // findBusinessIdGetProject takes the user id first, while byBusinessIdGetInfo below takes
        // it last, so the argument order must follow each builder.
        Observable<ResponseDataBean<ArrayList<Project>>> requestObservable = getModel().loadProjectRecommendList(NetParams.getInstance().
                findBusinessIdGetProject(getUserId(mGoodsActivity), business_id,
                        getToken(mGoodsActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Loads a single Business record, so the payload is parsed as one object instead of a list.
     */
    public void byBusinessIdGetInfo(int business_id) {
        Subscriber<ResponseDataBean<Business>>subscriber=new BaseSubscriber<ResponseDataBean<Business>>(mGoodsActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Business> responseDataBean) {
                super.onNext(responseDataBean);
                // analysis gets the target class because the response holds one JSON object; the
                // result goes straight to setBusinessInfo.
                Business business= analysis(Business.class,responseDataBean.jsonData);
                getView().setBusinessInfo(business);
            }
        };
        // The parameters are built from the business id, the token and then the user id, in that
        // order.
        Observable<ResponseDataBean<Business>> requestObservable = getModel().byBusinessIdGetInfo(NetParams.getInstance().
                byBusinessIdGetInfo(business_id, getToken(mGoodsActivity),getUserId(mGoodsActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Comments come back as a list and reach the view through setCommentData.
     */
    public void loadProjectComment(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectComment>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<ProjectComment>>>(mGoodsActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<ProjectComment>> responseDataBean) {
                super.onNext(responseDataBean);
                Type listType = new TypeToken<ArrayList<ProjectComment>>(){}.getType();
                ArrayList<ProjectComment> result= parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setCommentData(result);
            }
        };
        Observable<ResponseDataBean<ArrayList<ProjectComment>>> requestObservable = getModel().loadProjectComment(NetParams.getInstance().loadProjectContent(project_id,
                getToken(mGoodsActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Material arrives as one object, not a list, so it is parsed with analysis instead of
     * parseJsonArrayWithGson.
     */
    public void loadProjectMaterial(int project_id) {
        Subscriber<ResponseDataBean<Material>>subscriber=new BaseSubscriber<ResponseDataBean<Material>>(mGoodsActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Material> responseDataBean) {
                super.onNext(responseDataBean);
                // The parsed Material goes to setMaterialData as is, on the main thread.
                Material material= analysis(Material.class,responseDataBean.jsonData);
                getView().setMaterialData(material);
            }
        };
        Observable<ResponseDataBean<Material>> requestObservable = getModel().loadProjectMaterial(NetParams.getInstance().loadProjectContent(project_id,
                getToken(mGoodsActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Fetches the project record itself. The other project-id loads each cover a separate part of
     * the same screen and do not depend on this result.
     */
    public void loadProjectInfo(int project_id) {
        Subscriber<ResponseDataBean<Project>>subscriber=new BaseSubscriber<ResponseDataBean<Project>>(mGoodsActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Project> responseDataBean) {
                super.onNext(responseDataBean);
                // The project is parsed as a single object and handed to setProjectInfo.
                Project project= analysis(Project.class,responseDataBean.jsonData);
                getView().setProjectInfo(project);
            }
        };
        Observable<ResponseDataBean<Project>> requestObservable = getModel().loadProjectInfo(NetParams.getInstance().loadProjectContent(project_id,
                getToken(mGoodsActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Wraps the presenter's RemoteAPI in a GoodsModel, which every load method reaches through
     * getModel().
     */
    @Override
    public GoodsModel setUpModel() {
        return new GoodsModel(getRemoteAPI());
    }
}
