/*
 * Shows the project results of a search for a key passed in the fragment arguments, as a paged
 * RecyclerView list. initViews builds the list, its footer views and a comment popup, then asks
 * the injected presenter for the first page. Presenter callbacks feed results back.
 * setProjectListResult either replaces or appends rows, steered by the init flag, and
 * setLeftMenuData fills the popup. Scrolling near the end asks for further pages. Taps on a row,
 * or on the popup's entries, open other screens through ARouter routes. The presenter must be
 * injected by initCustomerActivityComponent before initViews runs, since initViews calls it.
 */
package com.belteto.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ganxin.library.DataLayout;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;
import com.igeek.hfrecyleviewlib.RecycleScrollListener;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSearchProjectComponent;
import com.belteto.injector.module.SearchProjectModule;
import com.belteto.mvp.presenter.SearchProjectPresenter;
import com.belteto.mvp.view.SearchResultView;
import com.belteto.ui.adapters.HomeMoneyMakingProjectAdapter;
import com.belteto.ui.popwindow.CommentPopup;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchProjectFragment extends BaseFragment implements SearchResultView, BasicRecyViewHolder.OnItemClickListener, BasicRecyViewHolder.OnItemLongClickListener, BasicRecyViewHolder.OnHeadViewClickListener, BasicRecyViewHolder.OnFootViewClickListener {

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    @Inject
    SearchProjectPresenter searchProjectPresenter;
    /**
     * The search key from the "key" argument. It stays null when the fragment has no arguments,
     * and it is sent with every page request.
     */
    private String key = null;
    public View mRootView;
    HomeMoneyMakingProjectAdapter homeMoneyMakingProjectAdapter;
    View loadingView, nodataView, topView;
    NestedRefreshLayout refreshLayout;
    /**
     * True until the first page arrives. While it is true, a result replaces the list instead of
     * being appended.
     */
    private Boolean init = true;
    /**
     * Project and title of the row whose popup was opened last. onCommentClick reads them when a
     * popup entry is tapped.
     */
    private Project project;
    private String commen_key;

    /**
     * Rows in adapter order. OnItemClick indexes into this list with the adapter position.
     */
    private ArrayList<Project> projectArrayList;
    private CommentPopup mCommentPopup;


    /**
     * loadMore passes the number of rows already shown and that number plus page_limit. For
     * example, with 10 rows shown it calls getProjectList(key, 10, 20).
     */
    public RecycleScrollListener srcollListener = new RecycleScrollListener() {
        @Override
        public void loadMore() {
            searchProjectPresenter.getProjectList(key, homeMoneyMakingProjectAdapter.getDatas().size(), (homeMoneyMakingProjectAdapter.getDatas().size() + page_limit));
        }

        @Override
        public void refresh() {

        }
    };
    private int page_limit = 10;

    /**
     * Stores the key in the arguments bundle so it survives fragment re-creation. initViews reads
     * it back from there.
     */
    public static SearchProjectFragment getInstance(String key) {
        SearchProjectFragment searchProjectFragment = new SearchProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        searchProjectFragment.setArguments(bundle);
        return searchProjectFragment;
    }


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getString("key");
        }
        RecyclerView mRecyclerView = mRootView.findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // The footer views are inflated without a parent. They are later handed to the adapter as
        // its foot view: loadingView while more pages may follow, nodataView once a short page
        // arrives.
        loadingView = getActivity().getLayoutInflater().inflate(R.layout.layout_listbottom_loadingview, null);
        nodataView = getActivity().getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        topView = getActivity().getLayoutInflater().inflate(R.layout.home_money_making_project_top_view, null);
        mCommentPopup = new CommentPopup(getActivity());
        // The adapter is only built once per fragment instance. On a view re-creation it is
        // reused, and init = true below makes the reloaded first page replace its rows rather than
        // append to them.
        if (homeMoneyMakingProjectAdapter == null) {
            homeMoneyMakingProjectAdapter = new HomeMoneyMakingProjectAdapter(R.layout.recommend_project_item, getContext());
            homeMoneyMakingProjectAdapter.setFootView(loadingView);
            homeMoneyMakingProjectAdapter.setItemClickListener(this);
            homeMoneyMakingProjectAdapter.addSubViewListener(R.id.popup, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped popup view's tag is cast to a Project.
                    project = (Project) view.getTag();
                    commen_key = project.title;
                    // The popup takes the height of the first visible row, when one exists. Its
                    // details are then requested, and they arrive in setLeftMenuData.
                    if (mRecyclerView.getChildAt(0) != null)
                        mCommentPopup.height = mRecyclerView.getChildAt(0).getHeight();//popwindow高度
                    mCommentPopup.showPopupWindow(view);
                    searchProjectPresenter.getLeftMenuData(project.id);
                }
            });

        }
        mCommentPopup.setOnCommentPopupClickListener(new CommentPopup.OnCommentPopupClickListener() {

            @Override
            public void onLikeClick(View v, TextView likeText) {
                Log.e("aaaa", "111");
            }

            @Override
            public void onCommentClick(View v) {
                switch (v.getId()) {
                    // The title and grade entries both open search results for the project's
                    // title. The business entry opens the project list of that project's
                    // business_id.
                    case R.id.tv_like_title:
                        ARouter.getInstance().build("/activity/searchresult").withString("key", commen_key).navigation();
                        break;
                    case R.id.tv_like_grade:
                        ARouter.getInstance().build("/activity/searchresult").withString("key", commen_key).navigation();
                        break;
                    case R.id.tv_open_business:
                        ARouter.getInstance().build("/activity/BusinessProjectList").withInt("business_id", project.business_id).navigation();
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(homeMoneyMakingProjectAdapter);
        // getColor(int, Theme) exists only from API 23 (M). Older devices therefore get no divider
        // decoration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mRecyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the refresh indicator; it makes no new request.
                refreshLayout.refreshFinish();
            }
        });
        mRecyclerView.addOnScrollListener(srcollListener);
        // This is reset before the first request so that its answer takes the replace path in
        // setProjectListResult.
        init = true;
        searchProjectPresenter.getProjectList(key, 0, page_limit);

        return mRootView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search_project;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        DaggerSearchProjectComponent.builder().aPPComponent(_appComponent)
                .searchProjectModule(new SearchProjectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void setProjectListResult(ArrayList<Project> _mProjectList) {
        // The first page decides the footer and the DataLayout status. With fewer than page_limit
        // rows, for example 4 of 10, nodataView becomes the footer. With zero rows the layout gets
        // status 12 instead of 11.
        if (init) {
            init = false;
            projectArrayList = _mProjectList;
            homeMoneyMakingProjectAdapter.refreshDatas(projectArrayList);
            if (projectArrayList.size() < page_limit)
                homeMoneyMakingProjectAdapter.updateFootView(nodataView);
            if (projectArrayList.size() == 0)
                loadDataLayout.setStatus(12);
            else
                loadDataLayout.setStatus(11);

        } else {
            projectArrayList.addAll(_mProjectList);
            // finished() runs only after a full page. A short page is the last one: it is
            // appended and the footer becomes nodataView.
            if (_mProjectList.size() < page_limit) {
                homeMoneyMakingProjectAdapter.appendDatas(_mProjectList);
                homeMoneyMakingProjectAdapter.updateFootView(nodataView);
            } else {
                homeMoneyMakingProjectAdapter.appendDatas(_mProjectList);
                srcollListener.finished();
            }

        }


    }

    @Override
    public void setBusinessListResult(ArrayList<Business> _mBusinessList) {

    }

    @Override
    public void OnItemClick(View v, int adapterPosition) {
        // The selected project is serialized with fastjson and passed to the goods info screen as
        // the "projectJson" string extra.
        ARouter.getInstance().build("/activity/goodsinfo").withString("projectJson", JSON.toJSONString(projectArrayList.get(adapterPosition))).navigation();
    }

    @Override
    public void OnItemLongClick(View v, int adapterPosition) {

    }

    @Override
    public void onRecycleHeadClick(View view, View clickView) {

    }

    @Override
    public void onReCycleFootClick(View view, View clickView) {

    }


    @Override
    public void setLeftMenuData(Project task) {
        // The details arrive after the popup click handler requested them with
        // getLeftMenuData(project.id).
        mCommentPopup.setData(task);
    }
}
