/*
 * Drives the discovery fragment by fetching businesses, projects and left-menu data over
 * RemoteAPI, reading business grades from the local greenDAO store, and keeping the current grade
 * id in shared preferences. Each network method builds a BaseSubscriber bound to the fragment's
 * activity, asks the model for an Observable with parameters from NetParams, runs the request on
 * the io scheduler, and delivers parsed results to the view on the Android main thread.
 * getGradeData and the preference pair work together: the stored id defaults to -2, which
 * getGradeData reads as "show all grades".
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.DiscoveryModel;
import com.belteto.mvp.view.DiscoveryView;
import com.belteto.ui.fragment.DiscoveryFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoveryPresenter extends BasePresenter<DiscoveryView, DiscoveryModel> {
    /**
     * Set only by the injected constructor; every request method and the preference methods read
     * it for the activity, context, token and user id.
     */
    private DiscoveryFragment mDiscoveryFragment;

    @Inject
    DiscoveryPresenter(RemoteAPI remoteAPI, DiscoveryFragment mDiscoveryFragment) {
        super(remoteAPI);
        attachView(mDiscoveryFragment);
        this.mDiscoveryFragment = mDiscoveryFragment;
    }

    /**
     * This constructor attaches no view and leaves mDiscoveryFragment null, so only setUpModel and
     * the base-class behaviour can be used on an instance built this way.
     */
    public DiscoveryPresenter(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    /**
     * 根据Type_id和状态获取数据
     */
    public void byTypeGetBusiness(final int gradeId, int businessType, int flag) {
        // gradeId is final so this anonymous subscriber can capture it and hand it back to the
        // view alongside the parsed list.
        Subscriber<ResponseDataBean<ArrayList<Business>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Business>>>(mDiscoveryFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Business>> responseDataBean) {
                super.onNext(responseDataBean);
                // A TypeToken subclass is needed because the generic element type of ArrayList is
                // erased at runtime and Gson would otherwise not know to build Business objects.
                Type listType = new TypeToken<ArrayList<Business>>() {
                }.getType();
                ArrayList<Business> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().byTypeGetBusiness(result, gradeId);
            }
        };
        // The token and the user id (sent as a String) both come from the fragment's activity, so
        // the fragment must be attached when this runs.
        Observable<ResponseDataBean<ArrayList<Business>>> requestObservable = getModel().byTypeGetBusiness(NetParams.getInstance()
                .byTypeGetBusiness(gradeId, businessType, flag, getToken(mDiscoveryFragment.getActivity()), String.valueOf(getUserId(mDiscoveryFragment.getActivity()))));
        // The request runs on the io scheduler, and onNext is moved to the main thread so the view
        // can update its widgets directly.
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        // The subscriber is registered with the base presenter after subscribing, so the base
        // class keeps a reference to this running request.
        addSubscrib(subscribe);
    }

    /**
     * 根据type_id获取项目
     */
    public void byTypeGetProject(final int gradeId, int businessType, int flag) {
        // Follows the same pattern as byTypeGetBusiness, but it parses a Project list and does not
        // pass gradeId back to the view.
        Subscriber<ResponseDataBean<ArrayList<Project>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>(mDiscoveryFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Project>> responseDataBean) {
                super.onNext(responseDataBean);
                Type listType = new TypeToken<ArrayList<Project>>() {
                }.getType();
                ArrayList<Project> result = parseJsonArrayWithGson(responseDataBean.jsonData, listType);
                getView().byTypeGetProject(result);
            }
        };
        // Request parameters are built with NetParams.byTypeGetBusiness, so this call sends the
        // same fields as the business query and only the model endpoint differs.
        Observable<ResponseDataBean<ArrayList<Project>>> requestObservable = getModel().byTypeGetProject(NetParams.getInstance()
                .byTypeGetBusiness(gradeId, businessType, flag, getToken(mDiscoveryFragment.getActivity()), String.valueOf(getUserId(mDiscoveryFragment.getActivity()))));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * 根据gradeId取出列表数据
     */
    public void getGradeData(int gradeId) {
        // Starts as an empty list so the not-found branch below still passes a non-null list to
        // the view.
        ArrayList<BusinessGrade> businessGradeList = new ArrayList<>();
        BusinessGradeDao businessGradeDao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
        // -1 and -2 mean no specific grade: every stored grade is loaded, ordered by Order
        // descending, and sent to initBusinessGrade instead of getBusinessGrade.
        if (gradeId == -2 || gradeId == -1) {
            businessGradeList = (ArrayList<BusinessGrade>) businessGradeDao.queryBuilder().orderDesc(BusinessGradeDao.Properties.Order).list();
            getView().initBusinessGrade(businessGradeList);
        } else {
            QueryBuilder<BusinessGrade> qd = businessGradeDao.queryBuilder();
            // unique() gives null when no row has this id, which leads to the empty-list branch
            // below.
            BusinessGrade grade = qd.where(BusinessGradeDao.Properties.Id.eq(gradeId)).unique();
            if (grade != null) {
                // A grade whose parent is 1 is treated as top level, so the list shows its floor-2
                // children; for example, id 5 with parentid 1 lists the floor-2 grades whose
                // parentid is 5.
                if (grade.parentid == 1) {
                    businessGradeList = (ArrayList<BusinessGrade>) businessGradeDao.queryBuilder().where(BusinessGradeDao.Properties.Floor.eq(2)).where(BusinessGradeDao.Properties.Parentid.eq(grade.id)).orderDesc(BusinessGradeDao.Properties.Order).list();
                } else {
                    // Otherwise the list shows the floor-2 siblings: a grade with id 12 and
                    // parentid 5 produces the same list as selecting grade 5.
                    businessGradeList = (ArrayList<BusinessGrade>) businessGradeDao.queryBuilder().where(BusinessGradeDao.Properties.Floor.eq(2)).where(BusinessGradeDao.Properties.Parentid.eq(grade.parentid)).orderDesc(BusinessGradeDao.Properties.Order).list();
                }
                getView().getBusinessGrade(businessGradeList, gradeId);
            } else {
                // An unknown gradeId still notifies the view, with an empty list and the requested
                // id.
                getView().getBusinessGrade(businessGradeList, gradeId);
            }
        }
    }

    /**
     * 根据项目id显示左侧菜单 View
     */
    public void getLeftMenuData(int projectId) {
        // Fetches a single Project: unlike the list calls, the response is mapped with analysis
        // into one object and the request sends only the project id and token, without a user id.
        Subscriber<ResponseDataBean<Project>> subscribe = new BaseSubscriber<ResponseDataBean<Project>>(mDiscoveryFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<Project> responseDataBean) {
                super.onNext(responseDataBean);
                Project project = analysis(Project.class, responseDataBean.jsonData);
                getView().setLeftMenuData(project);
            }
        };
        Observable<ResponseDataBean<Project>> requestObservable = getModel().getLeftMenuData(NetParams.getInstance().getLeftMenuData(projectId, getToken(mDiscoveryFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);
    }

    /**
     * 保存当前分类编号
     */
    public void setSharedPreferencesGrade(int gradeId) {
        // Uses the same "grade_id" key that getSharedPreferencesGrade reads.
        PrefUtils.setInt(mDiscoveryFragment.getContext(), "grade_id", gradeId);
    }

    public int getSharedPreferencesGrade() {
        // If nothing has been stored yet this returns -2, and getGradeData treats -2 as a request
        // for all grades.
        return PrefUtils.getInt(mDiscoveryFragment.getContext(), "grade_id", -2);
    }


    @Override
    public DiscoveryModel setUpModel() {
        // The model wraps the same RemoteAPI that was passed to the base constructor.
        return new DiscoveryModel(getRemoteAPI());
    }
}
