/*
 * Shows the money-making project list through the shared static DiscoveryFragment adapter. A tap
 * on an item's popup control opens a CommentPopup with shortcuts for that project. The first
 * instance to run initViews creates the adapter and becomes its item, head and foot listener, and
 * every run rebinds the popup control listener. A popup tap stores the project and its title,
 * shows the popup and asks DiscoveryFragment.discoveryPresenter for its left menu data by id;
 * setLeftMenuData passes such data on to the popup, whose buttons navigate with ARouter using the
 * stored project.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ganxin.library.DataLayout;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.injector.component.APPComponent;
import com.belteto.ui.adapters.HomeMoneyMakingProjectAdapter;
import com.belteto.ui.popwindow.CommentPopup;

public class des2Fragment extends BaseFragment implements BasicRecyViewHolder.OnItemClickListener, BasicRecyViewHolder.OnItemLongClickListener, BasicRecyViewHolder.OnHeadViewClickListener, BasicRecyViewHolder.OnFootViewClickListener {


    View loadingView;

    /**
     * 暂无数据显示view
     */
    View nodataView;

    /**
     * Top显示view
     */
    View topView;
    /**
     * Title of the last project whose popup was opened. Both promotion buttons use it as the
     * search key.
     */
    private String commenKey;

    /**
     * 评论弹出
     */
    private CommentPopup mCommentPopup;

    /**
     * The last project picked through the popup. It is null until the first popup tap, so the
     * popup buttons rely on that tap coming first.
     */
    private Project project;

    public View mRootView;

    public DataLayout loadDataLayout;


    @Override
    protected int setLayoutId() {
        return R.layout.discovery_fragment_project_layout;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {

    }

    /**
     * Calls into mCommentPopup, which is set only in initViews, so this must not run before the
     * view is created.
     */
    public void setLeftMenuData(Project project) {
        mCommentPopup.setData(project);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        loadDataLayout = (DataLayout) mRootView.findViewById(R.id.loadDataLayout);
        loadDataLayout.setStatus(11);
        final RecyclerView mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadingView = getActivity().getLayoutInflater().inflate(R.layout.layout_listbottom_loadingview, null);
        nodataView = getActivity().getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        topView = getActivity().getLayoutInflater().inflate(R.layout.home_money_making_project_top_view, null);
        // A new popup is made on every view creation, and the shared adapter's popup listener is
        // pointed at it and at this list each time.
        mCommentPopup = new CommentPopup(getActivity());
        /** 赚钱模块的评论弹出框 */
        if (DiscoveryFragment.homeMoneyMakingProjectAdapter == null) {
            DiscoveryFragment.homeMoneyMakingProjectAdapter = new HomeMoneyMakingProjectAdapter(R.layout.recommend_project_item, getContext());
            DiscoveryFragment.homeMoneyMakingProjectAdapter.setItemClickListener(this);
            DiscoveryFragment.homeMoneyMakingProjectAdapter.setItemLongClickListener(this);
            DiscoveryFragment.homeMoneyMakingProjectAdapter.setHeadClickListener(this);
            DiscoveryFragment.homeMoneyMakingProjectAdapter.setFootClickListener(this);
        }
        DiscoveryFragment.homeMoneyMakingProjectAdapter.addSubViewListener(R.id.popup, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Each popup control carries its Project as the view tag, and the cast fails if
                // anything else is stored there.
                project = (Project) view.getTag();
                commenKey = project.title;
                //弹出框高度取列表第一个子项的高度
                mCommentPopup.height = mRecyclerView.getChildAt(0).getHeight();
                mCommentPopup.showPopupWindow(view);
                DiscoveryFragment.discoveryPresenter.getLeftMenuData(project.id);
            }
        });
        // With nested scrolling off, the list scrolls with its parent. setHasFixedSize tells
        // RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mCommentPopup.setOnCommentPopupClickListener(new CommentPopup.OnCommentPopupClickListener() {
            @Override
            public void onLikeClick(View v, TextView likeText) {
                Log.e("aaaa", "111");
            }

            @Override
            public void onCommentClick(View v) {
                // The button id picks the route. Both promotion buttons open the same search with
                // the stored title, and any other id does nothing.
                switch (v.getId()) {
                    case R.id.tv_open_business://进店逛逛
                        ARouter.getInstance().build("/activity/BusinessProjectList").withInt("business_id", project.business_id).navigation();
                        break;
                    case R.id.tv_like_title://同名推广
                        ARouter.getInstance().build("/activity/searchresult").withString("key", commenKey).navigation();
                        break;
                    case R.id.tv_like_grade://关键字推广
                        ARouter.getInstance().build("/activity/searchresult").withString("key", commenKey).navigation();
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(DiscoveryFragment.homeMoneyMakingProjectAdapter);
        // Uses the same API 23 guard for the divider color as des1Fragment.
        if (Build.VERSION.SDK_INT >= 23) {
            mRecyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        return mRootView;
    }

    @Override
    public void OnItemClick(View v, int adapterPosition) {
        // adapterPosition indexes DiscoveryFragment.projectArrayList directly, so that list must
        // follow the adapter's order. The chosen project is passed as a fastjson string under the
        // extra projectJson.
        if (DiscoveryFragment.projectArrayList != null && DiscoveryFragment.projectArrayList.size() > 0) {
            ARouter.getInstance().build("/activity/goodsinfo").withString("projectJson", JSON.toJSONString(DiscoveryFragment.projectArrayList.get(adapterPosition))).navigation();
        }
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
}
