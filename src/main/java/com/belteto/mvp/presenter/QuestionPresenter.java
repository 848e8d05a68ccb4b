/*
 * Submits a user's question from QuestionActivity. submitContent packs the user id, title, content
 * and token into request parameters, sends them through the model on the IO scheduler, and on the
 * main thread parses the reply's JSON into a ResponseState for the view's submitState. The
 * activity serves as the attached view and as the Context for the subscriber, the user id and the
 * token.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.QuestionModel;
import com.belteto.mvp.view.QuestionView;
import com.belteto.ui.activity.QuestionActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionPresenter extends BasePresenter<QuestionView, QuestionModel> {

    @Inject
    QuestionPresenter(RemoteAPI remoteAPI, QuestionActivity mQuestionActivity) {
        super(remoteAPI);
        attachView(mQuestionActivity);
        this.questionActivity = mQuestionActivity;
    }

    private QuestionActivity questionActivity;


    @Override
    public QuestionModel setUpModel() {
        return new QuestionModel(getRemoteAPI());
    }

    public void submitContent(String title, String content) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(questionActivity) {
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
                // Parsing happens only on the onNext path. Errors go to the base subscriber's
                // onError, and submitState is not called for them.
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);
                getView().submitState(responseState);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().submitState(NetParams.getInstance().saveQuestions
                (String.valueOf(getUserId(questionActivity)), title, content, getToken(questionActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        // The subscription is registered with the base presenter right after subscribe is called,
        // using the same subscriber object.
        addSubscrib(subscribe);
    }
}
