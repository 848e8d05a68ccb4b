/*
 * Builds the recommended-projects home tab: a RecyclerView whose header view holds a banner, a
 * rotating message ticker, shortcut tiles and statistics rows, with project items below it.
 * initViews creates and wires the views and the click routing, and initData asks the injected
 * presenter for projects, messages and the banner. The presenter answers through the
 * RecommendProjectView callbacks, which fill the header and the list. Opening an item's popup
 * stores the tapped Project in a field that the popup's click listener later reads. A background
 * thread ticks the ticker every four seconds through a Handler, and the Handler and the ticker's
 * click listener share the index field.
 */
package com.belteto.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.belteto.R;
import com.belteto.commonlibs.entity.Banner;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.widget.banner.BannerLayout;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerRecommendProjectFragmentComponent;
import com.belteto.injector.module.RecommendProjectFragmentModule;
import com.belteto.mvp.presenter.RecommendProjectPresenter;
import com.belteto.mvp.view.RecommendProjectView;
import com.belteto.ui.adapters.BannerAdapter;
import com.belteto.ui.adapters.HomeMoneyMakingProjectAdapter;
import com.belteto.ui.popwindow.CommentPopup;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Receives adapter click callbacks and presenter results in one object; only OnItemClick among the
 * adapter callbacks does anything.
 */
