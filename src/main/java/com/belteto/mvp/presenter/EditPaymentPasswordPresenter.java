/*
 * Backs the edit-payment-password screen with the same two actions as the edit-password presenter:
 * reading the current AdminUserInfo from greenDAO and requesting a verification code through
 * LoginModel. The only difference is the view and activity types it is bound to. The network
 * result is parsed into ResponseState on the main thread and passed to the view's setCode.
 */
package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.LoginModel;
import com.belteto.mvp.view.EditPaymentPasswordView;
import com.belteto.ui.activity.EditPaymentPasswordActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPaymentPasswordPresenter extends BasePresenter<EditPaymentPasswordView, LoginModel> {
    /**
     * Set once in the constructor; it supplies the context for the user-id lookup and for the
     * BaseSubscriber.
     */
    private EditPaymentPasswordActivity mEditPaymentPasswordActivity;

    @Inject
    EditPaymentPasswordPresenter(RemoteAPI remoteAPI, EditPaymentPasswordActivity _mEditPaymentPasswordActivity) {
        super(remoteAPI);
        attachView(_mEditPaymentPasswordActivity);
        this.mEditPaymentPasswordActivity = _mEditPaymentPasswordActivity;
    }

    /**
     * 获取userinfo
     */
    public void getUserInfo() {
        // The query runs on the caller's thread, usually the main thread.
        AdminUserInfoDao adminUserInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        // uniqueOrThrow raises an exception if the stored user id matches no row or more than one
        // row, so a local AdminUserInfo record for the signed-in user is a precondition.
        AdminUserInfo adminUserInfo = adminUserInfoDao.queryBuilder().where(AdminUserInfoDao.Properties.Id.eq(getUserId(mEditPaymentPasswordActivity))).uniqueOrThrow();
        getView().setUserInfo(adminUserInfo);
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone, String geetest_challenge, String geetest_validate, String geetest_seccode) {
        // Only onNext adds behaviour; completion and errors are left to BaseSubscriber.
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mEditPaymentPasswordActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> _responseState) {
                super.onNext(_responseState);
                // analysis converts the response's jsonData into a ResponseState before the view
                // sees it.
                ResponseState responseState = analysis(ResponseState.class, _responseState.jsonData);
                getView().setCode(responseState);
            }
        };
        // Builds the request from the phone number and the three geetest values via NetParams.
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().getCode(NetParams.getInstance().getCode(phone, geetest_challenge, geetest_validate, geetest_seccode));
        // The network call is done on the io scheduler and the callbacks on the main thread, so
        // the view can update widgets in setCode.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    @Override
    public LoginModel setUpModel() {
        // Uses the same LoginModel type as EditPasswordPresenter, built over this presenter's
        // RemoteAPI.
        return new LoginModel(getRemoteAPI());
    }
}
