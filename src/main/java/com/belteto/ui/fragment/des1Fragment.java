/*
 * Shows a list in a SwipeMenuRecyclerView. The adapter is the static
 * DiscoveryFragment.refreshAdapter rather than one owned here, so the list's contents are managed
 * from DiscoveryFragment.
 */
package com.belteto.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ganxin.library.DataLayout;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.belteto.R;
import com.belteto.commonlibs.widget.swipe.SwipeMenuRecyclerView;
import com.belteto.injector.component.APPComponent;

public class des1Fragment extends BaseFragment {
    public DataLayout loadDataLayout;
    @Override
    protected int setLayoutId() {
        return R.layout.discovery_fragment_business_layout;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(setLayoutId(), container, false);
        loadDataLayout = (DataLayout) mRootView.findViewById(R.id.loadDataLayout);
        // The status is set once here and never changed, since nothing in this fragment loads
        // data.
        loadDataLayout.setStatus(11);
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) mRootView.findViewById(R.id.mFilterContentView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(DiscoveryFragment.refreshAdapter);
        // Resources.getColor(int, Theme) needs API 23, so on older devices the list gets no
        // divider lines.
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        return mRootView;
    }
}
