/*
 * Shows Bond records in a ListView under a BGARefreshLayout, loaded through an injected presenter.
 * Dagger fills the presenter and adapter, and initViews attaches the adapter and makes this
 * fragment the layout's delegate. initData asks for the first batch. The two layout callbacks set
 * onceInit, isRefresh and isLoadMore, and setData reads these flags to send each batch to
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
import com.belteto.commonlibs.entity.Bond;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerRechargeListComponent;
import com.belteto.injector.module.RechargeListActivityModule;
import com.belteto.mvp.presenter.RechargeListPresenter;
import com.belteto.mvp.view.RechargeListView;
import com.belteto.ui.adapters.RechargeListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class RechargeListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, RechargeListView {
    public View mRootView;
    private BGARefreshLayout mRefreshLayout;
    @Inject
    RechargeListPresenter rechargeListPresenter;
    @Inject
    RechargeListAdapter rechargeListAdapter;

    /**
     * Page number sent on load-more; it goes up by one after each non-empty load-more batch, for
     * example from 2 to 3.
     */
    private int page = 2;
    /**
     * Stays true until the first batch is handled or either layout callback starts, whichever
     * comes first.
     */
    private Boolean onceInit = true;
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        mRefreshLayout = (BGARefreshLayout) mRootView.findViewById(R.id.rl_gridview_refresh);
        ListView mDataGv = (ListView) mRootView.findViewById(R.id.lv_gridview_data);
        // Makes this fragment receive the refresh and load-more callbacks below.
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder =  new  BGANormalRefreshViewHolder(getContext(),  true );
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        mDataGv.setAdapter(rechargeListAdapter);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request uses -1 for both arguments; load-more later sends page as the first.
        rechargeListPresenter.getData(-1,-1);
    }

    /**
     * Switches the flags to refresh mode so that the next setData call takes the refresh branch;
     * this method sends no request of its own.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        rechargeListPresenter.getData(page, -1);
        // True keeps the load-more state active until setData ends it.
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
        return R.layout.fragment_recharge_list;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        DaggerRechargeListComponent.builder().aPPComponent(_appComponent).rechargeListActivityModule(new RechargeListActivityModule(this)).build().inject(this);
    }

    @Override
    public void setData(ArrayList<Bond> _mBondList) {
        // The first batch replaces the adapter contents.
        if (onceInit) {
            onceInit = false;
            rechargeListAdapter.setDatas(_mBondList);
            if (_mBondList.size() > 0) {
                int lastId = _mBondList.get(0).id;
            }
        } else {
            if (isRefresh) {
                // An empty refresh result only stops the refresh spinner.
                if (_mBondList.size() == 0) {
                    mRefreshLayout.endRefreshing();
                } else {
                    rechargeListAdapter.addNewDatas(_mBondList);
                    int lastId = _mBondList.get(0).id;
                    mRefreshLayout.endRefreshing();
                }
            } else {
                if (isLoadMore) {
                    // An empty page ends the load-more state without changing page, so the next
                    // load-more asks for the same page again.
                    if (_mBondList.size() == 0) {
                        mRefreshLayout.endLoadingMore();
                    } else {
                        rechargeListAdapter.addMoreDatas(_mBondList);
                        page++;
                        mRefreshLayout.endLoadingMore();
                    }
                }
            }
        }
    }
}
