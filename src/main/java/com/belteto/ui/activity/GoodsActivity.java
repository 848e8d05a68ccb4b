/*
 * Shows one project's detail page. A project arrives as JSON through the router, and only its id
 * is used at first, to ask the injected presenter for the full record. The presenter then calls
 * back the view methods below to fill the banner, prices, gift, merchant, comment and
 * recommendation sections. setProjectInfo is the pivot: it stores the loaded project, starts the
 * remaining loads by project and business id, and builds the gift popup and animator that later
 * clicks rely on. Tab underlines follow clicks, scroll position and the slide layout's open or
 * closed state, and the three popups dim the window through one shared alpha toggle.
 */
package com.belteto.ui.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ganxin.library.DataLayout;
import com.ralrorix.imagespickers.preview.MultiImgShowActivity;
import com.belteto.R;
import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.BusinessService;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ProjectContent;
import com.belteto.commonlibs.entity.ProjectExhibition;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.AnimUtil;
import com.belteto.commonlibs.utils.ImageUtils;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.commonlibs.widget.SlideDetailsLayout;
import com.belteto.commonlibs.widget.StarBar;
import com.belteto.commonlibs.widget.banner.RecyclerViewBannerBase;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerGoodsComponent;
import com.belteto.injector.module.GoodsActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.GoodsPresenter;
import com.belteto.mvp.view.GoodsView;
import com.belteto.ui.Utils.OpenPage;
import com.belteto.ui.adapters.BusinessAuthenticationPopupListAdapter;
import com.belteto.ui.adapters.BusinessServicePopupListAdapter;
import com.belteto.ui.adapters.GoopdsBusinessAuthenticationGridAdapter;
import com.belteto.ui.adapters.GoopdsBusinessServiceGridAdapter;
import com.belteto.ui.adapters.ItemRecommendAdapter;
import com.belteto.ui.fragment.GoodsInfoWebFragment;
import com.belteto.ui.popwindow.ShareBoard;
import com.belteto.ui.popwindow.ShareBoardlistener;
import com.belteto.ui.popwindow.SnsPlatform;
import com.belteto.ui.view.RecyclerViewBannerNormal;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with the router under the goods-info path, so callers must supply projectJson, which
 * onCreate parses before anything else runs. It implements the presenter's view callbacks and
 * listens to the slide layout, which switches between the summary scroll view and the detail
 * fragment.
 */
@SuppressLint("SetTextI18n")
@Route(path = "/activity/goodsinfo")
public class GoodsActivity extends BaseActivity implements GoodsView, SlideDetailsLayout.OnSlideDetailsListener {

