/*
 * Shows SignUp rows in a pull-to-refresh list fed by the injected presenter through the
 * MySignUpListView callbacks. onceInit, isRefresh and isLoadMore tell setData whether a batch is
 * the initial load, a refresh or a load-more. lastId and page carry the paging state for the next
 * request. The initial request sends 0 for both arguments, and load-more sends 0 as the id. The
 * error, empty and loading callbacks have empty bodies and leave the screen unchanged.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.belteto.R;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.entity.SignUp;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMySignUpListComponent;
import com.belteto.injector.module.MySignUpListFragmentModule;
import com.belteto.mvp.presenter.MySignUpListPresenter;
import com.belteto.mvp.view.MySignUpListView;
import com.belteto.ui.adapters.MySignUpListViewAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MySignUpListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,MySignUpListView {

    /**
     * page starts at 2 and rises by one only after a load-more returns rows. lastId is the id of
     * the first row of the latest initial or refresh batch, and 0 before any.
     */
    private int page = 2, lastId;

    @Inject
    MySignUpListViewAdapter mAdapter;

    @Inject
    MySignUpListPresenter mySignUpListPresenter;

    private BGARefreshLayout mRefreshLayout;

    /**
     * These flags name the request the next setData answers. Starting a gesture clears onceInit,
     * so later results follow isRefresh or isLoadMore.
     */
    private Boolean onceInit = true, isRefresh = false, isLoadMore = false;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against a container.
        View rootView = inflater.inflate(setLayoutId(), null, false);

        mRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.rl_gridview_refresh);
        ListView mDataGv = (ListView) rootView.findViewById(R.id.lv_gridview_data);

        // As delegate, the fragment receives the pull-down refresh and load-more callbacks below.
        mRefreshLayout.setDelegate(this);

        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

            }
        });

        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);

        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);

        mDataGv.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_sign_up_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The initial request passes 0 and 0 rather than -1; its result is routed by onceInit.
        mySignUpListPresenter.getSignUpList(0,0);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerMySignUpListComponent.builder()
                .aPPComponent(appComponent)
                .mySignUpListFragmentModule(new MySignUpListFragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        // Refresh passes -1 as the page and the remembered lastId, for example 57 if the last
        // batch began with id 57.
        mySignUpListPresenter.getSignUpList(-1,lastId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        // Load-more passes the page counter, with 0 as the id.
        mySignUpListPresenter.getSignUpList(page,0);
        // true keeps the loading-more state on until setData calls endLoadingMore.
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
    public void setData(ArrayList<SignUp> mSignUpList) {
        if (onceInit) {
            onceInit = false;
            // An empty initial list still replaces the adapter contents and leaves lastId at its
            // previous value.
            mAdapter.setDatas(mSignUpList);
            if (mSignUpList.size() != 0) {
                lastId = mSignUpList.get(0).id;
            }
        } else if (isRefresh) {
            if (mSignUpList.size() == 0) {
                mRefreshLayout.endRefreshing();
            } else {
                mAdapter.addNewDatas(mSignUpList);
                lastId = mSignUpList.get(0).id;
                mRefreshLayout.endRefreshing();
            }
        } else if (isLoadMore) {
            if (mSignUpList.size() == 0) {
                mRefreshLayout.endLoadingMore();
            } else {
                mAdapter.addMoreDatas(mSignUpList);
                mRefreshLayout.endLoadingMore();
                // Advances only after rows arrive, so an empty answer makes the next load-more ask
                // for the same page.
                page++;
            }
        }
    }
}
