/*
 * Loads help entries for the help screen: getHelp builds a BaseSubscriber on the activity,
 * requests through the model on the IO scheduler, parses jsonData into Help objects on the main
 * thread and hands them to setResult.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.commonlibs.entity.Help;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.HelpModel;
import com.belteto.mvp.view.HelpView;
import com.belteto.ui.activity.HelpActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpPresenter extends BasePresenter<HelpView, HelpModel> {
    /**
     * The attached view, also the Context for the subscriber and the source of the token.
     */
    private HelpActivity mHelpActivity;

    @Inject
    HelpPresenter(RemoteAPI remoteAPI, HelpActivity _mHelpActivity) {
        super(remoteAPI);
        attachView(_mHelpActivity);
        mHelpActivity = _mHelpActivity;
    }

    /**
     * NetParams.getHelp takes limit first and page_old_limit second, the reverse of this method's
     * parameter order, so the two values swap places on the way through.
     */
    public void getHelp(int page_old_limit,int limit) {
        Subscriber<ResponseDataBean<ArrayList<Help>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Help>>>(mHelpActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Help>> responseDataBean) {
                super.onNext(responseDataBean);
                // As in the other presenters, the TypeToken keeps the Help element type for Gson.
                Type listType = new TypeToken<ArrayList<Help>>() {
                }.getType();
                ArrayList<Help> responseBean = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().setResult(responseBean);
            }
        };
        Observable<ResponseDataBean<ArrayList<Help>>> requestObservable = getModel()
                .getHelp(NetParams.getInstance().getHelp(limit, page_old_limit, getToken(mHelpActivity)));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        // addSubscrib receives the subscriber only after subscribe() has already started the
        // request.
        addSubscrib(subscribe);
    }

    @Override
    public HelpModel setUpModel() {
        return new HelpModel(getRemoteAPI());
    }

}