    /**
     * Merchant service grid, filled and made visible only when setBusinessInfo receives a
     * non-empty service list; gridView2 is the matching authentication grid.
     */
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.gridView2)
    GridView gridView2;
    @BindView(R.id.ll_business_service)
    LinearLayout llBusinessService;
    @BindView(R.id.ll_business_agent)
    LinearLayout ll_business_agent;

    /**
     * Shown, and the add-user action hidden, by setMaterialData when the remaining material cannot
     * cover this project's requirement.
     */
    @BindView(R.id.tv_material_none)
    TextView tvMaterialNone;

    /**
     * Holds the router-supplied copy first, so onCreate has an id, and is then replaced by the
     * full project in setProjectInfo. Every click handler and the share callback read this field,
     * and onDestroy clears it.
     */
    private Project projectData;

    /**
     * Filled by initCustomerActivityComponent; onCreate calls it directly, so injection must have
     * happened by then.
     */
    @Inject
    GoodsPresenter goodsPresenter;

    /**
     * The same injected adapter instance is returned for every recommendation page holder in
     * setRecommendGoods.
     */
    @Inject
    ItemRecommendAdapter itemRecommendAdapter;

    /**
     * Filled by ARouter's inject call in onCreate and must parse to a Project with an id.
     */
    @Autowired(name = "projectJson")
    String projectJson;

    /**
     * Created in setProjectInfo and reused by every toggleBright call.
     */
    private AnimUtil animUtil;
    /**
     * Direction flag for toggleBright: false means the next run dims the window and true means it
     * brightens it; it is flipped only when an animation ends.
     */
    private boolean bright = false;
    /**
     * Chat account of the project owner, filled asynchronously by the lookup in setProjectInfo. It
     * stays null until that callback arrives, and the service click treats null as the merchant
     * having no online chat.
     */
    private UserInfo userInfo;
    private Boolean initClick = false;

    /**
     * Built lazily on the first share click and reused afterwards.
     */
    private ShareBoard mShareBoard;
    @BindView(R.id.vp_item_goods_img)
    RecyclerViewBannerNormal vpItemGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_reference_price)
    TextView tvReferencePrice;
    @BindView(R.id.tv_business_title)
    TextView tvBusinessTitle;
    @BindView(R.id.iv_comment_icon)
    ImageView ivCommentIcon;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.tv_assert)
    TextView tvAssert;
    @BindView(R.id.tv_add_user)
    TextView tvAddUser;
    @BindView(R.id.tv_business_type_tag)
    TextView tvBusinessTypeTag;
    @BindView(R.id.tv_ensure_money)
    TextView tvEnsureMoney;
    @BindView(R.id.tv_project_income)
    TextView tvProjectIncome;
    @BindView(R.id.subsidy)
    TextView subsidy;
    @BindView(R.id.gift)
    LinearLayout gift;
    @BindView(R.id.tv_big_price)
    TextView tvBigPrice;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_comment_info)
    LinearLayout llCommentInfo;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.ll_pull_up)
    LinearLayout llPullUp;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;
    @BindView(R.id.sv_goods_info)
    ScrollView svGoodsInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.see_gift)
    TextView seeGift;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    /**
     * Lives inside the inflated gift popup layout rather than the activity layout, so ButterKnife
     * cannot bind it; setProjectInfo looks it up.
     */
    private TextView tvConditions;

    @BindView(R.id.vp_recommend)
    ConvenientBanner vpRecommend;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fabUpSlide;
    @BindView(R.id.tv_yugu)
    TextView tv_yugu;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.ll_reference_price)
    LinearLayout llReferencePrice;
    @BindView(R.id.tv_business_project_count)
    TextView tvBusinessProjectCount;
    @BindView(R.id.tv_business_cover)
    ImageView tvBusinessCover;

    /**
     * Gift popup, created in setProjectInfo and shown from the gift click.
     */
    private PopupWindow popupWindow;

    /**
     * Alias of this activity, used for dialogs, toasts, image loads and intents; onDestroy clears
     * it.
     */
    private Context mContext;

    /**
     * Last window alpha applied by toggleBright, always between 0.5 and 1.
     */
    private float bgAlpha = 1f;

    /**
     * Scroll offset of the comment section inside svGoodsInfo's content, computed in jump.
     */
    private int initHeight = 0;

    /**
     * Service and authentication detail popups, built in setBusinessInfo only when the matching
     * list is non-empty.
     */
    private PopupWindow servicePopup;
    private PopupWindow servicePopup2;
    /**
     * Set by the back-to-top button so the next close callback leaves the tab underline alone;
     * onStatucChanged clears it after every close.
     */
    private boolean isRightButton = false;
    /**
     * Merchant's user id from setBusinessInfo, 0 until that callback arrives; the service click
     * compares it with the signed-in user's id.
     */
    private int businessUserId = 0;

    /**
     * Binds views, injects router extras, shows the initial status and asks the presenter for the
     * project; everything else waits for setProjectInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        // Views must be bound before loadDataLayout is used below, and the router injection must
        // run before projectJson is parsed.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mContext = this;
        // Status 10 is set here before any data arrives; setData later sets 11, and the error and
        // empty callbacks set 13 and 12.
        loadDataLayout.setStatus(10);
        // Only the id of this parsed project is used now, and the next line dereferences it
        // directly, so projectJson must hold a project object.
        projectData = JSON.parseObject(projectJson, Project.class);
        goodsPresenter.loadProjectInfo(projectData.id);
    }

    /**
     * Clears the background of all three tab labels; each highlight path calls this first, so
     * exactly one tab ends up underlined.
     */
    private void resetUnderLine() {
        tvTitle.setBackground(null);
        tvAssert.setBackground(null);
        tvGoodsInfo.setBackground(null);
    }

    /**
     * Scrolls the summary view to a section and underlines the given tab. The slide layout is
     * closed first, so the summary scroll view is the one showing when it scrolls.
     */
    private void jump(TextView tv, LinearLayout targer) {
        svSwitch.smoothClose(true);
        int[] location = new int[2];
        targer.getLocationInWindow(location);
        // initHeight is recomputed on each click that targets the comment section, as that
        // section's offset inside the scroll content. The comment tab scrolls to that offset and
        // any other target scrolls back to the top.
        if (targer==llComment) {
            int[] svLocation = new int[2];
            svGoodsInfo.getLocationInWindow(svLocation);
            // Converts the section's window position into a position inside the scroll content.
            // Example: section at window y 1400, scroll view top at y 200, already scrolled 300,
            // gives 1400 - 200 + 300 = 1500, the same value whatever the current scroll.
            initHeight = location[1] - svLocation[1] + svGoodsInfo.getScrollY();
            initClick = true;
        }
        if (targer == llComment) {
            svGoodsInfo.smoothScrollTo(0, initHeight);
        } else {
            svGoodsInfo.smoothScrollTo(0, 0);
        }
        // Width wraps the label and height fills the tab row, so the background drawable spans the
        // row's full height; the same params are used by every highlight path.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        resetUnderLine();
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(layoutParams);
        tv.setBackground(getResources().getDrawable(R.drawable.linearlayout_underline));
    }

    /**
     * Each time the window gains focus, a scroll listener is attached to the summary scroll view,
     * replacing the earlier one. View.setOnScrollChangeListener exists only from API 23, so on
     * older devices the underline does not follow scrolling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            int[] location = new int[2];
            llComment.getLocationInWindow(location);
            int i = location[1];

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                svGoodsInfo.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        // Any position other than the very top underlines the comment tab,
                        // tvAssert; only a scroll back to exactly 0 underlines the title tab.
                        if (scrollY != 0) {
                            final LinearLayout.LayoutParams layoutParams = new LinearLayout
                                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                                    .MATCH_PARENT);
                            resetUnderLine();
                            tvAssert.setGravity(Gravity.CENTER);
                            tvAssert.setLayoutParams(layoutParams);
                            tvAssert.setBackground(getResources().getDrawable(R.drawable.linearlayout_underline));
                        } else {
                            final LinearLayout.LayoutParams layoutParams = new LinearLayout
                                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                                    .MATCH_PARENT);
                            resetUnderLine();
                            tvTitle.setGravity(Gravity.CENTER);
                            tvTitle.setLayoutParams(layoutParams);
                            tvTitle.setBackground(getResources().getDrawable(R.drawable.linearlayout_underline));
                        }


                    }
                });
            }
        }
    }

    /**
     * Called by the slide layout when it finishes opening or closing the detail pane.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            fabUpSlide.show();
            jumpInfo();
        } else {
            fabUpSlide.hide();
            // A close triggered by the back-to-top button, with isRightButton set, leaves the
            // underline alone; any other close underlines tvAssert. The flag is cleared on every
            // close, so it covers one close only.
            if (!isRightButton) {
                final LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                resetUnderLine();
                tvAssert.setGravity(Gravity.CENTER);
                tvAssert.setLayoutParams(layoutParams);
                tvAssert.setBackground(getResources().getDrawable(R.drawable.linearlayout_underline));
            }
            isRightButton = false;
        }
    }


    /**
     * Builds the Dagger component from the app-wide component and a module holding this view, then
     * injects goodsPresenter and itemRecommendAdapter.
     */
    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerGoodsComponent
                .builder()
                .aPPComponent(appcomponent)
                .goodsActivityModule(new GoodsActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * One ButterKnife handler for all listed ids. Each branch either changes tabs locally or opens
     * another routed screen, passing either the whole current project as JSON or just one of its
     * ids.
     */
    @OnClick({R.id.ll_back, R.id.ll_title, R.id.ll_assert, R.id.ll_good_info, R.id.tv_sign_up, R.id.tv_more, R
            .id.ll_business_info, R.id.tv_add_user, R.id.tv_comment_count, R.id.share, R.id.tv_big_price, R.id
            .ll_line_service, R.id.see_gift, R.id.service, R.id.ll_business_project_count, R.id.ll_business_agent,
            R.id.ll_business_promise, R.id.fab_up_slide})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_title:
                jump(tvTitle, llTop);
                break;
            case R.id.ll_assert:
                jump(tvAssert, llComment);
                break;
            case R.id.ll_good_info:
                jumpInfo();
                break;
            case R.id.tv_sign_up:
                // Serializes the current projectData, which after setProjectInfo is the full
                // record, including the daili value that method may have rewritten.
                ARouter.getInstance().build("/activity/signup")
                        .withString("projectJson", JSON.toJSONString
                                (projectData))
                        .navigation();
                break;
            // All three ids open the merchant's project list, keyed by business_id.
            case R.id.tv_more:
            case R.id.ll_business_info:
            case R.id.ll_business_project_count:
                ARouter.getInstance().build("/activity/BusinessProjectList")
                        .withInt("business_id", projectData.business_id)
                        .navigation();
                break;
            case R.id.tv_add_user:
                ARouter.getInstance().build("/activity/AddGuest")
                        .withString("projectJson", JSON.toJSONString
                                (projectData))
                        .navigation();
                break;
            case R.id.tv_comment_count:
                ARouter.getInstance().build("/activity/goodscomment")
                        .withInt("projectId", projectData.id)
                        .navigation();
                break;
            // Sharing is allowed only when isshow equals 3; any other value shows an error toast
            // instead of the share board.
            case R.id.share:
                if (projectData.isshow == 3) {
                    showBroadView();
                } else {
                    ToastUtils.showError("\u5f53\u524d\u9879\u76ee\u4ec5\u81ea\u5df1\u80fd\u770b\uff0c\u6240\u4ee5\u4e0d\u80fd\u5206\u4eab", mContext);
                }
                break;
            case R.id.tv_big_price:
            case R.id.ll_line_service:
                platformService();
                break;
            // The gift popup opens and the dim animation starts; the popup's dismiss listener
            // calls toggleBright again to restore the window.
            case R.id.see_gift:
                bottomWindow(seeGift);
                toggleBright();
                break;
            case R.id.service:
                // Contacting the merchant needs isshow equal to 3 and a merchant user id different
                // from the signed-in user's id; businessUserId is 0 until setBusinessInfo runs.
                if (projectData.isshow == 3 && businessUserId!=goodsPresenter.getUserId(GoodsActivity.this)) {
                    // When no chat account was found for the owner and a user is signed in (stored
                    // id not 0), a confirm dialog offers to call the merchant's phone instead;
                    // otherwise the chat page opens with userInfo.
                    if (userInfo == null && PrefUtils.getUserId(mContext) != 0) {
                        new CommomDialog(mContext, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dial(projectData.business_phone);
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("\u63d0\u793a").setContent("\u5546\u5bb6\u6682\u672a\u5f00\u901a\u5728\u7ebf\u5ba2\u670d\uff0c\u662f\u5426\u7ed9\u5546\u5bb6[" + projectData
                                .business_name + "]\u62e8\u6253\u7535\u8bdd").setPositiveButton("\u786e\u5b9a")
                                .setNegativeButton("\u53d6\u6d88")
                                .show();
                    } else {
                        OpenPage.openChatPage(mContext, userInfo);
                    }
                } else {
                    ToastUtils.showError("\u5f53\u524d\u9879\u76ee\u4ec5\u81ea\u5df1\u80fd\u770b\uff0c\u4e0d\u80fd\u8054\u7cfb\u5546\u5bb6", mContext);
                }
                break;
            case R.id.ll_business_agent:
                ARouter.getInstance().build("/activity/businessagentinfo")
                        .withString("projectJson", JSON.toJSONString
                                (projectData))
                        .navigation();
                break;
            case R.id.ll_business_promise:
                ARouter.getInstance().build("/activity/businesspromiseinfo")
                        .withString("projectJson", JSON.toJSONString
                                (projectData))
                        .navigation();
                break;
            // Scrolls the summary view back to the top and closes the detail pane, then sets
            // isRightButton so the close callback keeps the current underline.
            case R.id.fab_up_slide:
                svGoodsInfo.smoothScrollTo(0, 0);
                svSwitch.smoothClose(true);
                isRightButton = true;
                break;
            // Reached only for an id that is not listed in the annotation.
            default:
                Log.w("GoodsActivity", "空");
        }
    }

    /**
     * Opens the detail pane and underlines the detail tab; used both by the tab click and by the
     * slide layout's open callback.
     */
    private void jumpInfo() {
        svSwitch.smoothOpen(true);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        resetUnderLine();
        tvGoodsInfo.setGravity(Gravity.CENTER);
        tvGoodsInfo.setLayoutParams(layoutParams);
        tvGoodsInfo.setBackground(getResources().getDrawable(R.drawable.linearlayout_underline));
    }

    /**
     * Animates the window alpha over 350 ms, with the direction chosen by bright. Each popup show
     * and each popup dismiss calls this once, so the dim and the restore alternate.
     */
    private void toggleBright() {
        animUtil.setValueAnimator(0.5f, 1f, 350);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // The animator runs progress from 0.5 to 1. While dimming, alpha = 1.5 - progress,
                // which goes from 1.0 to 0.5; while brightening, alpha = progress, which goes from
                // 0.5 to 1.0. Example: progress 0.7 gives 0.8 when dimming and 0.7 when
                // brightening.
                bgAlpha = bright ? progress : 1.5f - progress;
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // Flipping only at the end means a call made mid-animation still runs in the old
                // direction.
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Sets the alpha of the whole activity window through its layout attributes.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // The dim flag is added on every call; the shown code never clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Shows the gift popup anchored at the bottom-left of the window; the call is skipped while
     * the popup is already showing.
     */
    void bottomWindow(View view) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The y offset is the anchor's screen y negated; for example, an anchor at screen y
            // 900 gives -900.
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        }
    }

    /**
     * Dismisses any popup that is still showing before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        for (PopupWindow popup : new PopupWindow[]{popupWindow, servicePopup, servicePopup2}) {
            if (popup != null && popup.isShowing()) {
                // The dismiss listener is removed first, so dismissing here does not run
                // toggleBright on a window that is going away.
                popup.setOnDismissListener(null);
                popup.dismiss();
            }
        }
        super.onDestroy();
        this.mContext = null;
        this.projectData = null;
    }

    /**
     * Hands the injected presenter to the base class.
     */
    @Override
    protected BasePresenter getCurrentPresenter() {
        return goodsPresenter;
    }

    /**
     * No dialog is used; the DataLayout status set in onCreate stands in for loading.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {
    }

    /**
     * Switches the whole page to status 13; the message is not shown.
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
     * Puts the project content blocks into the detail pane as a web fragment. This is also where
     * the page leaves the initial status set in onCreate.
     */
    @Override
    public void setData(ArrayList<ProjectContent> mProjectContentList) {
        // The back-to-top button starts hidden; onStatucChanged shows it when the detail pane
        // opens.
        fabUpSlide.hide();
        // Of the two indicator drawables, the first marks the other pages and the second marks the
        // current page.
        vpRecommend.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable
                .shape_item_index_red});
        vpRecommend.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        GoodsInfoWebFragment goodsInfoWebFragment = GoodsInfoWebFragment.newInstance
                (mProjectContentList);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(goodsInfoWebFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the replace go through even if this callback arrives after
        // the activity saved its state; the transaction is then lost on restore.
        fragmentManager.beginTransaction().replace(R.id.fl_content, goodsInfoWebFragment)
                .commitAllowingStateLoss();
        loadDataLayout.setStatus(11);
    }


    /**
     * Builds the share board once, with one entry per platform the share SDK reports, and shows
     * it; later calls reuse the same board.
     */
    private void showBroadView() {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(this);
            List<String> platforms = JShareInterface.getPlatformList();
            // A null platform list leaves the board with no entries.
            if (platforms != null) {
                for (String temp : platforms) {
                    SnsPlatform snsPlatform = createSnsPlatform(temp);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /**
     * Maps a share SDK platform name to the board's label, icon resource and icon name. The
     * keyword is always the platform name itself, and the click listener receives it back as
     * platform. Unknown names get icon 0, an empty icon name and their raw name as the label.
     */
    public static SnsPlatform createSnsPlatform(String platformName) {
        int mIcon = 0;
        String mGrayIcon = "";
        String mKeyword = null;
        String mShowWord = platformName;
        if (platformName.equals(Wechat.Name)) {
            mIcon = R.drawable.jiguang_socialize_wechat;
            mGrayIcon = "jiguang_socialize_wechat";
            mKeyword = platformName;
            mShowWord = "\u5fae\u4fe1";
        } else if (platformName.equals(WechatMoments.Name)) {
            mIcon = R.drawable.jiguang_socialize_wxcircle;
            mGrayIcon = "jiguang_socialize_wxcircle";
            mKeyword = platformName;
            mShowWord = "\u670b\u53cb\u5708";
        } else if (platformName.equals(WechatFavorite.Name)) {
            mIcon = R.drawable.jiguang_socialize_wxfavorite;
            mGrayIcon = "jiguang_socialize_wxfavorite";
            mKeyword = platformName;
            mShowWord = "\u6536\u85cf";
        } else if (platformName.equals(QQ.Name)) {
            mIcon = R.drawable.jiguang_socialize_qq;
            mGrayIcon = "jiguang_socialize_qq";
            mKeyword = platformName;
            mShowWord = "QQ";
        } else if (platformName.equals(QZone.Name)) {
            mIcon = R.drawable.jiguang_socialize_qzone;
            mGrayIcon = "jiguang_socialize_qzone";
            mKeyword = platformName;
            mShowWord = "QQ\u7a7a\u95f4";
        } else {
            mIcon = 0;
            mGrayIcon = "";
            mKeyword = platformName;
            mShowWord = platformName;
        }
        return ShareBoard.createSnsPlatform(mShowWord, mKeyword, mIcon, mGrayIcon, 0);
    }

    /**
     * Builds web-page share params from the current project: its title, its description, a share
     * link carrying the project id, and the merchant's cover image under the server base. It then
     * hands them to the share SDK, with mShareListener reporting the outcome.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {

            ShareParams shareParams = new ShareParams();
            // 3: share as web page
            shareParams.setShareType(3);
            shareParams.setTitle(projectData.title);
            shareParams.setText(projectData.describe);
            shareParams.setUrl("http://crm.shop.example/index.php/Home/Share/index?type=1&project_id=" + projectData.id);
            shareParams.setImageUrl("https://crm.shop.example/" + projectData.business_mentou);

            JShareInterface.share(platform, shareParams, mShareListener);

        }
    };

    /**
     * All three outcomes show a toast through ToastUtils.showError; the error case appends the
     * throwable's message.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            ToastUtils.showError("分享成功", mContext);
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            ToastUtils.showError("分享失败" + error.getMessage(), mContext);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showError("取消分享", mContext);
        }
    };

    /**
     * Groups the recommended projects into pages of two with handleRecommendGoods and gives them
     * to the carousel.
     */
    @Override
    public void setRecommendGoods(ArrayList<Project> mProjectList) {
        List<List<Project>> handledData = handleRecommendGoods(mProjectList);

        // Manual swiping and looping are turned off only when there is exactly one page; with zero
        // or several pages they stay on.
        vpRecommend.setManualPageable(handledData.size() != 1);
        vpRecommend.setCanLoop(handledData.size() != 1);

        // The holder creator returns the same injected adapter instance for every page.
        vpRecommend.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return itemRecommendAdapter;
            }
        }, handledData);
    }

    /**
     * Turns banner records into full image URLs by putting the server base in front of each
     * image_src, makes the banner square, and opens a full-screen viewer at the tapped index.
     */
    @Override
    public void setLoopView(ArrayList<ProjectBanner> mProjectBannerList) {
        final ArrayList<String> imgUrls = new ArrayList<>();
        // A null list leaves the banner untouched; an empty list still sizes the banner and passes
        // it an empty URL list.
        if (mProjectBannerList != null) {
            for (int i = 0; i < mProjectBannerList.size(); i++) {
                imgUrls.add("https://crm.shop.example/" + mProjectBannerList.get(i).image_src);
            }
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Setting the height equal to the screen width makes the banner square; for example,
            // 1080 px wide gives 1080 px tall.
            int width = size.x;
            ViewGroup.LayoutParams para1 = vpItemGoodsImg.getLayoutParams();
            para1.height = width;
            vpItemGoodsImg.setLayoutParams(para1);
            vpItemGoodsImg.initBannerImageView(imgUrls, new RecyclerViewBannerBase.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The viewer receives the whole URL list under "photos" and the tapped index
                    // under "position".
                    Intent intent = new Intent(mContext, MultiImgShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photos", imgUrls);
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void setExhibition(ArrayList<ProjectExhibition> mProjectExhibitionList) {

    }

    /**
     * Fills the merchant card, then builds the service and authentication grids, each with a popup
     * that lists every entry.
     */
    @Override
    public void setBusinessInfo(Business mBusinessInfo) {
        // Stored first, so the service click's self-contact check has the merchant's id once this
        // callback has run.
        businessUserId = mBusinessInfo.user_id;
        ImageUtils.load(mContext, Uri.parse("https://crm.shop.example/" + mBusinessInfo.mentou), tvBusinessCover, 200, 200);
        tvBusinessTitle.setText(mBusinessInfo.title);
        tvBusinessProjectCount.setText("\u4ed6\u7684\u9879\u76ee " + mBusinessInfo.project_count + " \u4e2a");
        // Type 0 shows one label and any other value shows the other.
        if (mBusinessInfo.type == 0) {
            tvBusinessTypeTag.setText("\u4f01\u4e1a");
        } else {
            tvBusinessTypeTag.setText("\u4e2a\u4eba");
        }
        // The deposit threshold is radix when that is positive, otherwise ensure_radix. The
        // deposit line shows that threshold only when ensure_money reaches it; otherwise it is
        // hidden but keeps its space. Example: radix 0, ensure_radix 500 and ensure_money 600 show
        // 500, while ensure_money 400 hides the line.
        if (mBusinessInfo.radix > 0) {
            if (mBusinessInfo.ensure_money >= mBusinessInfo.radix) {
                tvEnsureMoney.setText("\u5df2\u7f34\u7eb3\u521b\u5ba2\u5229\u6da6\u4fdd\u8bc1\u91d1" + mBusinessInfo.radix + "\u5143");
            } else {
                tvEnsureMoney.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mBusinessInfo.ensure_money >= mBusinessInfo.ensure_radix) {
                tvEnsureMoney.setText("\u5df2\u7f34\u7eb3\u521b\u5ba2\u5229\u6da6\u4fdd\u8bc1\u91d1" + mBusinessInfo.ensure_radix + "\u5143");
            } else {
                tvEnsureMoney.setVisibility(View.INVISIBLE);
            }
        }

        // A null or empty service list hides the whole service section with GONE.
        if (mBusinessInfo.business_service != null && mBusinessInfo.business_service.size() > 0) {
            llBusinessService.setVisibility(View.VISIBLE);
            final ArrayList<BusinessService> businessServiceArrayList = mBusinessInfo.business_service;
            gridView.setNumColumns(5);//每行5个item
            gridView.setAdapter(new GoopdsBusinessServiceGridAdapter(this, businessServiceArrayList, R.layout.item_gridview_goods_business_service));
            // Any cell opens the same popup listing all services; the tapped position is not used.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toggleBright();
                    if (servicePopup == null || !servicePopup.isShowing()) {
                        int[] location = new int[2];
                        gridView.getLocationOnScreen(location);
                        servicePopup.showAtLocation(gridView, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
                    }
                }
            });

            // The popup is built in this same method, after the listener but before any tap can be
            // handled on the main thread, so the listener finds servicePopup already assigned.
            LinearLayout dialogServiceLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_service, null);
            ListView lvContent = (ListView) dialogServiceLayout.findViewById(R.id.lv_content);
            TextView tvClose = (TextView) dialogServiceLayout.findViewById(R.id.tv_close);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    servicePopup.dismiss();
                }
            });
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight();
            // The height is two thirds of the display height; for 1920 px that is 1920 - 640 =
            // 1280 px.
            servicePopup = new PopupWindow(dialogServiceLayout, ViewGroup.LayoutParams.MATCH_PARENT, height - height / 3);
            BusinessServicePopupListAdapter businessServicePopupListAdapter = new BusinessServicePopupListAdapter(this);
            lvContent.setAdapter(businessServicePopupListAdapter);
            businessServicePopupListAdapter.setListItems(businessServiceArrayList);
            servicePopup.setFocusable(true);
            // Focusable together with a non-null background is the usual way to make the popup
            // close on an outside tap or the back key.
            servicePopup.setBackgroundDrawable(new BitmapDrawable());
            servicePopup.setAnimationStyle(R.style.Popupwindow);
            // Every dismiss, whether from the close text, an outside tap or the back key, runs
            // toggleBright once to undo the dim started by the tap.
            servicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleBright();
                }
            });
        } else {
            llBusinessService.setVisibility(View.GONE);
        }

        // Mirrors the service grid with its own popup. Unlike the service section, a null or empty
        // list leaves this section's visibility as it was.
        if (mBusinessInfo.authentication_list != null && mBusinessInfo.authentication_list.size() > 0) {
            final ArrayList<Authentication> authenticationArrayList = mBusinessInfo.authentication_list;
            gridView2.setNumColumns(5);//每行5个item
            gridView2.setAdapter(new GoopdsBusinessAuthenticationGridAdapter(this, authenticationArrayList, R.layout
                    .item_gridview_goods_business_authentication));
            gridView2.setOnItemClickListener(new AdapterView
                    .OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toggleBright();
                    if (servicePopup2 == null || !servicePopup2.isShowing()) {
                        int[] location = new int[2];
                        gridView2.getLocationOnScreen(location);
                        servicePopup2.showAtLocation(gridView2, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
                    }
                }
            });

            LinearLayout dialogAuthenticationLayout = (LinearLayout) getLayoutInflater().inflate(R.layout
                    .dialog_authentication, null);
            ListView lvContent = (ListView) dialogAuthenticationLayout.findViewById(R.id.lv_content);
            TextView tvClose2 = (TextView) dialogAuthenticationLayout.findViewById(R.id.tv_close);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight();
            servicePopup2 = new PopupWindow(dialogAuthenticationLayout, ViewGroup.LayoutParams.MATCH_PARENT, height -
                    height / 3);
            BusinessAuthenticationPopupListAdapter authenticationPopupListAdapter = new
                    BusinessAuthenticationPopupListAdapter(this);
            lvContent.setAdapter(authenticationPopupListAdapter);
            authenticationPopupListAdapter.setListItems(authenticationArrayList);
            servicePopup2.setFocusable(true);
            servicePopup2.setBackgroundDrawable(new BitmapDrawable());
            servicePopup2.setAnimationStyle(R.style.Popupwindow);
            servicePopup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleBright();
                }
            });
            tvClose2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    servicePopup2.dismiss();
                }
            });
        }
    }

    /**
     * Shows the comment count and a preview of the first comment only; a null list changes
     * nothing.
     */
    @Override
    public void setCommentData(ArrayList<ProjectComment> mProjectProjectCommentList) {
        if (mProjectProjectCommentList != null) {
            tvCommentCount.setText("\u67e5\u770b" + mProjectProjectCommentList.size() + "\u6761\u8bc4\u8bba");
            if (mProjectProjectCommentList.size() > 0) {
                // Masks the commenter's name by keeping its first character, adding one asterisk
                // for a two-character name and two asterisks otherwise. Example: a three-character
                // name becomes its first character followed by two asterisks.
                String sub = mProjectProjectCommentList.get(0).real_name.substring(0, 1);
                if (mProjectProjectCommentList.get(0).real_name.length() == 2) {
                    tvCommentTitle.setText(sub + "*");
                } else {
                    tvCommentTitle.setText(sub + "**");
                }

                // The rating arrives as text and must parse as a float.
                starBar.setStarMark(Float.parseFloat(mProjectProjectCommentList.get(0).star));
                tvCommentContent.setText(mProjectProjectCommentList.get(0).content);

                ImageUtils.load(mContext, Uri.parse("https://crm.shop.example/" + mProjectProjectCommentList.get(0)
                        .admin_face), ivCommentIcon, 200, 200);
            } else {
                // With no comments the preview is hidden, while the count line above still reads
                // zero.
                llCommentInfo.setVisibility(View.GONE);
                tvCommentContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the add-user action and shows the shortage note when the remaining material is short
     * of this project's requirement. With whole numbers the test means surplus < material_number:
     * surplus 3 and material_number 5 give -2, so the action is hidden; surplus 5 gives 0, so it
     * stays.
     */
    @Override
    public void setMaterialData(Material materialData) {
        if (materialData.surplus - projectData.material_number <= -1) {
            tvMaterialNone.setVisibility(View.VISIBLE);
            tvAddUser.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the loaded project, starts the remaining loads, wires the slide listener, creates the
     * animator and gift popup, looks up the owner's chat account, and fills the title and price
     * text.
     */
    @Override
    public void setProjectInfo(Project project) {
        this.projectData = project;
        // Four requests use the project id and two use the business id; each result arrives on its
        // own view callback.
        goodsPresenter.loadProjectContent(projectData.id);
        goodsPresenter.loadProjectMaterial(projectData.id);
        goodsPresenter.loadProjectBanner(projectData.id);
        goodsPresenter.loadProjectComment(projectData.id);
        goodsPresenter.loadProjectRecommendList(projectData.business_id);
        goodsPresenter.byBusinessIdGetInfo(projectData.business_id);
        svSwitch.setOnSlideDetailsListener(this);
        // The animator and gift popup exist only from here on, so toggleBright and the gift click
        // depend on this callback having run.
        animUtil = new AnimUtil();
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_gift, null);
        TextView tvSubsidy = (TextView) layout.findViewById(R.id.subsidy);
        tvConditions = (TextView) layout.findViewById(R.id.conditions);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        // The chat user name is the owner's user_id followed by Constant.JIGUANG_USER_PREFIX. The
        // result is stored when the callback fires, whatever the response code.
        JMessageClient.getUserInfo(projectData.user_id + Constant.JIGUANG_USER_PREFIX, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String message, UserInfo userInfo) {
                GoodsActivity.this.userInfo = userInfo;
            }
        });
        ll_business_agent.setVisibility(View.VISIBLE);
        // The project's own gift (gift == 1) takes precedence, and the merchant's gift fields are
        // used only when the project has none. With neither, the gift row keeps its layout
        // visibility.
        if (projectData.gift == 1) {
            gift.setVisibility(View.VISIBLE);
            subsidy.setText(projectData.subsidy);
            tvSubsidy.setText(projectData.subsidy);
            tvConditions.setText(projectData.conditions);
        } else {
            if (projectData.business_gift == 1) {
                gift.setVisibility(View.VISIBLE);
                subsidy.setText(projectData.business_subsidy);
                tvSubsidy.setText(projectData.business_subsidy);
                tvConditions.setText(projectData.business_conditions);
            }
        }
        tvGoodsTitle.setText(projectData.title);
        DecimalFormat fnum = new DecimalFormat("##0.00");
        // An empty, null or zero daili is replaced by income, so the reference line falls back to
        // the income rate. The null test comes before parseFloat, so a null never reaches it. The
        // change is written into projectData, which later clicks serialize.
        if ("".equals(projectData.daili) || projectData.daili == null || Float.parseFloat(projectData.daili) == 0) {
            projectData.daili = projectData.income;
        }
        // Each line is the rate, a fixed label and, when the rate is present, the amount in
        // two-decimal form with a unit suffix. Example: daili "12" and reference_price 2500 give
        // 12 / 100 * 2500 = 300, formatted as "300.00"; "##0.00" turns 0.5 into "0.50".
        String referencePrice = projectData.daili + "% 左右 ";
        String income = projectData.income + "% 左右 ";
        if (!"".equals(projectData.daili) && projectData.daili != null) {
            referencePrice = referencePrice + fnum.format(Float.parseFloat(projectData.daili) / 100 * projectData
                    .reference_price) + "元";
        }
        if (!"".equals(projectData.income) && projectData.income != null) {
            income = income + fnum.format(Float.parseFloat(projectData.income) / 100 * projectData.reference_price) +
                    "元";
        }

        tvReferencePrice.setText(referencePrice);
        // When material_flag is 1, the material quantity text replaces the income figure, the
        // reference price is hidden but keeps its space, and the estimate line is removed.
        if (projectData.material_flag == 1) {
            llReferencePrice.setVisibility(View.INVISIBLE);
            tvProjectIncome.setText(projectData.material_number + projectData.material_unit + projectData
                    .material_title);
            tv_yugu.setVisibility(View.GONE);
        } else {
            llReferencePrice.setVisibility(View.VISIBLE);
            tvProjectIncome.setText(income);
            tv_yugu.setVisibility(View.VISIBLE);
            tv_yugu.setText("\u5b8c\u6210\u4e00\u7b14\u4ea4\u6613\u9884\u4f30\u8425\u4e1a\u989d\u5927\u6982 " + projectData.reference_price + "\u5143");
        }
    }

    /**
     * Splits the list into consecutive pairs; an odd count leaves the last page with one item, and
     * an empty list gives no pages. The list must not be null. Example with 5 items: length is 3
     * and the pages are [0,1], [2,3], [4].
     */
    public static List<List<Project>> handleRecommendGoods(List<Project> data) {
        List<List<Project>> handleData = new ArrayList<>();
        int length = data.size() / 2;
        if (data.size() % 2 != 0) {
            length = data.size() / 2 + 1;
        }
        for (int i = 0; i < length; i++) {
            List<Project> recommendGoods = new ArrayList<>();
            // The bound is recomputed on each pass. On the last page of 5 items (i = 2): at j = 0,
            // index 4 is not 5, so the bound is 2 and item 4 is added; at j = 1, index 5 equals
            // the size, so the bound drops to 1 and the loop ends.
            for (int j = 0; j < ((i * 2 + j) == data.size() ? 1 : 2); j++) {
                recommendGoods.add(data.get(i * 2 + j));
            }
            handleData.add(recommendGoods);
        }
        return handleData;
    }
}