public class RecommendProjectFragment extends BaseFragment implements BasicRecyViewHolder.OnItemClickListener
        , BasicRecyViewHolder.OnItemLongClickListener, BasicRecyViewHolder.OnHeadViewClickListener
        , BasicRecyViewHolder.OnFootViewClickListener
        , RecommendProjectView {

    private BannerLayout banner;
    private LinearLayout llMessage;
    private TextSwitcher tv_message;
    /**
     * Filled by the Dagger component built in initCustomerActivityComponent (see the members
     * injector); initData and the popup button listener call it.
     */
    @Inject
    RecommendProjectPresenter mRecommendProjectPresenter;
    private RecyclerView mRecyclerView;
    /**
     * Carries the header view, so adapter positions are one ahead of indexes in projectArrayList.
     */
    HomeMoneyMakingProjectAdapter adapter;
    public View mRootView;
    /**
     * Shown as the list footer when a later page brings back fewer than page_limit projects.
     */
    private View nodataView;
    /**
     * Titles for the ticker; stays null until setMessageRecommend receives a non-empty list.
     */
    private String[] messages;
    private CommentPopup mCommentPopup;
    /**
     * Title of the project whose popup was opened last, used as the search key by the popup's
     * title and grade entries.
     */
    private String commen_key;

    /**
     * The handler does not read msg.what, so any message sent to it advances the ticker.
     */
    public static final int NEWS_MESSAGE_TEXTVIEW = 100;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_project;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * True until the first setRecommendProject call, which replaces the list; every later call
     * appends instead.
     */
    private boolean init = true;
    /**
     * Project of the popup opened last, set from the view tag and read by the popup listener for
     * business_id.
     */
    private Project project;
    /**
     * Page size passed as the second argument of getRecommendProject; a later page shorter than
     * this is treated as the end of the list.
     */
    private int page_limit = 100;

    @Override
    protected void initData() {
        super.initData();
        // The three requests are started from one runnable on the UI thread; each result comes
        // back through its own view callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requests the first page: offset 0, at most page_limit (100) projects.
                mRecommendProjectPresenter.getRecommendProject(0, page_limit);
                mRecommendProjectPresenter.getMessageRecommend();
                mRecommendProjectPresenter.getBanner();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        NestedScrollView nestedScrollView = mRootView.findViewById(R.id.nestedScrollView);
        // Inflated without a parent so the adapter can attach it later as a footer.
        nodataView = getActivity().getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        View headView = getActivity().getLayoutInflater().inflate(R.layout.home_money_making_project_top_view, null);
        getLayoutInflater().inflate(R.layout.layout_listbottom_loadingview, null);
        mCommentPopup = new CommentPopup(getActivity());
        adapter = new HomeMoneyMakingProjectAdapter(R.layout.recommend_project_item, getContext());
        banner = headView.findViewById(R.id.banner);
        LinearLayout ll_support = headView.findViewById(R.id.ll_support);
        tv_message = headView.findViewById(R.id.tv_message);
        llMessage = headView.findViewById(R.id.ll_message);
        LinearLayout ll_chuangyeyuanzhu = headView.findViewById(R.id.ll_chuangyeyuanzhu);//创业元助
        LinearLayout ll_chuangye = headView.findViewById(R.id.ll_chuangye);//创业
        LinearLayout ll_peixun = headView.findViewById(R.id.ll_peixun);//培训
        LinearLayout ll_xuanzechuangyexiangmu = headView.findViewById(R.id.ll_xuanzechuangyexiangmu);//选择创业项目
        LinearLayout ll_fabuchuangyexiangmu = headView.findViewById(R.id.ll_fabuchuangyexiangmu);//发布创业项目
        ll_tongji1 = headView.findViewById(R.id.ll_tongji1);
        ll_tongji2 = headView.findViewById(R.id.ll_tongji2);
        tv_tips1 = headView.findViewById(R.id.tv_tips1);
        tv_tips2 = headView.findViewById(R.id.tv_tips2);
        tv_tips3 = headView.findViewById(R.id.tv_tips3);
        tv_tips4 = headView.findViewById(R.id.tv_tips4);
        tv_train_type_count = headView.findViewById(R.id.tv_train_type_count);
        // Reads the full screen width so the support row can be sized from it.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        ViewGroup.LayoutParams lp = ll_support.getLayoutParams();
        // 宽度始终不变
        lp.width = width;    //项目宽
        // 高度随宽度变化
        lp.height = width / 3;   // 项目高
        ll_support.setLayoutParams(lp);
        // Scrolling is left to the enclosing NestedScrollView instead of the RecyclerView
        // scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // getColor(int, Theme) exists only from API 23, so on older devices no divider is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        ll_chuangyeyuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the ViewPager held in HomeFragment's static field to page 1, so that
                // field must already be set when this is tapped.
                HomeFragment.vp.setCurrentItem(1);
            }
        });
        ll_chuangye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/empty").navigation();
            }
        });
        ll_peixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment.vp.setCurrentItem(2);
            }
        });
        ll_xuanzechuangyexiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/businesslist").navigation();
            }
        });
        ll_fabuchuangyexiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/addproject").navigation();
            }
        });
        adapter.setHeadView(headView);
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        adapter.setHeadClickListener(this);
        adapter.setFootClickListener(this);
        // The popup button takes its Project from the view tag, sizes the popup to the height of
        // RecyclerView child 1 (the first row after the header when the list is at its top), shows
        // it, then requests menu data that comes back in setLeftMenuData.
        adapter.addSubViewListener(R.id.popup, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                project = (Project) view.getTag();
                commen_key = project.title;
                mCommentPopup.height = mRecyclerView.getChildAt(1).getHeight();
                mCommentPopup.showPopupWindow(view);
                mRecommendProjectPresenter.getLeftMenuData(project.id);
            }
        });
        // canScrollVertically is overridden to always return true.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The listener reads the project and commen_key fields, so it depends on a popup having
        // been opened through the button listener above.
        mCommentPopup.setOnCommentPopupClickListener(new CommentPopup.OnCommentPopupClickListener() {
            @Override
            public void onLikeClick(View v, TextView likeText) {
            }

            @Override
            public void onCommentClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_open_business:
                        ARouter.getInstance().build("/activity/BusinessProjectList").withInt("business_id", project.business_id).navigation();
                        break;
                    case R.id.tv_like_title:
                        // The title and grade entries both open the search screen with the same
                        // key.
                        ARouter.getInstance().build("/activity/searchresult").withString("key", commen_key).navigation();
                        break;
                    case R.id.tv_like_grade:
                        ARouter.getInstance().build("/activity/searchresult").withString("key", commen_key).navigation();
                        break;
                }
            }
        });
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // The module receives this fragment as its view; inject then assigns
        // mRecommendProjectPresenter.
        DaggerRecommendProjectFragmentComponent.builder()
                .aPPComponent(appComponent)
                .recommendProjectFragmentModule(new RecommendProjectFragmentModule(this))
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
    public void setBanner(ArrayList<Banner> bannerList) {
        final ArrayList<String> imgList = new ArrayList<>();
        final ArrayList<String> bannerTitle = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            imgList.add("https://app.example/" + bannerList.get(i).img);
            bannerTitle.add(bannerList.get(i).title);
        }
        final BannerAdapter webBannerAdapter = new BannerAdapter(getContext(), imgList);
        webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                banner.setAdapter(webBannerAdapter);
            }
        });
    }

    @Override
    public void setMessageRecommend(final ArrayList<com.belteto.commonlibs.entity.Message> list) {
        if (list != null && list.size() != 0) {
            messages = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                messages[i] = list.get(i).title;
            }
            tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index % messages.length picks the message the handler showed last, e.g. with
                    // 3 messages and index 2 the third message opens.
                    com.belteto.commonlibs.entity.Message item = (com.belteto.commonlibs.entity.Message) list.get(index % messages.length);
                    ARouter.getInstance().build("/activity/commonwebview")
                            .withString("webUrl", "https://app.example/index.php/Home/message/index/id/" + item.id)
                            .withString("title", item.title)
                            .navigation();
                }
            });
            // Each call starts one more ticker thread.
            newsMessage();
        } else {
            llMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecommendProject(final ArrayList<Project> recommendProject) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (init) {
                    init = false;
                    // Keeps a reference to the list passed in, not a copy, so later addAll calls
                    // grow that same list.
                    projectArrayList = recommendProject;
                    adapter.refreshDatas(recommendProject);
                } else {
                    projectArrayList.addAll(recommendProject);
                    if (recommendProject.size() < page_limit) {
                        adapter.updateFootView(nodataView);
                    } else {
                        adapter.appendDatas(recommendProject);
                    }
                }
                // Only when the stored user id is non-zero are the statistics rows shown and
                // getCount requested; its reply arrives in setCount.
                if (PrefUtils.getUserId(getActivity()) != 0) {
                    ll_tongji1.setVisibility(View.VISIBLE);
                    ll_tongji2.setVisibility(View.VISIBLE);
                    mRecommendProjectPresenter.getCount();
                }
            }
        });
    }

    @Override
    public void setLeftMenuData(Project mProject) {
        mCommentPopup.setData(mProject);
    }

    private ArrayList<Project> projectArrayList;
    private LinearLayout ll_tongji1, ll_tongji2;
    private TextView tv_tips1, tv_tips2, tv_tips3, tv_tips4, tv_train_type_count;

    @Override
    public void setCount(final ResponseState mResponseState) {
        // The four tip texts and the training type count all come from the one ResponseState; the
        // count gets a unit suffix.
        tv_tips1.setText(mResponseState.choseTips);
        tv_tips2.setText(mResponseState.incomeTips);
        tv_tips3.setText(mResponseState.projectTips);
        tv_tips4.setText(mResponseState.guestTips);
        tv_train_type_count.setText(mResponseState.trainTypeCount + "项");
    }

    @Override
    public void OnItemClick(View v, int adapterPosition) {
        // position 0 is the header view
        ARouter.getInstance().build("/activity/goodsinfo").withString("projectJson", JSON.toJSONString(projectArrayList.get(adapterPosition - 1))).navigation();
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

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates the
     * fragment, so handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace with 3 messages: index 0 becomes 1 and shows messages[1], then 2 shows
            // messages[2], then 3 shows messages[0] and resets index to 0.
            index++;
            tv_message.setText(messages[index % messages.length]);
            if (index == messages.length) {
                index = 0;
            }
        }

        ;
    };

    /**
     * Installs a factory that makes the single-line, end-ellipsized, 14sp, vertically centered
     * TextViews the switcher alternates between, then starts the ticker thread.
     */
    private void newsMessage() {
        tv_message.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setEllipsize(TextUtils.TruncateAt.END);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                tv.setLayoutParams(params);
                return tv;
            }
        });
        // The root view at start time is captured so the loop can tell when getView() no longer
        // returns it.
        final View view = getView();
        new Thread() {
            @Override
            public void run() {
                // switches to the next message every 4 seconds, until the view it was started for
                // is destroyed
                while (view != null && getView() == view) {
                    synchronized (this) {
                        // Sleeps 4000 ms before each message, so the first switch happens four
                        // seconds after the thread starts.
                        SystemClock.sleep(4000);
                        handler.sendEmptyMessage(NEWS_MESSAGE_TEXTVIEW);
                    }
                }
            }
        }.start();
    }

    /**
     * Shared by the handler and the message click listener.
     */
    private int index = 0;
}
