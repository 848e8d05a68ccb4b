/*
 * Runs the splash screen's startup step: it downloads the business grade list, replaces the local
 * GreenDAO copy with it, and then chooses which screen to open. getBusinessGrade makes the
 * request, and its onNext stores the list and then calls getState. getState reads shared
 * preferences and clears stored settings on the very first launch. It then compares the saved
 * first-enter flag and version name with the running version, and tells the view to open either
 * the main page or the guide page. This subscriber calls getState only from onNext, so a failed
 * request does not reach it through this path.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SplashModel;
import com.belteto.mvp.view.SplashView;
import com.belteto.ui.activity.SplashActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashView, SplashModel> {


    private SplashActivity splashActivity;


    @Inject
    SplashPresenter(RemoteAPI remoteAPI, SplashActivity mSplashActivity) {
        super(remoteAPI);
        attachView(mSplashActivity);
        this.splashActivity = mSplashActivity;
    }

    @Override
    public SplashModel setUpModel() {
        return new SplashModel(getRemoteAPI());
    }


    /**
     * 获取商家等级并存入本地数据库，然后决定进入的页面
     */
    public void getBusinessGrade() {
        Subscriber<ResponseDataBean<ArrayList<BusinessGrade>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<BusinessGrade>>>(splashActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<BusinessGrade>> responseDataBean) {
                super.onNext(responseDataBean);

                // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
                // can build BusinessGrade items.
                Type listType = new TypeToken<ArrayList<BusinessGrade>>() {
                }.getType();
                ArrayList<BusinessGrade> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);

                BusinessGradeDao businessGradeDao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
                // Clearing the table first means grades missing from the new list are not kept.
                // insertOrReplaceInTx then writes the whole list in one transaction.
                businessGradeDao.deleteAll();
                businessGradeDao.insertOrReplaceInTx(result);

                // The start page is chosen only after the grades have been stored.
                getState();
            }
        };

        Observable<ResponseDataBean<ArrayList<BusinessGrade>>> requestObservable = getModel()
                .queryBusinessGrade(NetParams.getInstance().businessGrade());
        // Results reach onNext on the main thread, so the database writes and the navigation in
        // that callback run there.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
        addSubscrib(subscribe);
    }


    /**
     * Chooses the start page from shared preferences. Example: if is_first_enter is false and the
     * stored version equals the running version, the main page opens. If is_first_enter is still
     * true, or the stored version differs, the guide opens and the four per-screen guide flags are
     * set back to false.
     */
    public void getState() {

        // first_open defaults to 0 when absent, so a fresh install clears all preferences once.
        // Storing 1 afterwards stops the clear from repeating.
        int first_open = PrefUtils.getInt(GlobalApplication.getGlobalApplication(), "first_open", 0);
        if (first_open == 0) {
            //第一次运行清空SP数据
            PrefUtils.clear(GlobalApplication.getGlobalApplication());
            PrefUtils.setInt(GlobalApplication.getGlobalApplication(), "first_open", 1);
        }
        boolean is_first_enter = PrefUtils.getBoolean(GlobalApplication.getGlobalApplication(), "is_first_enter", true);
        // When no version is stored, the default is the running version name, so the version check
        // passes and is_first_enter alone decides.
        String is_first_enter_version = PrefUtils.getString(GlobalApplication.getGlobalApplication(), "is_first_enter_version", "" + GlobalApplication.getVersionName(GlobalApplication.getGlobalApplication()));
        String page = "";
        if (!is_first_enter && is_first_enter_version.equals(GlobalApplication.getVersionName(GlobalApplication.getGlobalApplication()))) {
            //已经进入过并且不是新版本，去首页
            page = "/activity/main";
        } else {
            //首次进入或新版本，进入引导页
            page = "/activity/guide";
            //各个界面的guide重置为显示
            PrefUtils.setBoolean(GlobalApplication.getGlobalApplication(), "first_open_main", false);
            PrefUtils.setBoolean(GlobalApplication.getGlobalApplication(), "first_open_project", false);
            PrefUtils.setBoolean(GlobalApplication.getGlobalApplication(), "first_open_manage", false);
            PrefUtils.setBoolean(GlobalApplication.getGlobalApplication(), "first_open_business_info", false);
        }

        // Both branches above assign a route, so page is never left empty when the view is told to
        // open it.
        getView().openActivity(page);

    }


}
