/*
 * Shows system notices in a vertical list with a divider. The presenter is asked for messages once
 * on create and again each time the scroll listener calls loadMore, and every batch reaches the
 * adapter through setMessageRecommend. Pull-to-refresh only ends the refresh animation without
 * reloading. The empty view callbacks and the null getCurrentPresenter give the base class nothing
 * to act on.
 */
package com.belteto.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;
import com.igeek.hfrecyleviewlib.RecycleScrollListener;
import com.belteto.R;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerSystemMessageComponent;
import com.belteto.injector.module.SystemMessageActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.SystemMessagePresenter;
import com.belteto.mvp.view.SystemMessageView;
import com.belteto.ui.adapters.SystemMessageListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/activity/systemmessage")
public class SystemMessageListActivity extends BaseActivity implements SystemMessageView{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    NestedRefreshLayout refreshLayout;
    @Inject
    SystemMessagePresenter systemMessagePresenter;
    private SystemMessageListAdapter adapter;
    int page_limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_list);
        ButterKnife.bind(this);
        initActionBar(this, "系统通知");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageListAdapter(R.layout.activity_system_message_item,this);
        mRecyclerView.setAdapter(adapter);
        // The divider is added only on API 23 and up, because the getColor overload that takes a
        // theme exists from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        // srcollListener is an instance field initializer, so it already exists by the time
        // onCreate runs.
        mRecyclerView.addOnScrollListener(srcollListener);
        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh animation at once without requesting any data.
                refreshLayout.refreshFinish();
            }
        });
        // Requests the first batch; later batches come from loadMore.
        systemMessagePresenter.getMessageRecommend();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerSystemMessageComponent.builder()
                .aPPComponent(appcomponent)
                .systemMessageActivityModule(new SystemMessageActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        // Returns null even though a presenter is injected, so the base class receives no
        // presenter from this screen.
        return null;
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
    public void setMessageRecommend(ArrayList<Message> _message) {
        // Hands each received batch to the adapter, then returns to the item that was at the top.
        int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        adapter.refreshDatas(_message);
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * loadMore calls the same presenter method as the first load, so the presenter decides which
     * batch comes next; refresh does nothing.
     */
    public RecycleScrollListener srcollListener = new RecycleScrollListener(){

        @Override
        public void loadMore() {
            systemMessagePresenter.getMessageRecommend();
        }

        @Override
        public void refresh() {

        }
    };
}
