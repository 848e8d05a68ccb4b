/*
 * Shows a list of Profit records with pull-to-refresh and load-more, fed by an injected presenter.
 * Dagger fills the presenter and adapter, initViews attaches the adapter and makes this fragment
 * the layout's delegate, and initData requests the first batch. Each layout callback sets the
 * three mode flags before it calls the presenter. setData reads those flags to send each batch to
 * setDatas, addNewDatas or addMoreDatas and to stop the matching spinner.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belteto.R;
import com.belteto.commonlibs.entity.Profit;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerProfitListComponent;
import com.belteto.injector.module.ProfitListActivityModule;
import com.belteto.mvp.presenter.ProfitListPresenter;
import com.belteto.mvp.view.ProfitListView;
import com.belteto.ui.adapters.ProfitListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfitListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ProfitListView {
    public View mRootView;
    private BGARefreshLayout mRefreshLayout;
    @Inject
    ProfitListPresenter profitListPresenter;
    @Inject
    ProfitListAdapter profitListAdapter;

    /**
     * Page number sent with load-more requests; it starts at 2 and goes up by one only after a
     * non-empty load-more batch.
     */
    private int page = 2;
    /**
     * True only until the first setData call or the start of either layout callback, whichever
     * comes first.
     */
    private Boolean onceInit = true;
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;

    /**
     * Id of the first item in the latest non-empty first or refresh batch; it stays 0 until such a
     * batch arrives, so an early refresh sends 0.
     */
    private int lastId;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        mRefreshLayout = mRootView.findViewById(R.id.rl_gridview_refresh);
        ListView mDataGv = mRootView.findViewById(R.id.lv_gridview_data);
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, without which the load-more callback
        // would not be reached.
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder =  new  BGANormalRefreshViewHolder(getContext(),  true );
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        mDataGv.setAdapter(profitListAdapter);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request passes -1 for both arguments, while refresh sends lastId as the second
        // and load-more sends page as the first.
        profitListPresenter.getData(-1,-1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        // A refresh sends the remembered lastId, and setData then replaces lastId with the first
        // id of any non-empty result.
        profitListPresenter.getData(-1, lastId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        profitListPresenter.getData(page, -1);
        // Returning true keeps the layout in its loading state until setData calls endLoadingMore.
        return true;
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
    protected int setLayoutId() {
        return R.layout.fragment_profit_list;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        DaggerProfitListComponent.builder().aPPComponent(_appComponent).profitListActivityModule(new ProfitListActivityModule(this)).build().inject(this);
    }

    @Override
    public void setData(ArrayList<Profit> _mProfitList) {
        // The first batch replaces the adapter contents and does not stop any spinner, since the
        // layout has not started one.
        if (onceInit) {
            onceInit = false;
            profitListAdapter.setDatas(_mProfitList);
            if (_mProfitList.size() > 0) {
                lastId = _mProfitList.get(0).id;
            }
        } else {
            if (isRefresh) {
                // An empty refresh only stops the spinner and leaves lastId unchanged, so the next
                // refresh sends the same id.
                if (_mProfitList.size() == 0) {
                    mRefreshLayout.endRefreshing();
                } else {
                    profitListAdapter.addNewDatas(_mProfitList);
                    lastId = _mProfitList.get(0).id;
                    mRefreshLayout.endRefreshing();
                }
            } else {
                if (isLoadMore) {
                    // Every page ends loading-more here. A non-empty page is also appended and
                    // advances page, e.g. 2 to 3.
                    if (_mProfitList.size() == 0) {
                        mRefreshLayout.endLoadingMore();
                    } else {
                        profitListAdapter.addMoreDatas(_mProfitList);
                        page++;
                        mRefreshLayout.endLoadingMore();
                    }
                }
            }
        }
    }
}
