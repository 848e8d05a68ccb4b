/*
 * Drives the project search fragment with two remote calls that share one pattern. Each builds
 * parameters through NetParams with the token from the fragment's Activity and gets an observable
 * from SearchResultModel. It subscribes on the IO scheduler, observes on the main thread, and
 * registers the subscriber with addSubscrib. getProjectList turns the response's jsonData into a
 * list of Project for setProjectListResult, and getLeftMenuData turns it into a single Project for
 * setLeftMenuData. Both results reach the fragment that the constructor attached as the view.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SearchResultModel;
import com.belteto.mvp.view.SearchResultView;
import com.belteto.ui.fragment.SearchProjectFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchProjectPresenter extends BasePresenter<SearchResultView, SearchResultModel> {
    private SearchProjectFragment mSearchProjectFragment;


    @Inject
    SearchProjectPresenter(RemoteAPI remoteAPI, SearchProjectFragment _mSearchProjectFragment) {
        super(remoteAPI);
        // The fragment becomes the view that getView() returns in both onNext handlers.
        this.attachView(_mSearchProjectFragment);
        this.mSearchProjectFragment = _mSearchProjectFragment;
    }
    public void getProjectList(String key, int page_old_limit, int limit) {
        // The Activity is read when the request starts, so call this while the fragment is
        // attached, since getActivity() returns null otherwise.
        Subscriber<ResponseDataBean<ArrayList<Project>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mSearchProjectFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            //真正处理数据的地方
            @Override
            public void onNext(ResponseDataBean<ArrayList<Project>> responseDataBean) {
                super.onNext(responseDataBean);
                // The anonymous TypeToken keeps the generic type ArrayList<Project> at runtime, so
                // the parser knows the element type.
                Type listType = new TypeToken<ArrayList<Project>>() {
                }.getType();

                ArrayList<Project> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setProjectListResult(result);
            }
        };
        // This uses the same builder as the business search, with the second argument 0 here
        // against 1 there. The key and both paging values pass through unchanged.
        Observable<ResponseDataBean<ArrayList<Project>>> requestObservable = getModel().loadProjectList(NetParams.getInstance().searchOndition(key, 0, getToken(mSearchProjectFragment.getActivity()), page_old_limit, limit));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    public void getLeftMenuData(int project_id) {
        Subscriber<ResponseDataBean<Project>> subscribe = new BaseSubscriber<ResponseDataBean<Project>>(mSearchProjectFragment.getActivity()) {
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
                // A Class literal is enough here because Project is not generic, so no TypeToken
                // is needed, unlike in the list call.
                Project project = analysis(Project.class, responseDataBean.jsonData);
                getView().setLeftMenuData(project);
            }
        };
        Observable<ResponseDataBean<Project>> requestObservable =
                getModel().getLeftMenuData(NetParams.getInstance().getLeftMenuData(project_id, getToken(mSearchProjectFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }
    @Override
    public SearchResultModel setUpModel() {
        return new SearchResultModel(getRemoteAPI());
    }

}
