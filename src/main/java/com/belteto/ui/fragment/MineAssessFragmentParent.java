/*
 * Drives one assess list inside MineAssessActivity: a pull-to-refresh ListView whose presenter and
 * adapter are taken from that activity. Subclasses call setDefault to choose the query state and
 * the adapter, then getData sends the current comment_state, lastId, page and fragmentPage to the
 * presenter. Replies come in through setData. There the onceInit, isRefresh and isLoadMore flags,
 * set by the request paths, decide whether the rows are replaced, appended or left alone. setData
 * also advances lastId and page for the next request.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.MineAssessPresenter;
import com.belteto.ui.activity.MineAssessActivity;
import com.belteto.ui.adapters.MineAssessAdapter;

import java.util.ArrayList;

public class MineAssessFragmentParent extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public static MineAssessFragmentParent getInstance() {
        return new MineAssessFragmentParent();
    }

    @BindView(R.id.rl_gridview_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_gridview_data)
    ListView mDataGv;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    private Unbinder unbinder;
    public View mRootView;
    MineAssessPresenter mineAssessPresenter;

    /**
     * page and lastId are the paging cursor that getData sends. A refresh or _reload puts them
     * back to 0 and -1. A first-load or refresh reply sets lastId to the id of its first item.
     * Each non-empty load-more reply adds one to page.
     */
    private int page = 0;
    private int lastId;
    /**
     * setData tests onceInit first, so when it is true it wins over any leftover isRefresh or
     * isLoadMore value.
     */
    private Boolean onceInit = true;
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;
    private ArrayList<Guest> guestArrayList;
    private int comment_state;

    /**
     * Only 1 or 2 is handled. The value picks which of the activity's adapters this list shares,
     * and it is also passed to the presenter and to every adapter call.
     */
    private int fragmentPage;

    MineAssessAdapter mineAssessAdapter;

    /**
     * Returns the flags and cursor to a first-load state, so the next setData replaces the rows.
     * It sends no request itself, so callers follow it with getData.
     */
    protected void _reload() {
        isRefresh = false;
        onceInit = true;
        isLoadMore = false;
        lastId = -1;
        page = 0;
    }

    /**
     * Uses the views bound in initViews, so it must run after them. It must also run in a fragment
     * hosted by MineAssessActivity, since getActivity() is cast to that class to fetch the shared
     * presenter and adapter.
     */
    protected void setDefault(int _comment_state, int _lastId, int _pages, int _fragmentPage) {
        loadDataLayout.setStatus(10);
        this.comment_state = _comment_state;
        this.lastId = _lastId;
        this.page = _pages;
        this.fragmentPage = _fragmentPage;
        MineAssessActivity mineAssessActivity = (MineAssessActivity) getActivity();
        mineAssessPresenter = mineAssessActivity.getMineAssessPresenter();
        // Only 1 and 2 assign mineAssessAdapter. With any other value the field keeps its earlier
        // value, and it is dereferenced a few lines below.
        switch (_fragmentPage) {
            case 1:
                mineAssessAdapter = mineAssessActivity.getMineAssessAdapter_1();
                break;
            case 2:
                mineAssessAdapter = mineAssessActivity.getMineAssessAdapter_2();
                break;
        }
        mRefreshLayout.setDelegate(this);
        mineAssessAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // position indexes the rows the adapter shows, load-more pages included.
                Guest guest = mineAssessAdapter.getItem(position);
                // tv_doing_assess opens /activity/assess with the whole guest serialized as JSON,
                // started for a result with request code 10001 on the host activity.
                // tv_look_assess passes only the guest id and comment id.
                switch (childView.getId()) {
                    case R.id.tv_doing_assess:
                        ARouter.getInstance().build("/activity/assess")
                                .withString("projectJson", JSON.toJSONString(guest))
                                .navigation(getActivity(), 10001);
                        break;
                    case R.id.tv_look_assess:
                        ARouter.getInstance().build("/activity/assessinfo")
                                .withInt("guest_id", guest.id)
                                .withInt("commentId", guest.comment_id)
                                .navigation(getActivity());
                        break;
                }
            }
        });
        // 设置下拉刷新和上拉加载更多的风格     参数一：应用程序上下文，参数二：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        mDataGv.setAdapter(mineAssessAdapter);
        mDataGv.setDivider(null);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The retry action restarts as a first load, so the reply replaces the rows. page and the
        // other two flags keep their values. Because onceInit is checked first in setData, those
        // flags cannot choose the branch.
        loadDataLayout.setOnReloadListener(new DataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(10);
                onceInit = true;
                lastId = -1;
                getData();
            }
        });
        guestArrayList = new ArrayList<>();
        return mRootView;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_assess;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        lastId = -1;
        page = 0;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        getData();
        return true;
    }

    /**
     * Re-reads the presenter from the activity on every call rather than relying on the field,
     * then sends the four query values. Results are applied later through setData.
     */
    public void getData() {
        MineAssessActivity mineAssessActivity = (MineAssessActivity) getActivity();
        mineAssessPresenter = mineAssessActivity.getMineAssessPresenter();
        mineAssessPresenter.byUserIdFindData(comment_state, lastId, page, fragmentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Example: a first reply of guests with ids 42, 41 and 40 replaces the rows and sets lastId to
     * 42. A load-more reply of two guests is then appended and moves page from 0 to 1. A pull-down
     * refresh resets the cursor to -1 and 0, and its reply replaces the rows again.
     */
    public void setData(ArrayList<Guest> _mGuestList) {
        if (_mGuestList != null && _mGuestList.size() > 0) {
            guestArrayList.clear();
            guestArrayList.addAll(_mGuestList);
        }
        Boolean hasData = true;
        // The first response replaces the adapter data. lastId takes the first item's id, and page
        // stays 0, the index of the last page shown.
        if (onceInit) {
            onceInit = false;
            mineAssessAdapter.setData(_mGuestList, fragmentPage);
            if (_mGuestList != null && _mGuestList.size() == 0) {
                hasData = false;
                loadDataLayout.setStatus(12);
            } else {
                lastId = _mGuestList.get(0).id;
            }
        } else if (isRefresh) {
            // An empty refresh reply still goes to the adapter, which clears the list, and then
            // shows status 12, as an empty first load does.
            if (_mGuestList != null && _mGuestList.size() == 0) {
                mineAssessAdapter.setData(_mGuestList, fragmentPage);
                mRefreshLayout.endRefreshing();
                hasData = false;
                loadDataLayout.setStatus(12);
            } else {
                mineAssessAdapter.setData(_mGuestList, fragmentPage);
                lastId = _mGuestList.get(0).id;
                mRefreshLayout.endRefreshing();
            }
        } else if (isLoadMore) {
            // An empty load-more reply only stops the indicator. page is not advanced, so the next
            // load-more sends the same page again, and hasData stays true.
            if (_mGuestList != null && _mGuestList.size() == 0) {
                mRefreshLayout.endLoadingMore();
            } else {
                mineAssessAdapter.addMoreDatas(_mGuestList, fragmentPage);
                mRefreshLayout.endLoadingMore();
                ++page;
            }
        }
        // Status 11 is set on every path except the empty first-load and empty refresh cases,
        // which have already set 12.
        if (hasData) {
            loadDataLayout.setStatus(11);
        }
    }

}
