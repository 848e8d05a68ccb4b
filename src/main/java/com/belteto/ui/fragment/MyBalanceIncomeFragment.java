/*
 * Shows a pull-to-refresh list of Guest rows. The fragment asks the injected presenter for data,
 * and the presenter answers through the MyBalanceIncomeView callbacks, mainly setData and
 * showErrorMsg. Three flags record which request is in flight, so setData can tell an initial
 * load, a pull-down refresh and a load-more apart and pass the list to setDatas, addNewDatas or
 * addMoreDatas. lastId and page carry the paging state between calls. initViews and initData use
 * the presenter and adapter that initCustomerActivityComponent injects, so injection has to come
 * first.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMyBalanceIncomeComponent;
import com.belteto.injector.module.MyBalanceIncomeActivityModule;
import com.belteto.mvp.presenter.MyBalanceIncomePresenter;
import com.belteto.mvp.view.MyBalanceIncomeView;
import com.belteto.ui.adapters.MyBalanceIncomeAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyBalanceIncomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,MyBalanceIncomeView{

    /**
     * page is the next page that load-more asks for. It starts at 2 and rises by one only when a
     * load-more returns rows: the first load-more asks for 2, and a non-empty answer makes it 3.
     * lastId stays 0 until a batch with rows arrives.
     */
    private int page = 2, lastId;

    private BGARefreshLayout mRefreshLayout;

    /**
     * Boxed flags that name the request the next setData answers. Starting a refresh or a
     * load-more clears onceInit, so only a result that arrives before any gesture is treated as
     * the initial load.
     */
    private Boolean onceInit = true, isRefresh = false, isLoadMore = false;

    public View mRootView;

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    @Inject
    MyBalanceIncomePresenter myBalanceIncomePresenter;

    @Inject
    MyBalanceIncomeAdapter myBalanceIncomeAdapter;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        // Fills loadDataLayout through the ButterKnife view binding; the refresh layout and the
        // list below are looked up by id instead.
        ButterKnife.bind(this, mRootView);

        // Status 10 stays until the first result arrives; setData moves it to 11 and showErrorMsg
        // moves it to 13.
        loadDataLayout.setStatus(10);

        mRefreshLayout = (BGARefreshLayout) mRootView.findViewById(R.id.rl_gridview_refresh);
        ListView mDataGv = (ListView) mRootView.findViewById(R.id.lv_gridview_data);

        // With the fragment as delegate, pulling down calls onBGARefreshLayoutBeginRefreshing and
        // reaching the end calls onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);

        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);

        mDataGv.setAdapter(myBalanceIncomeAdapter);

        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // -1 for both page and id marks the initial request; onceInit is still true, so its result
        // goes to setDatas.
        myBalanceIncomePresenter.getData(-1,-1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        // Refresh sends no page, only the remembered lastId. For example, it sends 57 if the first
        // row of the last initial or refresh batch had id 57, and 0 if no rows have arrived.
        myBalanceIncomePresenter.getData(-1,lastId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        myBalanceIncomePresenter.getData(page,-1);
        // Returning true keeps the layout in its loading-more state until setData or showErrorMsg
        // calls endLoadingMore.
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_child_list;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        DaggerMyBalanceIncomeComponent.builder()
                .aPPComponent(_appComponent)
                .myBalanceIncomeActivityModule(new MyBalanceIncomeActivityModule(this))
                .build().inject(this);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showErrorMsg(String msg) {
        // Both indicators are ended because the failed request may have been a refresh or a
        // load-more.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void setData(ArrayList<Guest> _mGuestList) {
        // An empty initial list still replaces the adapter contents, and lastId keeps its old
        // value.
        if (onceInit) {
            onceInit = false;
            myBalanceIncomeAdapter.setDatas(_mGuestList);
            if (_mGuestList.size() != 0) {
                lastId = _mGuestList.get(0).id;
            }
        } else if (isRefresh) {
            if (_mGuestList.size() == 0) {
                mRefreshLayout.endRefreshing();
            } else {
                myBalanceIncomeAdapter.addNewDatas(_mGuestList);
                lastId = _mGuestList.get(0).id;
                mRefreshLayout.endRefreshing();
            }
        } else if (isLoadMore) {
            if (_mGuestList.size() == 0) {
                mRefreshLayout.endLoadingMore();
            } else {
                // page advances only after a non-empty batch, so an empty answer leaves the next
                // load-more asking for the same page.
                myBalanceIncomeAdapter.addMoreDatas(_mGuestList);
                mRefreshLayout.endLoadingMore();
                page++;
            }
        }
        // Runs after every branch, including empty results, so any answer ends the loading status.
        loadDataLayout.setStatus(11);
    }
}
