/*
 * Shows the partner services loaded by the presenter and marks as signed every one whose id
 * appears in the comma-separated "business_service" preference. Tapping a row fills a reusable
 * bottom popup with that service and dims the window. Confirming an unsigned service builds the
 * next id list in pending_business_service and asks the presenter to submit it. Only when the
 * presenter reports success through setBusinessService is that list written to the preference and
 * the list reloaded, so the new item then shows as signed.
 */
package com.belteto.ui.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFLineVerComDecoration;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessService;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.AnimUtil;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBusinessServiceComponent;
import com.belteto.injector.module.BusinessServiceActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.BusinessServicePresenter;
import com.belteto.mvp.view.BusinessServiceView;
import com.belteto.ui.adapters.BusinessServiceAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/activity/businessservice")
public class BusinessServiceActivity extends BaseActivity implements BusinessServiceView, BasicRecyViewHolder.OnItemClickListener, BasicRecyViewHolder.OnItemLongClickListener, BasicRecyViewHolder.OnHeadViewClickListener,
        BasicRecyViewHolder.OnFootViewClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    NestedRefreshLayout refreshLayout;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    BusinessServiceAdapter adapter;
    View nodataView;
    PopupWindow popupWindow;
    LinearLayout layout;
    TextView tv_title;
    TextView tv_content;
    TextView tv_qianyue;
    /**
     * Same list that is handed to the adapter, so row positions from OnItemClick index straight
     * into it.
     */
    private ArrayList<BusinessService> mBusinessServiceList;
    @Inject
    BusinessServicePresenter businessServicePresenter;
    /**
     * Comma-separated ids such as "3,7", read from preferences in setData.
     */
    String business_service;//用户签约的服务
    /**
     * Holds the id list to commit; it stays in memory and is only saved once submission succeeds.
     */
    String pending_business_service;//提交中的签约服务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_service);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initActionBar(this, "合作商承诺的服务");
        // Results come back through setData, showEmptyMsg or showErrorMsg, so the presenter must
        // already be injected by initCustomerActivityComponent.
        businessServicePresenter.getBusinessServiceList();
        animUtil = new AnimUtil();

        // Inflated once with no parent; every item click rebinds these three views instead of
        // building a new popup.
        layout = (LinearLayout) getLayoutInflater().inflate(R.layout.business_service_window_popup, null);
        tv_qianyue = (TextView) layout.findViewById(R.id.tv_qianyue);
        tv_title = (TextView) layout.findViewById(R.id.tv_title);
        tv_content = (TextView) layout.findViewById(R.id.tv_content);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The popup is a third of the display height, e.g. a 1920 px tall display gives a 640 px
        // popup.
        int height = wm.getDefaultDisplay().getHeight();
        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, height / 3);
        // A focusable popup takes key input, so back can close it while it shows.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Pairs with the toggleBright call in OnItemClick, so each open dims and each
                // dismiss restores brightness.
                toggleBright();
            }
        });

        // The no-data layout is attached as the list footer rather than swapped in for the list.
        nodataView = getLayoutInflater().inflate(R.layout.layout_list_nodata, null);
        adapter = new BusinessServiceAdapter(R.layout.activity_business_service_list_item, this);
        adapter.setFootView(nodataView);
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        adapter.setHeadClickListener(this);
        adapter.setFootClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //getColor(int, Theme) 需要 api 23 及以上
            recyclerView.addItemDecoration(new HFLineVerComDecoration(1, getResources().getColor(R.color.black_12, null)));
        }
        // Below API 23 the list is shown without the divider decoration.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the indicator; no data is requested.
                refreshLayout.refreshFinish();
            }
        });
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Dagger builds the component with this activity in the module and injects
        // businessServicePresenter.
        DaggerBusinessServiceComponent.builder()
                .aPPComponent(appcomponent)
                .businessServiceActivityModule(new BusinessServiceActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // The listener is cleared first so dismissing does not start the dim animation on a
            // window that is being destroyed.
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return businessServicePresenter;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.dialog.dismiss();
        // Error status, distinct from status 12 used for an empty list and 11 for a filled one.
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
    public void setData(ArrayList<BusinessService> _mBusinessServiceList) {
        mBusinessServiceList = _mBusinessServiceList;
        business_service = PrefUtils.getString(this, "business_service", "");
        if (business_service != null && !"".equals(business_service)) {
            // Example: a preference of "3,7" gives ids 3 and 7, and every service with either id
            // gets isSign true; a non-numeric entry makes Integer.parseInt throw
            // NumberFormatException.
            String[] businessServiceList = business_service.split(",");
            for (int i = 0; i < businessServiceList.length; i++) {
                for (int k = 0; k < mBusinessServiceList.size(); k++) {
                    if (Integer.parseInt(businessServiceList[i]) == mBusinessServiceList.get(k).id) {
                        mBusinessServiceList.get(k).isSign = true;
                    }
                }
            }
        }
        adapter.refreshDatas(_mBusinessServiceList);
        // An empty list gets status 12 and any other gets status 11.
        if (_mBusinessServiceList.size() == 0) {
            loadDataLayout.setStatus(12);
        } else {
            loadDataLayout.setStatus(11);
        }
    }

    @Override
    public void setBusinessService(ResponseState mResponseState) {
        // The null check keeps a repeated success callback from overwriting the saved list with
        // null.
        if (pending_business_service != null) {
            PrefUtils.setString(this, "business_service", pending_business_service);
            pending_business_service = null;
        }
        // Reloading runs setData again, which rereads the preference and flags the new id.
        businessServicePresenter.getBusinessServiceList();
        ToastUtils.dialog.dismiss();
        new CommomDialog(BusinessServiceActivity.this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();

    }

    @Override
    public void OnItemClick(View v, int adapterPosition) {
        // The tag carries the tapped service to the confirm button's click listener, which has no
        // position of its own.
        tv_qianyue.setTag(mBusinessServiceList.get(adapterPosition));
        tv_title.setText(mBusinessServiceList.get(adapterPosition).title);
        tv_content.setText(mBusinessServiceList.get(adapterPosition).content);
        // Signed services get the accent colour and a text saying the promise is already made; the
        // others get the blue confirm text.
        if (mBusinessServiceList.get(adapterPosition).isSign) {
            tv_qianyue.setText("当前服务已承诺");
            tv_qianyue.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            tv_qianyue.setText("确认提供这项服务承诺");
            tv_qianyue.setBackgroundColor(getResources().getColor(R.color.blue_03A9F4));
        }
        bottomWindow(v);
        toggleBright();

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
     * The window starts fully opaque and not dimmed, so the first toggle darkens it.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;
    AnimUtil animUtil;


    private void toggleBright() {
        //三个参数,依次为从哪个值开始变化,到哪个值结束变化,变化时长
        animUtil.setValueAnimator(0.5f, 1.0f, 350);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // With bright false, alpha = 1.5 - progress runs 1.0 to 0.5 (darkening); with
                // bright true it follows progress from 0.5 to 1.0 (brightening).
                bgAlpha = bright ? progress : (1.5f - progress);//三目运算,确定bgAlpha增长还是下降
                BusinessServiceActivity.this.backgroundAlpha(bgAlpha);//在此处应用bgAlpha的值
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
        // Sets the activity window's own alpha and enables FLAG_DIM_BEHIND each time.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 弹出底部窗口
     */
    void bottomWindow(View view) {
        // Nothing happens if the popup is already showing.
        if (popupWindow != null && popupWindow.isShowing()) {

        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Anchored at the bottom left, with a y offset equal to the negative of the tapped
            // view's on-screen y coordinate.
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
            // The listener is set again on each open and reads the current service from the tag
            // set in OnItemClick.
            tv_qianyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusinessService businessService = (BusinessService) v.getTag();
                    // Taps on an already signed service do nothing and leave the popup open.
                    if (!businessService.isSign) {
                        popupWindow.dismiss();
                        ToastUtils.showLoading("提交中", BusinessServiceActivity.this);
                        // Example: with no saved ids and id 5 the pending list is "5"; with "3,7"
                        // it becomes "3,7,5".
                        if("".equals(business_service)){
                            pending_business_service = businessService.id + "";
                        }else{
                            pending_business_service = business_service + "," + businessService.id;
                        }
                        // Only this id is sent; the preference is updated later in
                        // setBusinessService.
                        businessServicePresenter.setBusinessService(businessService.id);
                    }
                }
            });
        }
    }
}
