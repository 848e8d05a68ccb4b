/*
 * Shows the user's bill list and lets the user filter it by bill type through a bottom popup. On
 * creation the activity requests the list with the current type, then builds the adapter with the
 * last four characters of the user's bank value and attaches it to the recycler view. The
 * presenter pushes results back through setData, showEmptyMsg or showErrorMsg, and each of these
 * sets the DataLayout status. Tapping the filter label shows the popup and dims the window.
 * Choosing an option stores a new type, requests the data again and dismisses the popup, and the
 * popup's dismiss listener restores the brightness.
 */
package com.belteto.ui.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ganxin.library.DataLayout;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.Bill;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.AnimUtil;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBillComponent;
import com.belteto.injector.module.BillActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.BillPresenter;
import com.belteto.mvp.view.BillView;
import com.belteto.ui.adapters.BillAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的账单页面
 */
@Route(path = "/activity/bill")
public class BillActivity extends BaseActivity implements BillView, BasicRecyViewHolder.OnItemClickListener, BasicRecyViewHolder.OnItemLongClickListener, BasicRecyViewHolder.OnHeadViewClickListener, BasicRecyViewHolder.OnFootViewClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    NestedRefreshLayout refreshLayout;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    /**
     * Created once in onCreate, with the no-data view as its footer; setData replaces its rows.
     */
    BillAdapter adapter;
    View nodataView;
    LinearLayout layout;
    /**
     * select_view is the option chosen last. It starts as tv_all, which matches the initial type
     * of -1, and it is highlighted again each time the popup opens.
     */
    TextView tv_all, tv_profit, tv_user, tv_bond, tv_withdrawals, tv_close, select_view;

    PopupWindow popupWindow;

    /**
     * Current window alpha, written by each animation step in toggleBright.
     */
    private float bgAlpha = 1.0f;
    /**
     * False means the next toggleBright darkens the window; true means it restores the window.
     */
    private boolean bright = false;
    private AnimUtil animUtil;
    /**
     * Filter passed as the last argument to getBillList: -1 is what the first option sets, and 1
     * to 4 are set by the other four options in order.
     */
    int type = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);

        // The first request uses type -1, the same value the first filter option sets.
        findData();

        ButterKnife.bind(this);
        initActionBar(this, "我的账单");

        // Inflated without a parent and used as the adapter footer.
        nodataView = getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        final TextView tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        layout = (LinearLayout) getLayoutInflater().inflate(R.layout.bill_filter_window_popup, null);
        // Built once and reused for every show: full width, and as tall as its content.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // On older platform versions a popup closes on an outside touch or Back only if it has a
        // background, so an empty drawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);  //设置动画
        // Pairs with the toggleBright call made at open, so closing the popup by any route
        // animates the window back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        tv_all = (TextView) layout.findViewById(R.id.tv_all);
        tv_profit = (TextView) layout.findViewById(R.id.tv_profit);
        tv_user = (TextView) layout.findViewById(R.id.tv_user);
        tv_bond = (TextView) layout.findViewById(R.id.tv_bond);
        tv_withdrawals = (TextView) layout.findViewById(R.id.tv_withdrawals);
        tv_close = (TextView) layout.findViewById(R.id.tv_close);
        // Default highlighted option, matching type -1.
        select_view = tv_all;

        animUtil = new AnimUtil();

        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //添加主界面透明度
                bottomWindow(tv_filter);
                // The popup is shown first and then the window is dimmed. selectView needs API 21,
                // so below that version the previous choice is not highlighted again.
                toggleBright();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    selectView(select_view);
            }
        });
        // Builds and wires the adapter only once.
        if (adapter == null) {
            AdminUserInfo adminUserInfo = billPresenter.getUserInfo(billPresenter.getUserId(this));
            // The masked value is the last four characters: for example, a 10-character bank
            // string gives substring(6, 10), its final four characters. A null value, or one
            // shorter than four characters, gives "****".
            if (null != adminUserInfo.bank && adminUserInfo.bank.length() >= 4) {
                adapter = new BillAdapter(R.layout.activity_bill_list_item, this, adminUserInfo.bank.substring(adminUserInfo.bank.length() - 4, adminUserInfo.bank.length()));
            } else {
                adapter = new BillAdapter(R.layout.activity_bill_list_item, this, "****");
            }
            adapter.setFootView(nodataView);
            adapter.setItemClickListener(this);
            adapter.setItemLongClickListener(this);
            adapter.setHeadClickListener(this);
            adapter.setFootClickListener(this);
        }
        // getColor(int, Theme) needs API 23, so below that version the list has no divider lines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A pull to refresh only ends the refresh animation; it does not request the bills again.
        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.refreshFinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dismiss listener is cleared before dismissing, so closing the popup during destroy
        // does not start the brightness animation on a window that is going away.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the injection component from the app component and this activity, which fills
        // billPresenter.
        DaggerBillComponent.builder()
                .aPPComponent(appcomponent)
                .billActivityModule(new BillActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return billPresenter;
    }

    @Inject
    BillPresenter billPresenter;

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Status 13 is used for errors; 12 is the status used for empty results.
     */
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

    /**
     * Expects a non-null list. It replaces the adapter rows, then sets status 12 when the list is
     * empty (the same as showEmptyMsg) and status 11 otherwise.
     */
    @Override
    public void setData(ArrayList<Bill> _mBillList) {
        adapter.refreshDatas(_mBillList);
        if (_mBillList.size() == 0) {
            loadDataLayout.setStatus(12);
        } else {
            loadDataLayout.setStatus(11);
        }
    }

    @Override
    public void OnItemClick(View v, int adapterPosition) {

    }

    @Override
    public void OnItemLongClick(View v, int adapterPosition) {

    }

    @Override
    public void onRecycleHeadClick(View head, View view) {

    }

    @Override
    public void onReCycleFootClick(View foot, View view) {

    }

    /**
     * Animates progress from 0.5 to 1 over 350 ms. The same progress is mapped to opposite alpha
     * ranges depending on bright, so one method serves both dimming and restoring.
     */
    private void toggleBright() {
        //三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.5f--1f的
        animUtil.setValueAnimator(0.5f, 1f, 350);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (1.5f - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    void bottomWindow(View view) {
        // Acts only when the popup is not already showing. The option listeners are attached again
        // on every show.
        if (null == popupWindow || !popupWindow.isShowing()) {
            int pos[] = new int[2];
            view.getLocationOnScreen(pos);
            // Anchored at the bottom-left, with a vertical offset taken from the anchor's y
            // position on screen.
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -pos[1]);
            // Each option handler follows the same order: remember and highlight the view, store
            // its type, request the data again, then dismiss, which restores the brightness. The
            // whole handler is inside the API 21 check because selectView requires API 21.
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        select_view = (TextView) v;
                        selectView((TextView) v);
                        type = -1;
                        findData();
                        popupWindow.dismiss();
                    }
                }
            });
            // Type 1.
            tv_profit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        select_view = (TextView) v;
                        selectView((TextView) v);
                        type = 1;
                        findData();
                        popupWindow.dismiss();
                    }
                }
            });
            // Type 2.
            tv_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        select_view = (TextView) v;
                        selectView((TextView) v);
                        type = 2;
                        findData();
                        popupWindow.dismiss();
                    }
                }
            });
            // Type 3.
            tv_bond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        select_view = (TextView) v;
                        selectView((TextView) v);
                        type = 3;
                        findData();
                        popupWindow.dismiss();
                    }
                }
            });
            // Type 4.
            tv_withdrawals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        select_view = (TextView) v;
                        selectView((TextView) v);
                        type = 4;
                        findData();
                        popupWindow.dismiss();
                    }
                }
            });
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Requests the bill list with the current type; the results arrive later through setData or
     * the empty and error callbacks.
     */
    private void findData() {
        billPresenter.getBillList(1, "1", 1, type);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void selectView(TextView v) {
        tv_all.setTextColor(getResources().getColor(R.color.black_87));
        tv_all.setBackground(getDrawable(R.drawable.corners_bg_filter_grey_5));
        tv_profit.setTextColor(getResources().getColor(R.color.black_87));
        tv_profit.setBackground(getDrawable(R.drawable.corners_bg_filter_grey_5));
        tv_user.setTextColor(getResources().getColor(R.color.black_87));
        tv_user.setBackground(getDrawable(R.drawable.corners_bg_filter_grey_5));
        tv_bond.setTextColor(getResources().getColor(R.color.black_87));
        tv_bond.setBackground(getDrawable(R.drawable.corners_bg_filter_grey_5));
        tv_withdrawals.setTextColor(getResources().getColor(R.color.black_87));
        tv_withdrawals.setBackground(getDrawable(R.drawable.corners_bg_filter_grey_5));

        v.setTextColor(getResources().getColor(R.color.colorWrite));
        v.setBackground(getDrawable(R.drawable.corners_bg_blue_grey_5));
    }
}
