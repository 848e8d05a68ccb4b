package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.config.Constant;
import com.belteto.config.NetParams;
import com.belteto.global.ApiException;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.LoginModel;
import com.belteto.mvp.view.LoginView;
import com.belteto.ui.activity.LoginActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Description: LoginPresenter
 */

public class LoginPresenter extends BasePresenter<LoginView,LoginModel>{
    /**
     * The same activity is attached as the view, and BaseSubscriber and PrefUtils also use it as
     * their context.
     */
    private LoginActivity loginActivity;

    @Inject
    LoginPresenter(RemoteAPI remoteAPI, LoginActivity mLoginActivity) {
        super(remoteAPI);
        this.attachView(mLoginActivity);
        this.loginActivity = mLoginActivity;
    }

    @Override
    public LoginModel setUpModel() {
        return new LoginModel(getRemoteAPI());
    }

    /**
     * 登录 验证码和密码两种方式
     * @param phone
     * @param password
     * @param code
     * @param flag
     * @param geetestChallenge
     * @param geetestValidate
     * @param geetestSeccode
     */
    public void loginState(String phone,String password,String code,String flag,String geetestChallenge, String geetestValidate, String geetestSeccode){
        Subscriber<ResponseDataBean<AdminUserInfo>> subscribe = new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(loginActivity){
            /**
             * Notifies the Subscriber that the {@link rx.Observable} has finished sending
             * push-based notifications.
             * <p>
             * The {@link rx.Observable} will not call this method if it calls {@link #onError}.
             */
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            /**
             * Notifies the Subscriber that the {@link rx.Observable} has experienced an error condition.
             * <p>
             * If the {@link rx.Observable} calls this method, it will not thereafter call {@link #onNext} or
             * {@link #onCompleted}.
             *
             * @param e
             *          the exception encountered by the Observable
             */
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A refused login (wrong password or SMS code): the view shows the server's reason.
                if (e instanceof ApiException) {
                    getView().showErrorMsg(e.getMessage());
                }
            }

            /**
             * Provides the Subscriber with a new item to observe.
             * <p>
             * The {@link rx.Observable} may call this method 0 or more times.
             * <p>
             * The {@code Observable} will not call this method again after it calls either {@link #onCompleted} or
             * {@link #onError}.
             *
             * @param mAdminUserInfo
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<AdminUserInfo> mAdminUserInfo) {
                super.onNext(mAdminUserInfo);
                // The payload sits in jsonData and is parsed into AdminUserInfo here. The bean's
                // generic type is not used for it.
                AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class,mAdminUserInfo.jsonData);
                //在这里存储user_infor对象数据
                AdminUserInfoDao userInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
                // Clearing the table first keeps at most one stored AdminUserInfo row: the user
                // who just logged in.
                userInfoDao.deleteAll();
                userInfoDao.insertOrReplaceInTx(adminUserInfo);

                // The id is saved through intValue(), so preferences hold it as an int. The row,
                // the id and the token are all written before the view is told of the result.
                PrefUtils.setInt(loginActivity, Constant.ADMIN_USER_ID,adminUserInfo.id.intValue());
                PrefUtils.setString(loginActivity, "admin_user_token",mAdminUserInfo.token);
                getView().loginResultState(adminUserInfo);


            }
        };

        Observable<ResponseDataBean<AdminUserInfo>> requestObservable = getModel().loginState(NetParams.getInstance().login(phone,password,code,flag,geetestChallenge,geetestValidate,geetestSeccode));
        // The request runs on an io thread. onNext, with its DAO and preference writes, runs on
        // the main thread.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        // The subscriber is passed to addSubscrib after subscribe(), so the presenter keeps hold
        // of it.
        addSubscrib(subscribe);

    }

    /**
     * 验证码接口
     * @param phone
     * @param geetestChallenge
     * @param geetestValidate
     * @param geetestSeccode
     */
    public void getCode(String phone,String geetestChallenge, String geetestValidate, String geetestSeccode){
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(loginActivity){
            /**
             * Notifies the Subscriber that the {@link rx.Observable} has finished sending
             * push-based notifications.
             * <p>
             * The {@link rx.Observable} will not call this method if it calls {@link #onError}.
             */
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            /**
             * Notifies the Subscriber that the {@link rx.Observable} has experienced an error condition.
             * <p>
             * If the {@link rx.Observable} calls this method, it will not thereafter call {@link #onNext} or
             * {@link #onCompleted}.
             *
             * @param e
             *          the exception encountered by the Observable
             */
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            /**
             * Provides the Subscriber with a new item to observe.
             * <p>
             * The {@link rx.Observable} may call this method 0 or more times.
             * <p>
             * The {@code Observable} will not call this method again after it calls either {@link #onCompleted} or
             * {@link #onError}.
             *
             * @param mResponseState
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<ResponseState> mResponseState) {
                super.onNext(mResponseState);
                // The parsed ResponseState goes to the view as it is. Any status check is left to
                // the view's getCode.
                ResponseState responseState = analysis(ResponseState.class,mResponseState.jsonData);
                getView().getCode(responseState);

            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().getCode(NetParams.getInstance().getCode(phone,geetestChallenge,geetestValidate,geetestSeccode));
        // doOnSubscribe runs on the scheduler of the subscribeOn below it, which is the main
        // thread, so the loading dialog is shown from the UI thread. The network call still runs
        // on io, because the subscribeOn nearest the source wins.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        //doOnSubscribe()中的代码设置的是当Observable中的其他变换或者终止符前面的范围可见
                        getView().showLoadingDialog("加载中");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * 微信QQ YXWB登录
     * @param openid 第三方id
     * @param flag 登录类型
     */
    public void getINXCodeInfo(String openid, final int flag){
        Subscriber<ResponseDataBean<AdminUserInfo>> subscribe = new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(loginActivity){
            /**
             * Notifies the Subscriber that the {@link rx.Observable} has finished sending
             * push-based notifications.
             * <p>
             * The {@link rx.Observable} will not call this method if it calls {@link #onError}.
             */
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            /**
             * Notifies the Subscriber that the {@link rx.Observable} has experienced an error condition.
             * <p>
             * If the {@link rx.Observable} calls this method, it will not thereafter call {@link #onNext} or
             * {@link #onCompleted}.
             *
             * @param e
             *          the exception encountered by the Observable
             */
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            /**
             * Provides the Subscriber with a new item to observe.
             * <p>
             * The {@link rx.Observable} may call this method 0 or more times.
             * <p>
             * The {@code Observable} will not call this method again after it calls either {@link #onCompleted} or
             * {@link #onError}.
             *
             * @param mAdminUserInfo
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<AdminUserInfo> mAdminUserInfo) {
                super.onNext(mAdminUserInfo);
                AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class,mAdminUserInfo.jsonData);
                // With an empty or null token, nothing is stored and the view gets loginINXStatus.
                // The equals call is made on the literal, so it does not throw on a null token.
                if("".equals(mAdminUserInfo.token) || mAdminUserInfo.token==null){
                    getView().loginINXStatus(adminUserInfo,flag);
                }else {
                    //在这里存储user_infor对象数据
                    AdminUserInfoDao userInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
                    // These are the same storage steps as loginState: one user row, then the id
                    // and token in preferences, then loginINX on the view.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplaceInTx(adminUserInfo);

                    PrefUtils.setInt(loginActivity, Constant.ADMIN_USER_ID,adminUserInfo.id.intValue());
                    PrefUtils.setString(loginActivity, "admin_user_token",mAdminUserInfo.token);
                    getView().loginINX(adminUserInfo,flag);
                }

            }
        };

        // NetParams.getINX takes the flag before the openid.
        Observable<ResponseDataBean<AdminUserInfo>> requestObservable = getModel().getINX(NetParams.getInstance().getINX(flag,openid));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

}
