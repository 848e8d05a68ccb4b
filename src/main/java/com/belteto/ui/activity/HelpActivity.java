/*
 * Shows a paged help list with three contact actions: an in-app chat with customer service, a
 * phone action and a feedback page. The injected HelpPresenter loads pages of Help items and hands
 * each page back through setResult, which appends it to the adapter. The first page is requested
 * at the end of onCreate, and later pages are requested when the scroll listener calls loadMore.
 * The page size page_limit is shared by the request ranges and by the check that decides when the
 * list has ended.
 */
package com.belteto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;
import com.igeek.hfrecyleviewlib.RecycleScrollListener;
import com.belteto.R;
import com.belteto.commonlibs.entity.Help;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerHelpComponent;
import com.belteto.injector.module.HelpActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.HelpPresenter;
import com.belteto.mvp.view.HelpView;
import com.belteto.ui.Utils.OpenPage;
import com.belteto.ui.adapters.HelpListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The other screens open this one through ARouter with this route path.
 */
@Route(path = "/activity/help")
public class HelpActivity extends BaseActivity implements HelpView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    NestedRefreshLayout refreshLayout;

    private HelpListAdapter adapter;

    private Context mContext;
    /**
     * Sets the size of each request. A page shorter than this means the server has no more items.
     */
    private int page_limit = 10;
    /**
     * Replaces the loading footer once a short page shows that the list is complete.
     */
    View nodataView;
    View loadingView;
    @Inject
    HelpPresenter helpPresenter;

    /**
     * Asks for the next block, starting at the current item count. With 20 items loaded, loadMore
     * requests getHelp(20, 30).
     */
    public RecycleScrollListener srcollListener = new RecycleScrollListener() {
        @Override
        public void loadMore() {
            helpPresenter.getHelp(adapter.getDatas().size(), adapter.getDatas().size() + page_limit);
        }

        @Override
        public void refresh() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        // Fills any ARouter-autowired fields. It comes after ButterKnife binding and before the
        // views are set up.
        ARouter.getInstance().inject(this);
        initActionBar(this, "客户服务");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = getLayoutInflater().inflate(R.layout.layout_listbottom_loadingview, null);
        nodataView = getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        adapter = new HelpListAdapter(R.layout.activity_help_item, this);
        // The loading footer stays visible while more pages may follow. setResult swaps it out
        // once a page comes back short.
        adapter.setFootView(loadingView);
        mRecyclerView.setAdapter(adapter);
        // Resources.getColor(int, Theme) exists only from API 23, so older devices get no divider
        // decoration.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            mRecyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        mRecyclerView.addOnScrollListener(srcollListener);
        // Pull-to-refresh only ends the refresh indicator at once. It does not reload the list.
        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.refreshFinish();
            }
        });
        // Requests the first page, covering the range 0 to page_limit.
        helpPresenter.getHelp(0, page_limit);
        // The chat callback in onclick uses mContext to open the chat page, so it must be set
        // before a click can arrive.
        mContext = this;

    }


    /**
     * A single handler serves all three rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_line_business, R.id.ll_line_phone, R.id.ll_feed_back})
    void onclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_line_business:
                // Looks up the customer-service account by its fixed id first. The chat page then
                // opens with the UserInfo that comes back, and the response code is not checked.
                JMessageClient.getUserInfo(Constant.JIGUANG_kefu, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                        OpenPage.openChatPage(mContext, userInfo);
                    }
                });
                break;
            case R.id.ll_line_phone:
                platformService();
                break;
            case R.id.ll_feed_back:
                ARouter.getInstance().build("/activity/feedback").navigation();
                break;
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the Dagger component with this activity's module, and inject(this) fills
        // helpPresenter. getCurrentPresenter depends on this having run.
        DaggerHelpComponent.builder().aPPComponent(appcomponent).helpActivityModule(new HelpActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        // Gives the base class the same presenter instance that Dagger injected.
        return helpPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * Each page is appended, never replacing earlier data. A page of 7 items (fewer than 10)
     * installs the no-data footer and ends paging. A full page of 10 calls finished() on the
     * scroll listener so that the next scroll can load more.
     */
    @Override
    public void setResult(ArrayList<Help> _message) {
        adapter.appendDatas(_message);
        if (_message.size() < page_limit) {
            adapter.updateFootView(nodataView);

        } else {
            srcollListener.finished();
        }

    }
}
