/*
 * Shows one tab of the user's projects as a paged list with pull-to-refresh and load-more, and
 * turns row button taps into navigation or presenter calls. initViews binds the views first; a
 * subclass then calls setDefault, which takes the presenter and that tab's adapter from the host
 * MineProjectActivity, and then getData. getData sends isShow, lastId, page and fragmentPage to
 * the presenter. setData reads the onceInit, isRefresh and isLoadMore flags to decide whether to
 * replace or append rows and which spinner to stop. Those flags are set by whichever entry point
 * started the fetch: first load, pull-to-refresh, load-more or the status view's retry.
 */
package com.belteto.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.MineProjectPresenter;
import com.belteto.ui.Utils.OpenPage;
import com.belteto.ui.activity.MineProjectActivity;
import com.belteto.ui.adapters.MineProjectAdapter;

import java.util.ArrayList;

public class MineProjectFragmentParent extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rl_gridview_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_gridview_data)
    ListView mDataGv;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * Root of the inflated layout, kept so ButterKnife bindings and the reload listener refer to
     * the same view tree.
     */
    public View mRootView;
    MineProjectAdapter mineProjectAdapter;
    MineProjectPresenter mineProjectPresenter;
    /**
     * Filter string passed unchanged to every presenter request; set once per tab by setDefault.
     */
    private String isShow;
    /**
     * Id of the first item in the most recent first page or refresh, or -1 before one arrives;
     * load-more requests keep sending it unchanged.
     */
    private int lastId;
    /**
     * Counts load-more batches appended since the last first load or refresh; it only grows after
     * a non-empty batch.
     */
    private int page = 0;
    /**
     * While onceInit is true, the next setData is treated as a first page: it replaces the adapter
     * contents and seeds lastId from the result.
     */
    private Boolean onceInit = true;
    /**
     * Set only by pull-to-refresh, so setData replaces the rows and ends the refresh header.
     */
    private Boolean isRefresh = false;
    /**
     * Set only by load-more, so setData appends rows and ends the footer instead of replacing the
     * list.
     */
    private Boolean isLoadMore = false;
    /**
     * Tab number 1, 2 or 3; it picks the adapter from the activity and is forwarded to the
     * presenter and the adapter.
     */
    private int fragmentPage;
    /**
     * Holds a copy of the last non-empty batch received by setData.
     */
    private ArrayList<Project> projectArrayList;
    /**
     * Held from initViews so onDestroyView can release the bound view fields.
     */
    private Unbinder unbinder;

    public static MineProjectFragmentParent getInstance() {
        return new MineProjectFragmentParent();
    }

    /**
     * Puts the paging state back to a first load, so the next setData replaces the rows; it does
     * not fetch, and callers follow it with getData.
     */
    protected void _reload() {
        isRefresh = false;
        onceInit = true;
        isLoadMore = false;
        lastId = -1;
        page = 0;
    }

    protected void setDefault(String isShow, int lastId, int page, int fragmentPage) {
        // Status 10 is shown before any data arrives; setData later switches to 11 or 12.
        loadDataLayout.setStatus(10);
        this.isShow = isShow;
        this.lastId = lastId;
        this.page = page;
        this.fragmentPage = fragmentPage;
        // The cast requires the fragment to be attached to a MineProjectActivity, which owns one
        // shared presenter and a separate adapter per tab.
        MineProjectActivity mineProjectActivity = (MineProjectActivity) getActivity();
        mineProjectPresenter = mineProjectActivity.getMineProjectPresenter();

        // Any fragmentPage other than 1, 2 or 3 leaves mineProjectAdapter as it was.
        switch (fragmentPage) {
            case 1:
                mineProjectAdapter = mineProjectActivity.getMineProjectAdapter_1();
                break;
            case 2:
                mineProjectAdapter = mineProjectActivity.getMineProjectAdapter_2();
                break;
            case 3:
                mineProjectAdapter = mineProjectActivity.getMineProjectAdapter_3();
                break;
        }

        mRefreshLayout.setDelegate(this);
        mineProjectAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // position indexes the rows the adapter shows, load-more pages included.
                final Project project = mineProjectAdapter.getItem(position);
                switch (childView.getId()) {
                    case R.id.ll_project_info:
                        // The whole project goes to the detail screen as a JSON string, and
                        // request code 1000 routes the result back to the host activity.
                        ARouter.getInstance().build("/activity/goodsinfo").withString("projectJson", JSON.toJSONString(project)).navigation(getActivity(), 1000);
                        break;
                    case R.id.bianji:
                        ARouter.getInstance().build("/activity/editproject").withInt("businessProjectId", project.id).navigation(getActivity(), 1000);
                        break;
                    case R.id.tv_order:
                        ToastUtils.showLoading("提交中……", getContext());
                        // The loading toast is shown before the request is sent; this method does
                        // not dismiss it.
                        mineProjectPresenter.setRefresh(project.id);
                        break;
                    case R.id.xiajia_bianji:
                        // The two delisting buttons make the same call except for the last
                        // argument, which is 1 here and 0 for the plain delist button.
                        mineProjectPresenter.setProjectState(project.id, 0, 1, 1);
                        break;
                    case R.id.xiajia:
                        mineProjectPresenter.setProjectState(project.id, 0, 1, 0);
                        break;
                    case R.id.shangjia:
                        // A stored "check" value of 0, or no value at all since the default is 0,
                        // relists with state 3; any other value uses 1.
                        int check = PrefUtils.getInt(getContext(), "check", 0);
                        int isshow = 3;
                        if (check == 0) {
                            isshow = 3;
                        } else {
                            isshow = 1;
                        }
                        mineProjectPresenter.setProjectState(project.id, isshow, 0, 0);
                        break;
                    case R.id.tv_service:
                        CommomDialog commomDialog = new CommomDialog(getContext(), new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The customer-service user is looked up asynchronously, and
                                    // the chat page opens in the callback with whatever UserInfo
                                    // comes back.
                                    JMessageClient.getUserInfo(Constant.JIGUANG_kefu, new GetUserInfoCallback() {
                                        @Override
                                        public void gotResult(int i, String s, UserInfo userInfo) {
                                            OpenPage.openChatPage(getContext(), userInfo);
                                        }
                                    });
                                    // The dialog closes as soon as the lookup starts, without
                                    // waiting for the callback; cancelling does nothing else here.
                                    dialog.dismiss();
                                }
                            }
                        });
                        commomDialog.setTitle("提示").setContent("亲，如果上传的信息已经感觉很完美了，请在实名认证后联系我们，我们将愉快的为您开启创业之旅。")
                                .setPositiveButton("联系").setNegativeButton("取消").show();
                        break;
                }
            }
        });
        // The true argument turns on the load-more footer, which is what lets
        // onBGARefreshLayoutBeginLoadingMore be called at all.
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);

        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        mDataGv.setAdapter(mineProjectAdapter);
        mDataGv.setDivider(null);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting lastId and page makes the request start again from the top, and clearing
        // onceInit routes the result into the refresh branch of setData, which also ends the
        // header animation.
        isRefresh = true;
        onceInit = false;
        isLoadMore = false;
        lastId = -1;
        page = 0;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // lastId and page are kept, so the request continues from the same anchor; returning true
        // tells the layout that loading has started and keeps the footer visible.
        isRefresh = false;
        onceInit = false;
        isLoadMore = true;
        getData();
        return true;
    }

    /**
     * The flags must already be set when this runs, because setData reads them to decide how to
     * apply the result.
     */
    public void getData() {
        mineProjectPresenter.byBusinessIdGetProject(isShow, lastId, page, fragmentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields, so no view may be touched after this point; a second
        // unbind throws.
        unbinder.unbind();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Retry from the status view refetches as a first load from page 0.
        loadDataLayout.setOnReloadListener(new DataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(10);
                onceInit = true;
                lastId = -1;
                page = 0;
                MineProjectFragmentParent.this.getData();
            }
        });
        projectArrayList = new ArrayList<>();
        return mRootView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_project_grounding;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
    }

    public void setData(ArrayList<Project> mProjectList) {
        // A null or empty batch leaves the previous copy in place.
        if (null != mProjectList && mProjectList.size() > 0) {
            projectArrayList.clear();
            projectArrayList.addAll(mProjectList);
        }
        Boolean dataEmpty = false;
        // For example, a first page whose first item has id 57 sets lastId to 57 and page stays 0,
        // the index of the last page shown. An empty list shows status 12 and leaves lastId unchanged.
        if (onceInit) {
            onceInit = false;
            mineProjectAdapter.setData(mProjectList, fragmentPage);
            if (mProjectList != null && mProjectList.size() == 0) {
                dataEmpty = true;
                loadDataLayout.setStatus(12);
            } else {
                lastId = mProjectList.get(0).id;
            }
        } else {
            if (isRefresh) {
                // An empty refresh still clears the adapter, so old rows disappear before status
                // 12 is shown.
                if (mProjectList != null && mProjectList.size() == 0) {
                    mineProjectAdapter.setData(mProjectList, fragmentPage);
                    mRefreshLayout.endRefreshing();
                    dataEmpty = true;
                    loadDataLayout.setStatus(12);
                } else {
                    mineProjectAdapter.setData(mProjectList, fragmentPage);
                    lastId = mProjectList.get(0).id;
                    mRefreshLayout.endRefreshing();
                }
            } else if (isLoadMore) {
                // An empty load-more only stops the footer and leaves page unchanged, so the next
                // load-more asks for the same page again.
                if (mProjectList != null && mProjectList.size() == 0) {
                    mRefreshLayout.endLoadingMore();
                } else {
                    mineProjectAdapter.addMoreDatas(mProjectList, fragmentPage);
                    mRefreshLayout.endLoadingMore();
                    page++;
                }
            }
        }

        // Status 11 is set in every case except an empty first load or an empty refresh, and that
        // includes an empty load-more.
        if (!dataEmpty)
            loadDataLayout.setStatus(11);
    }

}
