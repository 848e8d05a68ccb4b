/*
 * Binds BusinessFragment's views by id onto its fields and wires six clickable views to the
 * fragment's single onClick through debouncing listeners. The clicked views are also kept here so
 * unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.belteto.commonlibs.widget.BusinessGridView;
import com.ganxin.library.DataLayout;

/**
 * Binds the Mine tab's header, counts, grid and load-state layout, and sends the clicks of the
 * avatar, badge, login link, settings and the projects and orders blocks to onClick.
 */
public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private BusinessFragment target;

  /**
   * The six view fields exist only so unbind can clear their listeners; settings and the two
   * blocks have no field in the fragment.
   */
  private View userAvatarView;

  private View ivAuthenticationView;

  private View tvLoginView;

  private View ivSettingView;

  private View llMyProjectView;

  private View llMyOrderView;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    // castView fails with the field description if the view is not an ImageView.
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarView = view;
    // Repeated rapid clicks are filtered before the fragment's onClick runs, and the fragment
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication' and method 'onClick'");
    target.ivAuthentication = Utils.castView(view, R.id.iv_authentication, "field 'ivAuthentication'", ImageView.class);
    ivAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: bound to fields with no listener.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_certification, "field 'ivEnterpriseCertification'", ImageView.class);
    target.tvMyProjectCount = Utils.findRequiredViewAsType(source, R.id.tv_my_project_count, "field 'tvMyProjectCount'", TextView.class);
    target.tvMyOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count, "field 'tvMyOrderCount'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.gvBusiness = Utils.findRequiredViewAsType(source, R.id.gv_business, "field 'gvBusiness'", BusinessGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyOrderTips = Utils.findRequiredViewAsType(source, R.id.iv_my_order_tips, "field 'ivMyOrderTips'", ImageView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    // Click only: no fragment field is set for this view.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_project, "method 'onClick'");
    llMyProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onClick'");
    llMyOrderView = view;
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
    // Read into a local first because the field is nulled right after the check.
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references so it no longer holds the destroyed views.
    target.userAvatar = null;
    target.ivAuthentication = null;
    target.tvRealName = null;
    target.tvAccount = null;
    target.ivEnterpriseCertification = null;
    target.tvMyProjectCount = null;
    target.tvMyOrderCount = null;
    target.tvTodayMoney = null;
    target.gvBusiness = null;
    target.tvLogin = null;
    target.ivMyOrderTips = null;
    target.loadDataLayout = null;

    // Removing the listeners drops each view's reference back to the fragment.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    ivAuthenticationView.setOnClickListener(null);
    ivAuthenticationView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llMyProjectView.setOnClickListener(null);
    llMyProjectView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
  }
}
