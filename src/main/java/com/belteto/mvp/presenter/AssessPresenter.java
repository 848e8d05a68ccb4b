/*
 * Sends a new comment on a project and reports the server's ResponseState to the attached view.
 * saveComment merges the caller's fields with the user id and token read from the activity, then
 * asks the model for the request Observable. The request runs on the IO scheduler. On the main
 * thread the subscriber parses jsonData into a ResponseState and passes it to setResult.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AssessModel;
import com.belteto.mvp.view.AssessView;
import com.belteto.ui.activity.AssessActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发表评论
 */

public class AssessPresenter extends BasePresenter<AssessView, AssessModel> {
    /**
     * Kept for the BaseSubscriber argument and for the user id and token lookups made on every
     * save.
     */
    private AssessActivity mAssessActivity;


    @Inject
    AssessPresenter(RemoteAPI remoteAPI, AssessActivity _mAssessActivity) {
        super(remoteAPI);
        attachView(_mAssessActivity);
        this.mAssessActivity = _mAssessActivity;
    }

    /**
     * star is a boxed Float and photoAlbumJsonArray a plain String. Both are forwarded to
     * NetParams unchanged, together with the content and the two ids.
     */
    public void saveComment(int project_id, int guest_id, String content, Float star, String photoAlbumJsonArray) {
        Subscriber<ResponseDataBean<ResponseState>> subscrib = new BaseSubscriber<ResponseDataBean<ResponseState>>(mAssessActivity){

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> mResponseDataBean) {
                super.onNext(mResponseDataBean);
                // The reply is parsed from jsonData as a ResponseState, after BaseSubscriber's own
                // onNext has run.
                ResponseState responseState = analysis(ResponseState.class,mResponseDataBean.jsonData);
                getView().setResult(responseState);
            }
        };

        // The user id and token are read from the activity at call time and are not cached in the
        // presenter.
        Observable<ResponseDataBean<ResponseState>> mObservable = getModel().saveComment(NetParams.getInstance()
                .saveComment(getUserId(mAssessActivity),project_id,guest_id,content,star,photoAlbumJsonArray,getToken(mAssessActivity)));
        // The work runs on the IO scheduler and the result is observed on the main thread, so
        // setResult runs on the UI thread.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscrib);
        // The live subscriber is passed to the base presenter after the request has been started.
        addSubscrib(subscrib);
    }

    @Override
    public AssessModel setUpModel() {
        return new AssessModel(getRemoteAPI());
    }
}
