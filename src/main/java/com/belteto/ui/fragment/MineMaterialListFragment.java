/*
 * Lists Material items in a pull-to-refresh ListView whose adapter and presenter are injected by
 * Dagger. initData sends the first loadData request, and pull-down and pull-up each send their own
 * arguments. Replies arrive through the MineMaterialListView methods. setData uses the onceInit,
 * isRefresh and isLoadMore flags to replace, prepend or append rows, and it keeps lastId and page
 * current for the next request.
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
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMineMaterialListFragmentComponent;
import com.belteto.injector.module.MineMaterialListFragmentModule;
import com.belteto.mvp.presenter.MineMaterialListPresenter;
import com.belteto.mvp.view.MineMaterialListView;
import com.belteto.ui.adapters.MineMaterialListViewAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineMaterialListFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, MineMaterialListView {


    private BGARefreshLayout mRefreshLayout;

    public View mRootView;


    private Unbinder unbinder;

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * page starts at 2 and is sent only with load-more requests. For example, the first load-more
     * asks for page 2, and if items come back the next one asks for page 3.
     */
    private int page = 2;
    /**
     * Holds the id of the first item in the latest non-empty first-load or refresh reply and is
     * sent only with refresh requests. It is 0 until a first load brings items.
     */
    private int lastId;
    private Boolean onceInit = true;
    private Boolean isRefresh = false;
    private Boolean isLoadMore = false;


    @Inject
    MineMaterialListViewAdapter mAdapter;
    @Inject
    MineMaterialListPresenter mineMaterialListPresenter;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null root, the layout params declared on the layout's root element are not
        // applied.
        mRootView = inflater.inflate(setLayoutId(), null, false);
        unbinder = ButterKnife.bind(this, mRootView);

        loadDataLayout.setStatus(10);

        // These two views are looked up directly rather than through @BindView, so unbind never
        // clears them.
        mRefreshLayout = (BGARefreshLayout) mRootView.findViewById(R.id.rl_gridview_refresh);
        ListView mDataGv = (ListView) mRootView.findViewById(R.id.lv_gridview_data);

        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);

        mDataGv.setAdapter(mAdapter);

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy rather than onDestroyView, so loadDataLayout stays set
        // between those two callbacks.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_material_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request sends -1 for both arguments. onceInit is still true at this point, so
        // the reply takes the first-load branch of setData.
        mineMaterialListPresenter.loadData(-1, -1);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerMineMaterialListFragmentComponent
                .builder()
                .aPPComponent(appComponent)
                .mineMaterialListFragmentModule(new MineMaterialListFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        mineMaterialListPresenter.loadData(-1, lastId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        mineMaterialListPresenter.loadData(page, -1);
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
        // Both indicators are ended because the failed request could have been either kind; the
        // layout then shows status 13.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        // Only the status changes here; any running refresh or load-more indicator is left as it
        // is.
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void setData(ArrayList<Material> mMineMaterialList) {
        Boolean hasData = true;
        if (onceInit) {
            onceInit = false;
            if (mMineMaterialList.size() != 0) {
                mAdapter.setDatas(mMineMaterialList);
                lastId = mMineMaterialList.get(0).id;
            } else {
                hasData = false;
                loadDataLayout.setStatus(12);
            }
        } else if (isRefresh) {
            // An empty refresh reply keeps the current rows and lastId and only stops the
            // indicator.
            if (mMineMaterialList.size() == 0) {
                mRefreshLayout.endRefreshing();
            } else {
                mAdapter.addNewDatas(mMineMaterialList);
                lastId = mMineMaterialList.get(0).id;
                mRefreshLayout.endRefreshing();
            }
        } else if (isLoadMore) {
            if (mMineMaterialList.size() == 0) {
                mRefreshLayout.endLoadingMore();
            } else {
                mAdapter.addMoreDatas(mMineMaterialList);
                ++page;
                mRefreshLayout.endLoadingMore();
            }
        }
        // Status 11 is set unless an empty first load has already set 12.
        if(hasData){
            loadDataLayout.setStatus(11);
        }
    }

}
