/*
 * Drives the business fragment's screen: it fetches the user's business info from the server,
 * reads the stored user record for the header, and uploads a new cover image. The two network
 * methods share one pattern. Each builds parameters with the user id and token taken from the
 * fragment's host activity, runs the request on an IO thread, parses jsonData on the main thread
 * and pushes the result to the view. The constructor attaches the fragment as the view before any
 * of these methods can call getView().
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
import com.belteto.mvp.model.BusinessFragmentModel;
import com.belteto.mvp.view.BusinessFragmentView;
import com.belteto.ui.fragment.BusinessFragment;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessFragmentPresenter extends
        BasePresenter<BusinessFragmentView, BusinessFragmentModel> {

    /**
     * The fragment attached as the view. Each method reads getActivity() at call time, which is
     * null while the fragment is detached from its activity.
     */
    private BusinessFragment mBusinessFragment;


    @Inject
    BusinessFragmentPresenter(RemoteAPI remoteAPI, BusinessFragment _mBusinessFragment) {
        super(remoteAPI);
        attachView(_mBusinessFragment);
        this.mBusinessFragment = _mBusinessFragment;
    }


    //请求 用户信息 商家信息
    public void byUserIdGetBusinessInfo() {
        Subscriber<ResponseDataBean<ResponseState>> subscriber = new BaseSubscriber<ResponseDataBean<ResponseState>>(mBusinessFragment.getActivity()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> _responseDataBean) {
                super.onNext(_responseDataBean);

                ResponseState businessInfo = analysis(ResponseState.class, _responseDataBean.jsonData);
                getView().setData(businessInfo);
            }
        };
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().getMyInfo(
                NetParams.getInstance().getMyInfo(getUserId(mBusinessFragment.getActivity()), getToken(mBusinessFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    //更新用户头像 用户名
    public void getUserInfoData() {
        // Reads locally with no network call. Whatever getUserInfo returns for this user id is
        // passed straight to setUserInfo.
        AdminUserInfo adminUserInfo = getUserInfo(getUserId(mBusinessFragment.getActivity()));
        getView().setUserInfo(adminUserInfo);
    }

    public void updateUserInfoCover(final String filePath) {
        Subscriber<ResponseDataBean<AdminUserInfo>> subscriber = new BaseSubscriber<ResponseDataBean<AdminUserInfo>>(mBusinessFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<AdminUserInfo> responseDataBean) {
                super.onNext(responseDataBean);
                AdminUserInfo adminUserInfo = analysis(AdminUserInfo.class, responseDataBean.jsonData);
                AdminUserInfoDao adminUserInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
                // Clearing the table first leaves the freshly returned record as the only stored
                // user. insertOrReplaceInTx then writes it inside a transaction, but deleteAll
                // runs outside that transaction, so the table is briefly empty between the two
                // calls.
                adminUserInfoDao.deleteAll();
                adminUserInfoDao.insertOrReplaceInTx(adminUserInfo);

                // The view receives the same object that was just stored.
                getView().updateCover(adminUserInfo);
            }
        };
        Observable<ResponseDataBean<AdminUserInfo>> requestObservable = getModel().updateUserInfoCover(
                NetParams.getInstance().editUserCover(getUserId(mBusinessFragment.getActivity()), filePath, getToken(mBusinessFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        addSubscrib(subscriber);
    }

    @Override
    public BusinessFragmentModel setUpModel() {
        return new BusinessFragmentModel(getRemoteAPI());
    }

}
