/*
 * Submits a new payment password for an account and notifies the view once the reply arrives,
 * following the same flow as ConfirmEditPasswordPresenter. The parameters come from NetParams,
 * with the user id and token read through the injected activity. The request runs on the IO
 * scheduler and is observed on the main thread. The activity is the attached view, the
 * subscriber's context and the credential source.
 */
package com.belteto.mvp.presenter;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.ConfirmEditPaymentPasswordModel;
import com.belteto.mvp.view.ConfirmEditPaymentPasswordView;
import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmEditPaymentPasswordPresenter extends BasePresenter<ConfirmEditPaymentPasswordView,ConfirmEditPaymentPasswordModel>{

    private ConfirmEditPaymentPasswordActivity mConfirmEditPaymentPasswordActivity;

    @Inject
    ConfirmEditPaymentPasswordPresenter(RemoteAPI remoteAPI,ConfirmEditPaymentPasswordActivity _mConfirmEditPaymentPasswordActivity) {
        super(remoteAPI);
        attachView(_mConfirmEditPaymentPasswordActivity);
        mConfirmEditPaymentPasswordActivity = _mConfirmEditPaymentPasswordActivity;
    }

    /**
     * account and paymentPassword are forwarded unchanged to NetParams.editPaymentPassword.
     */
    public void editPaymentPassword(String account,String paymentPassword){
        Subscriber<ResponseDataBean<AdminUserInfo>> subscriber =
                new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(mConfirmEditPaymentPasswordActivity) {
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
                        // The view is only signalled; loadResult receives no data.
                        getView().loadResult();
                    }
                };

        // The model's editPassword method carries this request. Only the parameter set differs,
        // and it is built by NetParams.editPaymentPassword.
        Observable<ResponseDataBean<AdminUserInfo>> observable =
                getModel().editPassword(NetParams.getInstance().editPaymentPassword(getUserId(mConfirmEditPaymentPasswordActivity), account, paymentPassword, getToken(mConfirmEditPaymentPasswordActivity)));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // The subscriber is registered with the base presenter after subscribing.
        addSubscrib(subscriber);
    }

    /**
     * Builds the model over the RemoteAPI given to super, which editPaymentPassword reaches
     * through getModel.
     */
    @Override
    public ConfirmEditPaymentPasswordModel setUpModel() {
        return new ConfirmEditPaymentPasswordModel(getRemoteAPI());
    }
}
