/*
 * Saves a business promise text to the server and, once the reply arrives, stores the refreshed
 * admin user record locally and hands it to the view. saveData builds the request with NetParams,
 * using the user id and token read through the injected activity. The request runs on the IO
 * scheduler and the reply is handled on the Android main thread. The constructor's activity is the
 * attached view, the subscriber's context and the source of the credentials.
 */
package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.BusinessPromiseModel;
import com.belteto.mvp.view.BusinessPromiseView;
import com.belteto.ui.activity.BusinessPromiseActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessPromisePresenter extends BasePresenter<BusinessPromiseView, BusinessPromiseModel> {

    /**
     * Kept so saveData can give the same activity to BaseSubscriber and to getUserId and getToken.
     */
    private BusinessPromiseActivity mBusinessPromiseActivity;

    @Inject
    BusinessPromisePresenter(RemoteAPI remoteAPI,BusinessPromiseActivity _mBusinessPromiseActivity) {
        super(remoteAPI);
        attachView(_mBusinessPromiseActivity);
        mBusinessPromiseActivity = _mBusinessPromiseActivity;
    }

    public void saveData(final String content) {
        Subscriber<ResponseDataBean<AdminUserInfo>> subscriber =
                new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(mBusinessPromiseActivity) {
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
                        // The reply's jsonData is parsed by the inherited analysis helper. The
                        // promise field is then overwritten with the text the caller sent, so the
                        // stored copy carries the submitted value.
                        AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class,adminUserInfoResponseDataBean.jsonData);
                        adminUserInfo.business_promise = content;
                        AdminUserInfoDao dao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
                        // Clearing the table before the insert leaves exactly one AdminUserInfo
                        // row, the one just received.
                        dao.deleteAll();
                        dao.insertOrReplaceInTx(adminUserInfo);
                        getView().setResult(adminUserInfo);
                    }
                };

        Observable<ResponseDataBean<AdminUserInfo>> observable =
                getModel().saveData(NetParams.getInstance().savePromise(getUserId(mBusinessPromiseActivity), getToken(mBusinessPromiseActivity), content));
        // subscribeOn keeps the network call off the main thread. observeOn makes onNext, with its
        // database write and view update, run on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // Registered only after subscribe has been called.
        addSubscrib(subscriber);
    }

    @Override
    public BusinessPromiseModel setUpModel() {
        return new BusinessPromiseModel(getRemoteAPI());
    }
}
