/*
 * Lists AdminUserInfo rows in a pull-to-refresh list, and a tap on a row's child view starts a
 * phone call to that row's account after a confirmation dialog. The injected presenter answers
 * through the MyChildView callbacks. setData uses onceInit, isRefresh and isLoadMore to decide
 * whether a batch replaces the list, goes to addNewDatas, or is appended with addMoreDatas. lastId
 * and page hold the paging state that refresh and load-more send. loadDataLayout is found by id
 * here, and an empty or failed load switches it to status 12 or 13.
 */
package com.belteto.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMyChildComponent;
import com.belteto.injector.module.MyChildActivityModule;
import com.belteto.mvp.presenter.MyChildPresenter;
import com.belteto.mvp.view.MyChildView;
import com.belteto.ui.adapters.MyChildAdapterViewAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyChildListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,MyChildView{

    /**
     * page starts at 2 and rises by one after each non-empty load-more. lastId holds the id of the
     * first row of the latest initial or refresh batch, and is 0 before any rows arrive.
     */
    private int page = 2, lastId;

    private BGARefreshLayout mRefreshLayout;

    /**
     * These flags mark which request the next setData answers. A gesture clears onceInit, so later
     * results are routed by isRefresh or isLoadMore.
     */
    private Boolean onceInit = true, isRefresh = false, isLoadMore = false;

    public View mRootView;

    private DataLayout loadDataLayout;

    @Inject
    MyChildPresenter myChildPresenter;

    @Inject
    MyChildAdapterViewAdapter mAdapter;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(),container,false);

        loadDataLayout = (DataLayout) mRootView.findViewById(R.id.loadDataLayout);

        // Status 10 stays until the first result; setData sets 11 or 12 only for the initial load.
        loadDataLayout.setStatus(10);

        mRefreshLayout = (BGARefreshLayout) mRootView.findViewById(R.id.rl_gridview_refresh);
        ListView mDataGv = (ListView) mRootView.findViewById(R.id.lv_gridview_data);

        mRefreshLayout.setDelegate(this);

        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                // Builds a confirmation dialog whose text includes the row's real_name; onClick
                // acts only when confirm is true.
                new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // The number dialled is the row's account field, prefixed with the tel
                            // scheme that ACTION_CALL reads.
                            Uri data = Uri.parse("tel:" + mAdapter.getItem(position).account);
                            intent.setData(data);
                            // ACTION_CALL needs the CALL_PHONE permission. Without it, the
                            // callback returns before starting the call and before dismissing the
                            // dialog.
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(intent);
                            // The dialog is dismissed here only on the confirmed path that has
                            // just started the call.
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").setContent("是否给创客[" + mAdapter.getItem(position).real_name + "]拨打电话").setPositiveButton("确定").setNegativeButton("取消").show();

            }
        });


        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);

        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);

        mDataGv.setAdapter(mAdapter);

        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // -1 for page and id marks the initial request, whose result setData handles under
        // onceInit.
        myChildPresenter.getData(-1,-1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        // Refresh sends the remembered lastId and no page number.
        myChildPresenter.getData(-1,lastId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        myChildPresenter.getData(page,-1);
        // true keeps the load-more indicator running until setData calls endLoadingMore.
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_child_list;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        DaggerMyChildComponent.builder()
                .aPPComponent(_appComponent)
                .myChildActivityModule(new MyChildActivityModule(this))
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
    public void setData(ArrayList<AdminUserInfo> _adminUserInfo) {
        if (onceInit) {
            onceInit = false;
            // An empty initial list shows status 12 and leaves the adapter and lastId untouched.
            if(_adminUserInfo.size() == 0){
                loadDataLayout.setStatus(12);
            }else{
                mAdapter.setDatas(_adminUserInfo);
                // id is a boxed number, so intValue unboxes it; a null id would throw a
                // NullPointerException here.
                lastId = _adminUserInfo.get(0).id.intValue();
                loadDataLayout.setStatus(11);
            }
        } else if (isRefresh) {
            // Refresh and load-more results end only their indicator and leave the status of
            // loadDataLayout as it was.
            if (_adminUserInfo.size() == 0) {
                mRefreshLayout.endRefreshing();
            } else {
                mAdapter.addNewDatas(_adminUserInfo);
                lastId = _adminUserInfo.get(0).id.intValue();
                mRefreshLayout.endRefreshing();
            }
        } else if(isLoadMore){
            if (_adminUserInfo.size() == 0) {
                mRefreshLayout.endLoadingMore();
            } else {
                mAdapter.addMoreDatas(_adminUserInfo);
                mRefreshLayout.endLoadingMore();
                // The page counter advances only when rows came back: if page 2 returns rows, the
                // next load-more asks for page 3.
                page++;
            }
        }
    }
}
