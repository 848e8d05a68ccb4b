/*
 * Loads the details of one comment and hands the parsed ProjectComment to the attached view.
 * byGuestIdFindData turns the guest id, the comment id and the activity's token into request
 * parameters and gets an Observable from the model. The request runs on the IO scheduler and its
 * result comes back on the Android main thread. There the subscriber parses jsonData and calls
 * setResult. The activity acts both as the attached view and as the context for the subscriber and
 * the token lookup.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.AssessInfoModel;
import com.belteto.mvp.view.AssessInfoView;
import com.belteto.ui.activity.AssessInfoActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论详情
 */

public class AssessInfoPresenter extends BasePresenter<AssessInfoView, AssessInfoModel> {
    /**
     * Same activity passed to attachView; reused as the BaseSubscriber argument and as the source
     * of the token on each request.
     */
    private AssessInfoActivity mAssessInfoActivity;


    @Inject
    AssessInfoPresenter(RemoteAPI remoteAPI, AssessInfoActivity mAssessInfoActivity) {
        super(remoteAPI);
        // The view is attached in the constructor, so it is in place before any request method can
        // be called.
        attachView(mAssessInfoActivity);
        this.mAssessInfoActivity = mAssessInfoActivity;
    }

    public void byGuestIdFindData(int guestId,int commentId) {
        // A fresh subscriber is built per call, so two overlapping requests each keep their own
        // callbacks.
        Subscriber<ResponseDataBean<ProjectComment>> subscrib = new BaseSubscriber<ResponseDataBean<ProjectComment>>(mAssessInfoActivity){

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ProjectComment> mResponseDataBean) {
                // BaseSubscriber's handling of the response runs before the payload is parsed.
                super.onNext(mResponseDataBean);
                // The comment is parsed from the raw jsonData string with ProjectComment.class.
                // Whatever analysis returns is passed straight to setResult.
                ProjectComment comment = analysis(ProjectComment.class,mResponseDataBean.jsonData);
                getView().setResult(comment);
            }
        };

        Observable<ResponseDataBean<ProjectComment>> mObservable = getModel().byGuestIdFindData(NetParams.getInstance()
                .byGuestIdFindData(guestId,commentId,getToken(mAssessInfoActivity)));
        // The network call runs on the IO scheduler and all callbacks arrive on the main thread,
        // so the view update in onNext happens on the UI thread.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscrib);
        // The subscriber is handed to the base presenter only after subscribe has started the
        // request.
        addSubscrib(subscrib);
    }

    @Override
    public AssessInfoModel setUpModel() {
        return new AssessInfoModel(getRemoteAPI());
    }
}
