package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.MainModel;
import com.belteto.mvp.view.MainView;
import com.belteto.ui.activity.MainActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for MainActivity. Each request here sends the user id and token that getUserId and
 * getToken read through the activity.
 */
public class MainPresenter extends BasePresenter<MainView, MainModel> {

    /**
     * The same activity is attached as the view, and it is the context for BaseSubscriber,
     * getUserId and getToken.
     */
    private MainActivity mMainActivity;

    @Inject
    MainPresenter(RemoteAPI remoteAPI, MainActivity _mMainActivity) {
        super(remoteAPI);
        this.attachView(_mMainActivity);
        this.mMainActivity = _mMainActivity;
    }

    @Override
    public MainModel setUpModel() {
        return new MainModel(getRemoteAPI());
    }

    /**
     * The token argument is sent alongside the value from getToken. The two are separate
     * parameters of saveDevice.
     */
    public void saveDeviceInfo(final String token,String model, String device_id) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mMainActivity){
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
             * @param responseDataBean
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                ResponseState responseState = analysis(ResponseState.class,responseDataBean.jsonData);
                // saveDeviceInfo and saveImInfo both report through setData, so the callback alone
                // does not tell which request finished.
                getView().setData(responseState);
            }
        };
        // NetParams.saveDevice takes its arguments in this order: user id, token argument, model,
        // device id, value from getToken.
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().saveDevice(NetParams.getInstance().saveDevice(getUserId(mMainActivity),token,model,device_id,getToken(mMainActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

    public void saveImInfo( String im_username,String im_password) {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>(mMainActivity){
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
             * @param responseDataBean
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                ResponseState responseState = analysis(ResponseState.class,responseDataBean.jsonData);
                getView().setData(responseState);
            }
        };
        // NetParams.saveImInfo takes the user id first and the value from getToken last.
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().saveImInfo(NetParams.getInstance().saveImInfo(getUserId(mMainActivity),im_username,im_password,getToken(mMainActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

    public void byAdminIdGetInfo() {
        Subscriber<ResponseDataBean<AdminUserInfo>> subscribe = new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(mMainActivity){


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
             * @param _mAdminUserInfo
             *          the item emitted by the Observable
             */
            @Override
            public void onNext(ResponseDataBean<AdminUserInfo> _mAdminUserInfo) {
                super.onNext(_mAdminUserInfo);
                AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class,_mAdminUserInfo.jsonData);
                // The fetched user is only handed to the view. Storing it locally is left to
                // saveUserInfoLocal.
                getView().setUserInfo(adminUserInfo);

            }
        };
        Observable<ResponseDataBean<AdminUserInfo>> requestObservable = getModel().byAdminIdGetInfo(NetParams.getInstance().byAdminIdGetInfo(getUserId(mMainActivity),getToken(mMainActivity)));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * This runs on the caller's thread; the DAO work is not moved off it.
     */
    public void saveUserInfoLocal(AdminUserInfo _mAdminUserInfo){
        //在这里存储user_infor对象数据
        AdminUserInfoDao userInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        // deleteAll runs first, so the given user replaces any stored one and the table keeps at
        // most one row.
        userInfoDao.deleteAll();
        userInfoDao.insertOrReplaceInTx(_mAdminUserInfo);

    }

}
