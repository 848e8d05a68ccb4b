/*
 * Feeds the project recommendation screen through six separate remote loads: banners, statistics
 * counts, recommended messages, a page of recommended projects, side-menu data for one project,
 * and merchant grades. Each method builds parameters through NetParams, gets an Observable from
 * the model, subscribes on the io scheduler, observes on the main thread and registers its
 * subscriber with addSubscrib. List responses are parsed from jsonData with a TypeToken type and
 * single objects through analysis. Each result goes to the matching view setter, except merchant
 * grades, which replace the local BusinessGrade table instead. The constructor's fragment is both
 * the attached view and the source of the activity used for subscribers, token and user id.
 */
package com.belteto.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.Banner;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.config.NetParams;
import com.belteto.global.BaseSubscriber;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.RecommendProjectModel;
import com.belteto.mvp.view.RecommendProjectView;
import com.belteto.ui.fragment.RecommendProjectFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendProjectPresenter extends BasePresenter<RecommendProjectView, RecommendProjectModel> {

    /**
     * getActivity() is called on this fragment at every request, so methods should only run while
     * it has an activity. The count and side-menu requests also read the token from that activity.
     */
    private RecommendProjectFragment mRecommendProjectFragment;

    @Inject
    RecommendProjectPresenter(RemoteAPI remoteAPI, RecommendProjectFragment recommendProjectFragment) {
        super(remoteAPI);
        attachView(recommendProjectFragment);
        this.mRecommendProjectFragment = recommendProjectFragment;
    }

    @Override
    public RecommendProjectModel setUpModel() {
        return new RecommendProjectModel(getRemoteAPI());
    }


    //Banner数据
    public void getBanner() {
        Subscriber<ResponseDataBean<ArrayList<Banner>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Banner>>>
                (mRecommendProjectFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Banner>> responseDataBean) {
                super.onNext(responseDataBean);
                // The anonymous subclass captures ArrayList<Banner> as a runtime Type, which a
                // plain class literal cannot express.
                Type resultType = new TypeToken<ArrayList<Banner>>() {
                }.getType();
                ArrayList<Banner> banner = parseJsonArrayWithGson(responseDataBean.jsonData, resultType);

                getView().setBanner(banner);
            }
        };

        Observable<ResponseDataBean<ArrayList<Banner>>> requestObservable = getModel().
                getBanner(NetParams.getInstance().getBanner());
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);


    }

    //统计数字
    public void getCount() {
        Subscriber<ResponseDataBean<ResponseState>> subscribe = new BaseSubscriber<ResponseDataBean<ResponseState>>
                (mRecommendProjectFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ResponseState> responseDataBean) {
                super.onNext(responseDataBean);
                // The counts arrive as one object, so analysis maps jsonData straight to
                // ResponseState instead of using a list type.
                ResponseState responseState = analysis(ResponseState.class, responseDataBean.jsonData);

                getView().setCount(responseState);
            }
        };

        // Counts depend on the signed-in user. The token and user id are read from the fragment's
        // activity each time this is called, and the presenter does not cache them.
        Observable<ResponseDataBean<ResponseState>> requestObservable = getModel().
                getCount(NetParams.getInstance().getCount(getToken(mRecommendProjectFragment.getActivity()), getUserId(mRecommendProjectFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);


    }

    //推荐消息
    public void getMessageRecommend() {
        Subscriber<ResponseDataBean<ArrayList<Message>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Message>>>
                (mRecommendProjectFragment.getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseDataBean<ArrayList<Message>> responseDataBean) {
                super.onNext(responseDataBean);
                Type resultType = new TypeToken<ArrayList<Message>>() {
                }.getType();
                ArrayList<Message> messages = parseJsonArrayWithGson(responseDataBean.jsonData, resultType);

                getView().setMessageRecommend(messages);
            }
        };

        // Recommended messages are requested without any user or paging parameters.
        Observable<ResponseDataBean<ArrayList<Message>>> requestObservable = getModel().
                getMessage(NetParams.getInstance().getMessageRecommend());
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);

    }

    //获取项目信息
    public void getRecommendProject(int page_old_limit, int limit) {
        Subscriber<ResponseDataBean<ArrayList<Project>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<Project>>>
                (mRecommendProjectFragment.getActivity()) {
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
                Type resultType = new TypeToken<ArrayList<Project>>() {
                }.getType();
                ArrayList<Project> project = parseJsonArrayWithGson(responseDataBean.jsonData, resultType);
                getView().setRecommendProject(project);
            }
        };

        // As with the merchant list, NetParams gets limit before page_old_limit, which is the
        // opposite of this method's parameter order.
        Observable<ResponseDataBean<ArrayList<Project>>> requestObservable = getModel().
                getRecommendProject(NetParams.getInstance().getRecommendProject(limit, page_old_limit));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);


    }

    //获取侧边栏数据
    public void getLeftMenuData(int project_id) {
        Subscriber<ResponseDataBean<Project>> subscribe = new BaseSubscriber<ResponseDataBean<Project>>
                (mRecommendProjectFragment.getActivity()) {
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
                // The side-menu response is a single Project, so it is parsed with analysis rather
                // than as an array.
                Project project = analysis(Project.class, responseDataBean.jsonData);
                getView().setLeftMenuData(project);
            }
        };

        // project_id selects the project, and the activity's token is sent along with it.
        Observable<ResponseDataBean<Project>> requestObservable = getModel().
                getLeftMenuData(NetParams.getInstance().getLeftMenuData(project_id, getToken(mRecommendProjectFragment.getActivity())));
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);
        addSubscrib(subscribe);


    }

    //获取商户等级并存入数据库
    public void getBusinessGrade() {
        Subscriber<ResponseDataBean<ArrayList<BusinessGrade>>> subscribe = new BaseSubscriber<ResponseDataBean<ArrayList<BusinessGrade>>>
                (mRecommendProjectFragment.getActivity()) {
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
                Type resultType = new TypeToken<ArrayList<BusinessGrade>>() {
                }.getType();
                ArrayList<BusinessGrade> analysisList = parseJsonArrayWithGson(responseDataBean.jsonData, resultType);

                // Unlike the other requests, nothing reaches the view here. The parsed grades are
                // written to the local greenDAO table, and because of observeOn this write happens
                // on the main thread.
                BusinessGradeDao businessGradeDao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
                // The table is cleared before the insert, so afterwards it holds only the grades
                // from this response and stale rows are gone. An empty response list leaves the
                // table empty.
                businessGradeDao.deleteAll();
                // insertOrReplaceInTx writes the whole list in one transaction and replaces any
                // existing row with a matching key.
                businessGradeDao.insertOrReplaceInTx(analysisList);

            }
        };

        Observable<ResponseDataBean<ArrayList<BusinessGrade>>> requestObservable = getModel().
                queryBusinessGrade(NetParams.getInstance().businessGrade());

        // In RxJava the subscribeOn nearest the source decides where the request runs, so it still
        // runs on io. The later subscribeOn(mainThread) only moves the subscribe call itself, and
        // results arrive on the main thread through observeOn.
        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscribe);

        addSubscrib(subscribe);

    }
}
