/*
 * Shows a paged list of withdrawals in a pull-to-refresh ListView and acts as the view side of a
 * presenter that Dagger wires in. initData asks the presenter for the first load, and the
 * presenter answers through setData, showEmptyMsg or showErrorMsg. Three Boolean flags record
 * which request is in flight, so setData can tell a first load, a pull-down refresh and a
 * load-more apart. Refreshes send lastId, taken from the head of the list, and load-more requests
 * send page.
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.entity.Withdrawals;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerWithdrawalsListFragmentComponent;
import com.belteto.injector.module.WithdrawalsListFragmentModule;
import com.belteto.mvp.presenter.WithdrawalsListPresenter;
import com.belteto.mvp.view.WithdrawalsListView;
import com.belteto.ui.adapters.WithdrawalsListViewAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class WithdrawalsListFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, WithdrawalsListView {

    public View mRootView;

    private BGARefreshLayout mRefreshLayout;

    private Unbinder unbinder;

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    @Inject
    WithdrawalsListViewAdapter mAdapter;

    /**
     * Next page to request on load-more. It starts at 2 and grows only when a load-more returns
     * rows, so an empty page is requested again on the next pull.
     */
    private int page = 2;
    /**
     * Id of the first row of the latest non-empty first load or refresh, sent as the second
     * argument of each refresh. It stays 0 until such a result arrives.
     */
    private int lastId;
    /**
     * setData checks these flags in the order onceInit, isRefresh, isLoadMore, and each delegate
     * callback below sets all three before it calls the presenter.
     */
    private Boolean onceInit = true;
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;

    @Inject
    WithdrawalsListPresenter withdrawalsListPresenter;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), null, false);
        // Binding must come before setStatus, because ButterKnife fills in loadDataLayout. The
        // Unbinder is kept so onDestroy can release it.
        unbinder = ButterKnife.bind(this, mRootView);
        loadDataLayout.setStatus(10);
        mRefreshLayout = (BGARefreshLayout) mRootView.findViewById(R.id.rl_gridview_refresh);
        ListView mDataGv = (ListView) mRootView.findViewById(R.id.lv_gridview_data);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bGANormalRefreshViewHolder = new BGANormalRefreshViewHolder
                (getContext(), true);
        mRefreshLayout.setRefreshViewHolder(bGANormalRefreshViewHolder);
        mDataGv.setAdapter(mAdapter);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_withdrawals_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request sends -1 for both arguments, and its reply takes the onceInit branch
        // of setData.
        withdrawalsListPresenter.loadData(-1, -1);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerWithdrawalsListFragmentComponent.builder()
                .aPPComponent(appComponent)
                .withdrawalsListFragmentModule(new WithdrawalsListFragmentModule(this))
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
        // Only the spinner of the request in flight is stopped before the error status is shown.
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
        }
        if (isLoadMore) {
            mRefreshLayout.endLoadingMore();
        }
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void setData(ArrayList<Withdrawals> mWithdrawalsList) {
        // flag stays true unless the first load is empty, so empty refreshes and empty load-mores
        // also end with status 11.
        Boolean flag = true;
        if (onceInit) {
            onceInit = false;
            if (mWithdrawalsList.size() != 0) {
                mAdapter.setDatas(mWithdrawalsList);
                lastId = mWithdrawalsList.get(0).id;
            } else {
                flag = false;
                loadDataLayout.setStatus(12);
            }
        } else if (isRefresh) {
            if (mWithdrawalsList.size() == 0) {
                mRefreshLayout.endRefreshing();
            } else {
                // Refresh rows go in through addNewDatas, and lastId moves to the new first row.
                // An empty refresh only stops the spinner.
                mAdapter.addNewDatas(mWithdrawalsList);
                lastId = mWithdrawalsList.get(0).id;
                mRefreshLayout.endRefreshing();
            }
        } else if (isLoadMore) {
            if (mWithdrawalsList.size() == 0) {
                //数据全部加载完毕
                mRefreshLayout.endLoadingMore();
            } else {
                mAdapter.addMoreDatas(mWithdrawalsList);
                // Example: the first load-more sends page 2. If it returns rows, page becomes 3
                // for the next one; if it returns none, page stays 2.
                page++;
                mRefreshLayout.endLoadingMore();
            }
        }
        if (flag) {
            loadDataLayout.setStatus(11);
        }
    }

    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        // A refresh sends -1 as the first argument and lastId as the second.
        withdrawalsListPresenter.loadData(-1, lastId);
    }

    // 上滑加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        withdrawalsListPresenter.loadData(page, -1);
        // Returning true keeps the load-more view showing until setData or showErrorMsg calls
        // endLoadingMore.
        return true;
    }
}
