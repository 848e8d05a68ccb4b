/*
 * Presents the guest list screen: getData pages guests from the server, and getGradeData loads
 * business grades from the local greenDAO store. getData follows the usual pattern of a
 * BaseSubscriber on the activity, an Observable from the model, the request on the IO scheduler,
 * delivery on the main thread and registration through addSubscrib. getGradeData makes no network
 * call and runs synchronously on whatever thread calls it.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.GuestListModel;
import com.belteto.mvp.view.GuestListView;
import com.belteto.ui.activity.GuestListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuestListPresenter extends BasePresenter<GuestListView, GuestListModel> {
    /**
     * The activity attached as the view, also used as the Context for subscribers and as the
     * source of the user id and token.
     */
    private GuestListActivity mMyChildList;

    @Inject
    GuestListPresenter(RemoteAPI remoteAPI, GuestListActivity mGuestListActivity) {
        super(remoteAPI);
        attachView(mGuestListActivity);
        this.mMyChildList = mGuestListActivity;
    }

    /**
     * All paging and filter arguments go to NetParams.getGuestList unchanged, with the user id
     * first and the token last; onNext parses jsonData into Guest objects and passes them to
     * setData.
     */
    public void getData(int pages,int lastId, int stated, int grade, String date, boolean flag) {
        Subscriber<ResponseDataBean<ArrayList<Guest>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Guest>>>(mMyChildList) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Guest>> arrayListResponseDataBean) {
                super.onNext(arrayListResponseDataBean);
                // The TypeToken keeps the Guest element type, which erasure would otherwise lose,
                // so Gson can build the right objects.
                Type listType = new TypeToken<ArrayList<Guest>>() {
                }.getType();
                ArrayList<Guest> guests = parseJsonArrayWithGson(arrayListResponseDataBean.jsonData, listType);
                getView().setData(guests);
            }
        };

        Observable<ResponseDataBean<ArrayList<Guest>>> requestObservable = getModel()
                .getMyGuestList(NetParams.getInstance().getGuestList(getUserId(mMyChildList), pages, lastId, stated, grade, date, flag, getToken(mMyChildList)));

        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    public void getGradeData() {
        // The DAO comes from the application-wide greenDAO session, not from the model or
        // RemoteAPI.
        BusinessGradeDao dao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
        // Rows come back sorted by the Order property, highest first, and are handed straight to
        // initBusinessGrade.
        ArrayList<BusinessGrade> businessGradeList = (ArrayList<BusinessGrade>) dao.queryBuilder().orderDesc(BusinessGradeDao.Properties.Order).list();
        getView().initBusinessGrade(businessGradeList);
    }

    @Override
    public GuestListModel setUpModel() {
        return new GuestListModel(getRemoteAPI());
    }
}
