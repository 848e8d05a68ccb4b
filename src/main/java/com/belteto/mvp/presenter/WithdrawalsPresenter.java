/*
 * Submits a cash withdrawal request for the current user and reads that user's admin record from
 * the local greenDAO database. Both results go to the withdrawals activity, which serves as view
 * and context. savePresentApplication goes through the model on the IO scheduler and answers on
 * the main thread; getAdminInfoData runs synchronously on the caller's thread.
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
import com.belteto.mvp.model.WithdrawalsModel;
import com.belteto.mvp.view.WithdrawalsView;
import com.belteto.ui.activity.WithdrawalsActivity;

import org.greenrobot.greendao.query.QueryBuilder;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalsPresenter extends BasePresenter<WithdrawalsView, WithdrawalsModel> {
    private WithdrawalsActivity mWithdrawalsActivity;

    @Inject
    WithdrawalsPresenter(RemoteAPI remoteAPI, WithdrawalsActivity _mWithdrawalsActivity) {
        super(remoteAPI);
        attachView(_mWithdrawalsActivity);
        this.mWithdrawalsActivity = _mWithdrawalsActivity;
    }

    /**
     * The subscriber captures the cash amount and passes it back to the view alongside the parsed
     * ResponseState, so the view learns which amount the result refers to. Parameters go to
     * NetParams as user id, cash, payPwd and token.
     */
    public void savePresentApplication(float cash, String payPwd){
        Subscriber<ResponseDataBean<ResponseState>> subscribe=new BaseSubscriber<ResponseDataBean<ResponseState>>(mWithdrawalsActivity){

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseStateResponseDataBean) {
                super.onNext(responseStateResponseDataBean);
                ResponseState responseState = analysis(ResponseState.class, responseStateResponseDataBean.jsonData);
                getView().result(responseState,cash);
            }
        };

        Observable<ResponseDataBean<ResponseState>> observable = getModel()
                .savePresentApplication(NetParams.getInstance().savePresentApplication(
                        getUserId(mWithdrawalsActivity),cash,payPwd,getToken(mWithdrawalsActivity)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * The query matches AdminUserInfo rows whose Id equals the current user id. uniqueOrThrow
     * throws a greenDAO DaoException when no row or more than one row matches, so setInfo is
     * reached only with exactly one record.
     */
    public void getAdminInfoData(){
        AdminUserInfoDao adminUserInfoDao = GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
        QueryBuilder<AdminUserInfo> queryBuilder = adminUserInfoDao.queryBuilder();
        AdminUserInfo adminUserInfo = queryBuilder.where(AdminUserInfoDao.Properties.Id.eq(getUserId(mWithdrawalsActivity))).uniqueOrThrow();
        getView().setInfo(adminUserInfo);
    }

    @Override
    public WithdrawalsModel setUpModel() {
        return new WithdrawalsModel(getRemoteAPI());
    }
}
