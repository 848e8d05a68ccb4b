/*
 * Connects a GoodsActivity to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in a field of the activity. It also attaches a debouncing
 * click listener to 18 of those views, and each listener forwards every click to the activity's
 * single onClick method. The views that carry listeners are also kept in this binder's own fields,
 * because unbind needs them to detach those listeners. unbind reverses the binding and must run at
 * most once: it nulls the 40 view fields on the activity, removes each listener and drops the
 * binder's own references, so neither side keeps the other's views alive.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.widget.SlideDetailsLayout;
import com.belteto.commonlibs.widget.StarBar;
import com.belteto.ui.view.RecyclerViewBannerNormal;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how unbind detects a second
   * call.
   */
  private GoodsActivity target;

  /**
   * These hold the views that received a click listener, kept only so unbind can set each listener
   * back to null; six of them are also activity fields and twelve are bound for clicks only, but
   * they are treated alike here.
   */
  private View view2131624572;

  private View view2131624550;

  private View view2131624548;

  private View view2131624537;

  private View view2131624347;

  private View view2131624553;

  private View view2131624144;

  private View view2131624545;

  private View view2131624552;

  private View view2131624339;

  private View view2131624345;

  private View view2131624342;

  private View view2131624567;

  private View view2131624340;

  private View view2131624561;

  private View view2131624551;

  private View view2131624344;

  private View view2131624554;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Delegates to the two-argument constructor, so both entry points bind exactly the same views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both an activity field and a listener.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // description string names, in that error, the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onClick'");
    // castView checks the found view against FloatingActionButton, so a layout that gives this id
    // to another widget type fails here instead of at first use.
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    // Kept for unbind; without it the listener set below could not be removed later.
    view2131624572 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once; the anonymous class captures target, so this view
    // holds the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this file calls the same onClick, so GoodsActivity must tell the 18
        // sources apart from p0 alone.
        target.onClick(p0);
      }
    });
    // Fields that need no listener use findRequiredViewAsType, which looks up and type-checks in
    // one call and keeps no extra reference in this binder.
    target.llTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'llTitleRoot'", LinearLayout.class);
    target.tvBusinessCover = Utils.findRequiredViewAsType(source, R.id.tv_business_cover, "field 'tvBusinessCover'", ImageView.class);
    target.tvBusinessTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_title, "field 'tvBusinessTitle'", TextView.class);
    target.tvBusinessProjectCount = Utils.findRequiredViewAsType(source, R.id.tv_business_project_count, "field 'tvBusinessProjectCount'", TextView.class);
    // seeGift, tvBigPrice, tvCommentCount, tvAddUser and ll_business_agent repeat the same four
    // steps as fabUpSlide: find, cast into the activity field, keep in a binder field, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.see_gift, "field 'seeGift' and method 'onClick'");
    target.seeGift = Utils.castView(view, R.id.see_gift, "field 'seeGift'", TextView.class);
    view2131624550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", ScrollView.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vpRecommend'", ConvenientBanner.class);
    target.llPullUp = Utils.findRequiredViewAsType(source, R.id.ll_pull_up, "field 'llPullUp'", LinearLayout.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvProjectIncome = Utils.findRequiredViewAsType(source, R.id.tv_project_income, "field 'tvProjectIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_big_price, "field 'tvBigPrice' and method 'onClick'");
    target.tvBigPrice = Utils.castView(view, R.id.tv_big_price, "field 'tvBigPrice'", TextView.class);
    view2131624548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'tvReferencePrice'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", LinearLayout.class);
    target.subsidy = Utils.findRequiredViewAsType(source, R.id.subsidy, "field 'subsidy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onClick'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view2131624537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'ivCommentIcon'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    target.llCommentInfo = Utils.findRequiredViewAsType(source, R.id.ll_comment_info, "field 'llCommentInfo'", LinearLayout.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.tvEnsureMoney = Utils.findRequiredViewAsType(source, R.id.tv_ensure_money, "field 'tvEnsureMoney'", TextView.class);
    target.tvBusinessTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_business_type_tag, "field 'tvBusinessTypeTag'", TextView.class);
    target.llBusinessService = Utils.findRequiredViewAsType(source, R.id.ll_business_service, "field 'llBusinessService'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAssert = Utils.findRequiredViewAsType(source, R.id.tv_assert, "field 'tvAssert'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.llReferencePrice = Utils.findRequiredViewAsType(source, R.id.ll_reference_price, "field 'llReferencePrice'", LinearLayout.class);
    target.tvMaterialNone = Utils.findRequiredViewAsType(source, R.id.tv_material_none, "field 'tvMaterialNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_user, "field 'tvAddUser' and method 'onClick'");
    target.tvAddUser = Utils.castView(view, R.id.tv_add_user, "field 'tvAddUser'", TextView.class);
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yugu = Utils.findRequiredViewAsType(source, R.id.tv_yugu, "field 'tv_yugu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_agent, "field 'll_business_agent' and method 'onClick'");
    target.ll_business_agent = Utils.castView(view, R.id.ll_business_agent, "field 'll_business_agent'", LinearLayout.class);
    view2131624553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.vp_item_goods_img, "field 'vpItemGoodsImg'", RecyclerViewBannerNormal.class);
    // From here on the views are bound for clicks only: no activity field receives them, so the
    // binder field is the only reference kept, and the activity sees them only as the p0 passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131624144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131624545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onClick'");
    view2131624552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    view2131624339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_info, "method 'onClick'");
    view2131624342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_project_count, "method 'onClick'");
    view2131624567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assert, "method 'onClick'");
    view2131624340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_info, "method 'onClick'");
    view2131624561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_service, "method 'onClick'");
    view2131624551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onClick'");
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener bound; unbind releases all 18 in the same order they were bound here.
    view = Utils.findRequiredView(source, R.id.ll_business_promise, "method 'onClick'");
    view2131624554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field itself is
    // nulled.
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so even if a later step throws, a repeated unbind still fails
    // fast instead of clearing twice.
    this.target = null;

    // Clearing the activity's 40 view fields stops it from referencing views of a layout it no
    // longer uses; any later access to these fields in the activity sees null.
    target.fabUpSlide = null;
    target.llTitleRoot = null;
    target.tvBusinessCover = null;
    target.tvBusinessTitle = null;
    target.tvBusinessProjectCount = null;
    target.seeGift = null;
    target.llComment = null;
    target.llTop = null;
    target.svSwitch = null;
    target.svGoodsInfo = null;
    target.vpRecommend = null;
    target.llPullUp = null;
    target.tvGoodsTitle = null;
    target.tvProjectIncome = null;
    target.tvBigPrice = null;
    target.tvReferencePrice = null;
    target.gift = null;
    target.subsidy = null;
    target.tvCommentCount = null;
    target.tvCommentContent = null;
    target.tvCommentTitle = null;
    target.ivCommentIcon = null;
    target.llRecommend = null;
    target.loadDataLayout = null;
    target.llCommentInfo = null;
    target.starBar = null;
    target.tvEnsureMoney = null;
    target.tvBusinessTypeTag = null;
    target.llBusinessService = null;
    target.gridView = null;
    target.gridView2 = null;
    target.tvTitle = null;
    target.tvAssert = null;
    target.tvGoodsInfo = null;
    target.llReferencePrice = null;
    target.tvMaterialNone = null;
    target.tvAddUser = null;
    target.tv_yugu = null;
    target.ll_business_agent = null;
    target.vpItemGoodsImg = null;

    // Each listener is detached before its field is cleared, since the field is the only handle on
    // listener-only views; setting the listener to null also releases the captured target.
    view2131624572.setOnClickListener(null);
    // Dropping the binder's own reference means a retained binder no longer keeps the view alive.
    view2131624572 = null;
    view2131624550.setOnClickListener(null);
    view2131624550 = null;
    view2131624548.setOnClickListener(null);
    view2131624548 = null;
    view2131624537.setOnClickListener(null);
    view2131624537 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624553.setOnClickListener(null);
    view2131624553 = null;
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
    view2131624545.setOnClickListener(null);
    view2131624545 = null;
    view2131624552.setOnClickListener(null);
    view2131624552 = null;
    view2131624339.setOnClickListener(null);
    view2131624339 = null;
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624567.setOnClickListener(null);
    view2131624567 = null;
    view2131624340.setOnClickListener(null);
    view2131624340 = null;
    view2131624561.setOnClickListener(null);
    view2131624561 = null;
    view2131624551.setOnClickListener(null);
    view2131624551 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624554.setOnClickListener(null);
    view2131624554 = null;
  }
}
