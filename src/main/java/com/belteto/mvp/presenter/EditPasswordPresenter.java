/*
 * Backs the edit-password screen with two actions: loading the signed-in user's AdminUserInfo from
 * the local greenDAO store, and requesting a verification code over RemoteAPI. The code request
 * follows the shared pattern of a BaseSubscriber bound to the activity, an Observable from
 * LoginModel run on the io scheduler, and the result parsed into ResponseState and handed to the
 * view on the main thread.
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
import com.belteto.mvp.view.EditPasswordView;
import com.belteto.ui.activity.EditPasswordActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPasswordPresenter extends BasePresenter<EditPasswordView, LoginModel> {
    private EditPasswordActivity mEditPasswordActivity;

    @Inject
    EditPasswordPresenter(RemoteAPI remoteAPI, EditPasswordActivity _mEditPasswordActivity) {
        super(remoteAPI);
        attachView(_mEditPasswordActivity);
        this.mEditPasswordActivity = _mEditPasswordActivity;
    }

    /**
     * 获取userinfo
     */
    public void getUserInfo() {
        // Runs synchronously on the caller's thread and reads the user id stored for this
        // activity's context.
        AdminUserInfoDao adminUserInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        // uniqueOrThrow raises an exception when no row, or more than one row, matches the id, so
        // the user record must already be stored locally before this is called.
        AdminUserInfo adminUserInfo = adminUserInfoDao.queryBuilder().where(AdminUserInfoDao.Properties.Id.eq(getUserId(mEditPasswordActivity))).uniqueOrThrow();
        getView().setUserInfo(adminUserInfo);
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone, String geetest_challenge, String geetest_validate, String geetest_seccode) {
        // The subscriber is bound to the activity, which is also the view, and its overrides only
        // defer to BaseSubscriber apart from onNext.
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mEditPasswordActivity) {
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
                ResponseState responseState = analysis(ResponseState.class, _responseState.jsonData);
                getView().setCode(responseState);
            }
        };
        // The phone number and the three geetest values are passed unchanged to NetParams to build
        // the request.
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().getCode(NetParams.getInstance().getCode(phone, geetest_challenge, geetest_validate, geetest_seccode));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        // Registers the subscriber with the base presenter so it keeps a reference to this
        // request.
        addSubscrib(subscribe);
    }

    @Override
    public LoginModel setUpModel() {
        return new LoginModel(getRemoteAPI());
    }
}
