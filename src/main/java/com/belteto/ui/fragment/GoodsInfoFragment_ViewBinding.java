/*
 * Connects GoodsInfoFragment's @BindView fields and its onClick method to views found under a
 * layout root, and undoes this in unbind. The constructor looks up each view by id and casts it to
 * the field's type. For the three clickable ids it also sets a listener that forwards to
 * target.onClick. Those three views are kept in fields so unbind can detach the listeners. unbind
 * clears the target first, so it can succeed only once.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belteto.R;
import com.belteto.commonlibs.widget.SlideDetailsLayout;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private GoodsInfoFragment target;

  private View view2131624571;

  private View view2131624572;

  private View view2131624548;

  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id isn't under source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'onClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    // Kept so unbind can remove this listener later.
    view2131624572 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. All three listeners call the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    target.vp_recommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vp_recommend'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "field 'll_pull_up' and method 'onClick'");
    target.ll_pull_up = Utils.castView(view, R.id.ll_pull_up, "field 'll_pull_up'", LinearLayout.class);
    view2131624571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_project_income = Utils.findRequiredViewAsType(source, R.id.tv_project_income, "field 'tv_project_income'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_big_price, "field 'tv_big_price' and method 'onClick'");
    target.tv_big_price = Utils.castView(view, R.id.tv_big_price, "field 'tv_big_price'", TextView.class);
    view2131624548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reference_price = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'tv_reference_price'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", LinearLayout.class);
    target.subsidy = Utils.findRequiredViewAsType(source, R.id.subsidy, "field 'subsidy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // A second unbind fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view tree be collected while the fragment itself lives
    // on.
    target.fab_up_slide = null;
    target.sv_switch = null;
    target.sv_goods_info = null;
    target.vp_recommend = null;
    target.ll_pull_up = null;
    target.tv_goods_title = null;
    target.tv_project_income = null;
    target.tv_big_price = null;
    target.tv_reference_price = null;
    target.gift = null;
    target.subsidy = null;

    // Each listener references target, so removing them stops the old views from keeping the
    // fragment reachable.
    view2131624571.setOnClickListener(null);
    view2131624571 = null;
    view2131624572.setOnClickListener(null);
    view2131624572 = null;
    view2131624548.setOnClickListener(null);
    view2131624548 = null;
  }
}
