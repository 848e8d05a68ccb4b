/*
 * Binds HomeFragment's pager, tab strip, app bar and header views by id onto its fields, and wires
 * four clickable views to the fragment's single onClick through debouncing listeners. The clicked
 * views are kept so unbind can detach their listeners. unbind also nulls the six fields and may
 * run only once.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds HomeFragment's header and pager, and sends the clicks of the search bar, login link,
 * message icon and city to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can clear the listeners; the search bar has no fragment field.
   */
  private View tvAddressView;

  private View ivMessageView;

  private View tvLoginView;

  private View llSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its description if the id is missing from the layout or the view has
    // another type.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_pager1, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Bound both as a field and as a click source for the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click only: no fragment field is set for the search bar.
    view = Utils.findRequiredView(source, R.id.ll_search_view, "method 'onClick'");
    llSearchView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references to its destroyed views.
    target.vpContent = null;
    target.tabLayout = null;
    target.appbar = null;
    target.tvAddress = null;
    target.ivMessage = null;
    target.tvLogin = null;

    // Removing the listeners drops each view's reference back to the fragment.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
