/*
 * Sends user feedback. saveFeedBack builds the request with NetParams from the user id and token
 * read off the FeedBackActivity, gets an Observable from FeedbackModel, and runs it on the IO
 * scheduler. The parsed ResponseState then goes to FeedbackView on the main thread. The activity
 * given to the constructor is both the attached view and the context for BaseSubscriber.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.FeedbackModel;
import com.belteto.mvp.view.FeedbackView;
import com.belteto.ui.activity.FeedBackActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter  extends BasePresenter<FeedbackView, FeedbackModel> {

    private FeedBackActivity feedBackActivity;

    @Inject
    FeedbackPresenter(RemoteAPI remoteAPI,FeedBackActivity mFeedBackActivity) {
        super(remoteAPI);
        attachView(mFeedBackActivity);
        this.feedBackActivity = mFeedBackActivity;
    }

    /**
     * content and photoAlbumJsonArray are passed to NetParams unchanged; no checks happen here.
     */
    public void saveFeedBack(String content, String photoAlbumJsonArray){
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(feedBackActivity) {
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
                // The reply is read as one ResponseState object rather than a list.
                ResponseState code = analysis(ResponseState.class,responseDataBeanDatas.jsonData);
                getView().setResult(code);

            }
        };
        Observable<ResponseDataBean<ResponseState>>
                requestObservable = getModel().saveFeedBack
                (NetParams.getInstance().saveFeedback(getUserId(feedBackActivity),content,photoAlbumJsonArray,getToken(feedBackActivity)));
        // The request runs on an IO thread, while the callbacks, and so the view update, run on
        // the main thread.
        requestObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * The model is built over the base presenter's RemoteAPI.
     */
    @Override
    public FeedbackModel setUpModel() {
        return new FeedbackModel(getRemoteAPI());
    }
}
