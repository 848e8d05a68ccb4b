/*
 * Loads banner images, exhibition entries and recommended projects for a goods detail screen
 * hosted in a fragment, and passes each parsed list to the attached view. Every load method
 * follows one path. It builds a BaseSubscriber bound to the fragment's Activity, asks the model
 * for an Observable built from NetParams request parameters, runs the request on the IO scheduler,
 * delivers the result on the Android main thread, and registers the subscriber with the base
 * presenter. The three loads are independent, so their results can arrive in any order.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectExhibition;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.GoodsInfoModel;
import com.belteto.mvp.view.GoodsInfoView;
import com.belteto.ui.fragment.GoodsInfoFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsInfoPresenter extends BasePresenter<GoodsInfoView,GoodsInfoModel> {
    /**
     * Kept beside the attached view because each request needs the fragment's Activity for the
     * token, the user id and the subscriber. getActivity() is read on every load rather than
     * cached.
     */
    private GoodsInfoFragment mGoodsInfoFragment;
    /**
     * The fragment is attached as the view before it is stored, so getView() in later callbacks
     * returns this same fragment.
     */
    @Inject
    GoodsInfoPresenter(RemoteAPI remoteAPI,GoodsInfoFragment _mGoodsInfoFragment) {
        super(remoteAPI);
        attachView(_mGoodsInfoFragment);
        mGoodsInfoFragment=_mGoodsInfoFragment;
    }
    public void loadProjectBanner(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectBanner>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<ProjectBanner>>>(mGoodsInfoFragment.getActivity()) {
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
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would otherwise drop, so Gson builds ProjectBanner items instead of generic
                // maps.
                Type listType = new TypeToken<ArrayList<ProjectBanner>>(){}.getType();
                ArrayList<ProjectBanner> result= parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                // This runs on the main thread because of the observeOn call below, so the view
                // may update widgets directly.
                getView().setLoopView(result);
            }
        };
        // The banner request is built with the same NetParams.loadProjectContent parameters, the
        // project id plus the stored token, as the exhibition request; only the model method
        // differs.
        Observable<ResponseDataBean<ArrayList<ProjectBanner>>> requestObservable = getModel().loadProjectBanner(NetParams.getInstance().loadProjectContent(project_id,
                getToken(mGoodsInfoFragment.getActivity())));
        // subscribeOn moves the network call onto the IO pool, and observeOn hands every callback
        // back to the main thread.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // The subscriber is handed to the base presenter only after subscribe(), so the request is
        // already in flight when it is registered.
        addSubscrib(subscriber);
    }

    public void loadProjectExhibition(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectExhibition>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<ProjectExhibition>>>(mGoodsInfoFragment.getActivity()) {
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
                getToken(mGoodsInfoFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    /**
     * Recommended projects are looked up by business id, not project id. The request also carries
     * the current user id, which is passed to findBusinessIdGetProject before the business id and
     * the token.
     */
    public void loadProjectRecommendList(int business_id) {
        Subscriber<ResponseDataBean<ArrayList<Project>>>subscriber=new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mGoodsInfoFragment.getActivity()) {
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
        Observable<ResponseDataBean<ArrayList<Project>>> requestObservable = getModel().loadProjectRecommendList(NetParams.getInstance().
                findBusinessIdGetProject(getUserId(mGoodsInfoFragment.getActivity()), business_id,
                        getToken(mGoodsInfoFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }
    /**
     * Builds the model over the presenter's RemoteAPI, and the load methods reach the network
     * through the model returned by getModel().
     */
    @Override
    public GoodsInfoModel setUpModel() {
        return new GoodsInfoModel(getRemoteAPI());
    }
}
