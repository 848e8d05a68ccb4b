/*
 * Loads the comments of one project for the goods-comment screen. loadProjectComment builds
 * parameters from the project id and the activity's token, then fetches them through
 * GoodsCommentModel on the IO scheduler. It parses the JSON array into ProjectComment objects and
 * passes the list to GoodsCommentView on the main thread. The GoodsCommentActivity from the
 * constructor is attached as the view and reused as the subscriber context and token source.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.GoodsCommentModel;
import com.belteto.mvp.view.GoodsCommentView;
import com.belteto.ui.activity.GoodsCommentActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCommentPresenter extends BasePresenter<GoodsCommentView, GoodsCommentModel> {

    @Inject
    GoodsCommentPresenter(RemoteAPI remoteAPI, GoodsCommentActivity _mGoodsCommentActivity) {
        super(remoteAPI);
        attachView(_mGoodsCommentActivity);
        mGoodsCommentActivity = _mGoodsCommentActivity;
    }

    /**
     * Set only in the constructor and read on each request.
     */
    private GoodsCommentActivity mGoodsCommentActivity;

    /**
     * Only the token is sent, not the user id. The model method is loadProjectComment, while the
     * NetParams builder it uses is loadProjectContent.
     */
    public void loadProjectComment(int project_id) {
        Subscriber<ResponseDataBean<ArrayList<ProjectComment>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<ProjectComment>>>
                (mGoodsCommentActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<ProjectComment>> responseData) {
                super.onNext(responseData);
                // The anonymous TypeToken keeps the ArrayList<ProjectComment> type that erasure
                // would otherwise lose, so the parse yields typed elements.
                Type listType = new TypeToken<ArrayList<ProjectComment>>() {
                }.getType();
                ArrayList<ProjectComment> m = parseJsonArrayWithGson(responseData.jsonData, listType);
                getView().setData(m);
            }
        };
        Observable<ResponseDataBean<ArrayList<ProjectComment>>>
                requestObservable = getModel().
                loadProjectComment(NetParams.getInstance().
                        loadProjectContent(project_id, getToken(mGoodsCommentActivity)));
        requestObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        // Registers the subscriber with the base presenter after the chain is subscribed.
        addSubscrib(subscribe);

    }

    @Override
    public GoodsCommentModel setUpModel() {
        return new GoodsCommentModel(getRemoteAPI());
    }
}
