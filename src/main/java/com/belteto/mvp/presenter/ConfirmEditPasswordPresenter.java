/*
 * Submits an account and a new password to the server and tells the view when a reply has arrived.
 * editPassword assembles the parameters with NetParams, adding the user id and token read through
 * the injected activity. The request runs on the IO scheduler, and the reply is handled on the
 * main thread. The activity is at once the attached view, the subscriber's context and the
 * credential source.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.ConfirmEditPasswordModel;
import com.belteto.mvp.view.ConfirmEditPasswordView;
import com.belteto.ui.activity.ConfirmEditPasswordActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmEditPasswordPresenter extends BasePresenter<ConfirmEditPasswordView,ConfirmEditPasswordModel>{

    private ConfirmEditPasswordActivity mConfirmEditPasswordActivity;

    @Inject
    ConfirmEditPasswordPresenter(RemoteAPI remoteAPI,ConfirmEditPasswordActivity _mConfirmEditPasswordActivity) {
        super(remoteAPI);
        attachView(_mConfirmEditPasswordActivity);
        mConfirmEditPasswordActivity = _mConfirmEditPasswordActivity;
    }

    /**
     * account and password go to NetParams as given; this presenter does not check them.
     */
    public void editPassword(String account,String password){
        Subscriber<ResponseDataBean<AdminUserInfo>> subscriber =
                new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(mConfirmEditPasswordActivity) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseDataBean<AdminUserInfo> adminUserInfoResponseDataBean) {
                        super.onNext(adminUserInfoResponseDataBean);
                        AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class,adminUserInfoResponseDataBean.jsonData);
                        // loadResult takes no data, so the view only learns that onNext ran.
                        getView().loadResult();
                    }
                };

        Observable<ResponseDataBean<AdminUserInfo>> observable =
                getModel().editPassword(NetParams.getInstance().editPassword(getUserId(mConfirmEditPasswordActivity), account, password, getToken(mConfirmEditPasswordActivity)));
        // The network call runs on the IO scheduler, and the view callback runs on the main
        // thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }



    @Override
    public ConfirmEditPasswordModel setUpModel() {
        return new ConfirmEditPasswordModel(getRemoteAPI());
    }
}
