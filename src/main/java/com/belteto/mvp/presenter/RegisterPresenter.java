/*
 * Drives registration. registerState sends the phone number, password, SMS code, real name and
 * three geetest values to the register endpoint, and getCode requests a verification code for a
 * phone number with the same geetest values. Both build parameters through NetParams, run the
 * model's Observable on the io scheduler, handle results on the main thread and register their
 * subscriber with addSubscrib. After a successful registration the returned user replaces the
 * stored AdminUserInfo row, and the user id and token are saved in preferences before the view is
 * told the outcome. getCode only parses the state and passes it to the view.
 */
package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.config.Constant;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.RegisterModel;
import com.belteto.mvp.view.RegisterView;
import com.belteto.ui.activity.RegisterActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//注册功能实现
public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {

    /**
     * The activity serves as the attached view, the subscribers' context and the context for
     * preference writes.
     */
    private RegisterActivity registerActivity;

    @Inject
    RegisterPresenter(RemoteAPI remoteAPI, RegisterActivity mRegisterActivity) {
        super(remoteAPI);
        attachView(mRegisterActivity);
        this.registerActivity = mRegisterActivity;
    }

    @Override
    public RegisterModel setUpModel() {
        return new RegisterModel(getRemoteAPI());
    }

    public void registerState(String phone, String password, String code,
                              final String realName, String geetestChallenge, String geetestValidate, String geetestSeccode) {

        Subscriber<ResponseDataBean<AdminUserInfo>> registerSubscriber = new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(registerActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<AdminUserInfo> mAdminuserinfo) {
                super.onNext(mAdminuserinfo);
                // jsonData holds the user object, which analysis parses into AdminUserInfo.
                AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class, mAdminuserinfo.jsonData);
                // Only the exact string "false" counts as failure. A flag of "true", any other
                // value, or null all take the save path.
                if (!"false".equals(adminUserInfo.flag)) {
                    //将用户提交到数据库里
                    AdminUserInfoDao adminUserInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
                    // Clearing the table first keeps at most one admin user row, so the newly
                    // registered user replaces whoever was stored before.
                    adminUserInfoDao.deleteAll();
                    adminUserInfoDao.insertOrReplaceInTx(adminUserInfo);
                    // 将用户id，token保存到本地
                    PrefUtils.setInt(registerActivity, Constant.ADMIN_USER_ID, adminUserInfo.id.intValue());
                    PrefUtils.setString(registerActivity, "admin_user_token", mAdminuserinfo.token);
                }
                //将提交发送到指定界面
                getView().loginResultState(adminUserInfo);

            }
        };
        // The three geetest values are forwarded unchanged, together with the form fields.
        Observable<ResponseDataBean<AdminUserInfo>> registerObservable = getModel().register(NetParams.getInstance().register(phone
                , password, code, realName, geetestChallenge, geetestValidate, geetestSeccode));
        registerObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(registerSubscriber);
        addSubscrib(registerSubscriber);

    }

    public void getCode(String phone, String geetestChallenge, String geetestValidate, String geetestSeccode) {
        Subscriber<ResponseDataBean<ResponseState>> codeSubscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>
                (registerActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> mResponseState) {
                super.onNext(mResponseState);
                //将提交发送到指定界面
                ResponseState responseState = analysis(ResponseState.class, mResponseState.jsonData);
                // The view receives the parsed state whatever its content, and no success check is
                // made here.
                getView().getCode(responseState);

            }
        };

        // The code request carries the phone number plus the same three geetest values that
        // registration sends.
        Observable<ResponseDataBean<ResponseState>> codeObservable = getModel().getCode(NetParams.getInstance().getCode(phone, geetestChallenge, geetestValidate, geetestSeccode));
        codeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(codeSubscriber);
        addSubscrib(codeSubscriber);

    }
}
