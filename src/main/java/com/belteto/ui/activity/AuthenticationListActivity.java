/*
 * Shows a list of authentication entries fetched by the injected presenter and opens a submit
 * screen for the tapped entry. onCreate binds the views, asks the presenter for the list, and sets
 * up a recycler view whose adapter has a no-data footer. The presenter answers through setData,
 * showEmptyMsg or showErrorMsg, which switch the DataLayout status. setData keeps the list so item
 * clicks can read the title and id at the tapped position. Coming back from the submit screen
 * under request code 123 asks the presenter for the list again.
 */
package com.belteto.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAuthenticationListComponent;
import com.belteto.injector.module.AuthenticationListActivityModule;
import com.belteto.mvp.presenter.AuthenticationListPresenter;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.view.AuthenticationListView;
import com.belteto.ui.adapters.AuthenticationListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/activity/authenticationlist")
public class AuthenticationListActivity extends BaseActivity implements AuthenticationListView, BasicRecyViewHolder.OnItemClickListener, BasicRecyViewHolder.OnItemLongClickListener,
        BasicRecyViewHolder.OnHeadViewClickListener, BasicRecyViewHolder.OnFootViewClickListener {

    /**
     * Set by the Dagger component built in initCustomerActivityComponent, not by ButterKnife;
     * getCurrentPresenter hands the same instance to the base class.
     */
    @Inject
    AuthenticationListPresenter authenticationListPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    NestedRefreshLayout refreshLayout;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    /**
     * Holds the same list object last passed to setData, and OnItemClick indexes into it; it stays
     * null until the first setData call.
     */
    private ArrayList<Authentication> mAuthenticationList;
    /**
     * Inflated with no parent and then attached to the adapter as its footer view.
     */
    View noDataView;

    AuthenticationListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_list);
        // Must come after setContentView so the annotated view fields can be found; every later
        // use of recyclerView, refreshLayout and loadDataLayout depends on this binding.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initActionBar(this, "认证申请");
        authenticationListPresenter.getBusinessServiceList();
        noDataView = getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        adapter = new AuthenticationListAdapter(R.layout.activity_authentication_list_item, this);
        adapter.setFootView(noDataView);
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        adapter.setHeadClickListener(this);
        adapter.setFootClickListener(this);
        // The two-argument getColor(int, Theme) exists only from API 23, so on older devices the
        // list is drawn without the one-pixel divider.
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh only ends the refresh animation and does not call the presenter, so the
        // list reloads only at start and after the submit screen returns.
        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.refreshFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any return from the submit screen reloads the list,
        // whatever the result code.
        if (requestCode == 123) {
            authenticationListPresenter.getBusinessServiceList();
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerAuthenticationListComponent
                .builder()
                .aPPComponent(appcomponent)
                .authenticationListActivityModule(new AuthenticationListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return authenticationListPresenter;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Closes the dialog held in the static ToastUtils.dialog field before the layout switches
        // to status 13.
        ToastUtils.dialog.dismiss();
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        // Uses the same status 12 that setData uses for an empty list.
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void setData(ArrayList<Authentication> _mAuthenticationList) {
        mAuthenticationList = _mAuthenticationList;
        adapter.refreshDatas(_mAuthenticationList);

        // For example, an empty list gives status 12 and a list of three gives status 11. A null
        // list would throw on size().
        if (_mAuthenticationList.size() == 0) {
            loadDataLayout.setStatus(12);
        }else {
            loadDataLayout.setStatus(11);
        }
    }

    @Override
    public void OnItemClick(View v, int adapterPosition) {
        // Uses adapterPosition directly as the index into mAuthenticationList, so tapping the
        // first row sends the title and id of element 0. Request code 123 is the one
        // onActivityResult matches to reload.
        ARouter.getInstance().build("/activity/authenticationitemsubmit")
                .withString("authentication_title", mAuthenticationList.get(adapterPosition).title)
                .withInt("authentication_id", mAuthenticationList.get(adapterPosition).id)
                .navigation(this, 123);
    }

    @Override
    public void OnItemLongClick(View v, int adapterPosition) {

    }

    @Override
    public void onRecycleHeadClick(View view, View clickView) {

    }

    @Override
    public void onReCycleFootClick(View view, View clickView) {

    }
}
