/*
 * Shows recommended Business items in a RecyclerView, loading them in ranges from an injected
 * presenter and opening a chat or a project list when tapped. initViews builds the adapter with a
 * loading footer and click handlers and turns off the list's own vertical scrolling.
 * canScrollVertically and onFlingOver let an outer scrolling container query and drive the list.
 * initData fetches a JMessage user for the chat button and requests the first range, and
 * srcollListener's loadMore requests each further range. setRecommendBusiness keeps
 * businessArrayList in step with the adapter so taps can look up ids by position.
 */
package com.belteto.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;
import com.igeek.hfrecyleviewlib.RecycleScrollListener;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerRecommendBusinessFragmentComponent;
import com.belteto.injector.module.RecommendBusinessFragmentModule;
import com.belteto.mvp.presenter.RecommendBusinessPresenter;
import com.belteto.mvp.view.RecommendBusinessView;
import com.belteto.ui.Utils.OpenPage;
import com.belteto.ui.adapters.RecommendBusinessItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public class RecommendBusinessFragment extends BaseFragment
        implements BasicRecyViewHolder.OnItemClickListener, BasicRecyViewHolder.OnItemLongClickListener,
        BasicRecyViewHolder.OnHeadViewClickListener, BasicRecyViewHolder.OnFootViewClickListener,
        RecommendBusinessView, CanScrollVerticallyDelegate, OnFlingOverListener {
    public View mRootView;
    private RecyclerView mRecyclerView;
    private boolean init = true;
    @Inject
    RecommendBusinessPresenter mRecommendProjectPresenter;
    NestedRefreshLayout refreshLayout;
    View loadingView;
    View nodataView;
    /**
     * Size of each requested range, and also the limit used to detect the end: a batch shorter
     * than this is treated as the last one.
     */
    private int page_limit = 10;
    /**
     * Null until the JMessageClient callback stores a user, so a chat tap before then passes null.
     */
    private UserInfo _userInfo;
    /**
     * Mirrors the adapter's items in the same order for id lookup by position; it is null until
     * the first batch arrives.
     */
    private ArrayList<Business> businessArrayList;
    public RecycleScrollListener srcollListener = new RecycleScrollListener() {
        @Override
        public void loadMore() {
            // Requests from the current item count to that count plus page_limit; with 10 items
            // loaded this asks for (10, 20).
            mRecommendProjectPresenter.getRecommendBusiness(adapter.getDatas().size(), adapter.getDatas().size() + page_limit);
        }

        @Override
        public void refresh() {
        }
    };

    RecommendBusinessItemAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_project;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives through the callback, and the user is stored whatever code and
        // message come back with it.
        JMessageClient.getUserInfo(Constant.JIGUANG_kefu, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                _userInfo = userInfo;
            }
        });
        // First range, (0, 10) with the default page_limit.
        mRecommendProjectPresenter.getRecommendBusiness(0, page_limit);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);


        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // Inflated without a parent because the adapter places it as the list footer; nodataView
        // later takes its place.
        loadingView = getActivity().getLayoutInflater().inflate(R.layout.layout_listbottom_loadingview, null);
        nodataView = getActivity().getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        adapter = new RecommendBusinessItemAdapter(R.layout.activity_discovery_list, getContext());
        adapter.setFootView(loadingView);
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        adapter.setHeadClickListener(this);
        adapter.setFootClickListener(this);
        // The open_info view in each item opens a chat with the user fetched in initData,
        // whichever item it belongs to.
        adapter.addSubViewListener(R.id.open_info, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPage.openChatPage(getContext(), _userInfo);
            }
        });

        // The list never scrolls itself; vertical movement comes from the outer container through
        // onFlingOver.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView.setLayoutManager(linearLayoutManager);//这里用线性显示 类似于listview
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // Resources.getColor with a Theme argument exists only from API 23, so older devices get
        // no divider decoration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.addItemDecoration(new HFLineVerComDecoration(8, getResources().getColor(R.color.FAFAFA, null)));
        }

        mRecyclerView.addOnScrollListener(srcollListener);

        // A pull-to-refresh ends at once and reloads nothing.
        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.refreshFinish();
            }
        });

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        DaggerRecommendBusinessFragmentComponent.builder().aPPComponent(_appComponent).recommendBusinessFragmentModule(new RecommendBusinessFragmentModule(this)).build().inject(this);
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
    public void setRecommendBusiness(ArrayList<Business> _recommendBusiness) {
        // The first batch replaces the adapter data, and businessArrayList becomes the same list
        // object that was passed in.
        if (init) {
            init = false;
            businessArrayList = _recommendBusiness;
            adapter.refreshDatas(_recommendBusiness);
            // A short first batch, for example 7 items when page_limit is 10, shows nodataView at
            // once.
            if (_recommendBusiness.size() < page_limit) {
                adapter.updateFootView(nodataView);
            }
        } else {
            // Appending here as well as to the adapter keeps list positions lined up with
            // businessArrayList.
            businessArrayList.addAll(_recommendBusiness);
            if (_recommendBusiness.size() < page_limit) {
                adapter.appendDatas(_recommendBusiness);
                adapter.updateFootView(nodataView);
            } else {
                adapter.appendDatas(_recommendBusiness);
                // Only a full batch calls finished on the scroll listener; a short batch shows
                // nodataView instead.
                srcollListener.finished();
            }

        }
    }

    @Override
    public void OnItemClick(View v, int adapterPosition) {
        // Uses the adapter position as an index into businessArrayList and opens the project list
        // route with that business's id.
        ARouter.getInstance().build("/activity/BusinessProjectList").withInt("business_id", businessArrayList.get(adapterPosition).id).navigation();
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
    public boolean canScrollVertically(int direction) {
        // Returns false until initViews has set mRecyclerView.
        return mRecyclerView != null && mRecyclerView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (mRecyclerView != null) {
            // Moves the list by the distance the outer container hands over when its fling goes
            // past its own bounds.
            mRecyclerView.smoothScrollBy(0, y);
        }
    }
}
