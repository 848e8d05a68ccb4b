/*
 * Shows the businesses matching a search key. getInstance stores the key in the fragment
 * arguments, and initViews reads it back, binds the views, attaches the injected adapter and asks
 * the injected presenter for the business list. The reply arrives in setBusinessListResult, which
 * fills the adapter and switches the DataLayout between its empty and content states; the other
 * SearchResultView callbacks do nothing here.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.widget.swipe.SwipeMenuRecyclerView;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSearchBusinessComponent;
import com.belteto.injector.module.SearchBusinessModule;
import com.belteto.mvp.presenter.SearchBusinessPresenter;
import com.belteto.mvp.view.SearchResultView;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchBusinessFragment extends BaseFragment implements SearchResultView {
    @Inject
    DiscoveryViewItemAdapter refreshAdapter;
    public View mRootView;
    private Boolean init = true;
    /**
     * Stays null when the fragment has no arguments, and is then passed to the presenter as null.
     */
    private String key = null;

    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * The key goes into the arguments Bundle, so initViews can read it back when the view is
     * created.
     */
    public static SearchBusinessFragment getInstance(String key) {
        SearchBusinessFragment newFragment = new SearchBusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        // Binds loadDataLayout to the inflated root, so it must run before any result callback
        // touches it.
        ButterKnife.bind(this, mRootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getString("key");
        }
        // Writes -2 under the "grade_id" preference each time the view is created.
        PrefUtils.setInt(getContext(), "grade_id", -2);
        SwipeMenuRecyclerView mRecyclerView = mRootView.findViewById(R.id.mFilterContentView);
        //设置此参数,内容不会重新measure
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(refreshAdapter);
        // searchBusinessPresenter must already be injected at this point, because the request is
        // made while the view is being built.
        searchBusinessPresenter.getBusinessList(key, 0, 0);
        return mRootView;
    }

    @Inject
    SearchBusinessPresenter searchBusinessPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search_shop;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerSearchBusinessComponent.builder()
                .aPPComponent(appComponent)
                .searchBusinessModule(new SearchBusinessModule(this))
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
    public void setProjectListResult(ArrayList<Project> mProjectList) {

    }

    @Override
    public void setBusinessListResult(ArrayList<Business> mBusinessList) {
        // The adapter is refreshed even with an empty list, which clears earlier results; the
        // status is then chosen from the list size.
        refreshAdapter.refreshData(mBusinessList);
        if (mBusinessList.size() == 0) {
            // empty state
            loadDataLayout.setStatus(12);
        } else {
            // content state
            loadDataLayout.setStatus(11);
        }
    }

    @Override
    public void setLeftMenuData(Project mProject) {

    }
}
