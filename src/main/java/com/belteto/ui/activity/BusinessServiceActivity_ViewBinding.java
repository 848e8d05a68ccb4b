/*
 * Looks up three required views in the activity's window and stores them in
 * BusinessServiceActivity's fields, then nulls those fields again on unbind; each binding object
 * can be unbound once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteto.R;
import com.ganxin.library.DataLayout;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;

/**
 * Binds the service list, its refresh layout and the load-state layout of BusinessServiceActivity.
 */
public class BusinessServiceActivity_ViewBinding implements Unbinder {
  private BusinessServiceActivity target;

  @UiThread
  public BusinessServiceActivity_ViewBinding(BusinessServiceActivity target) {
    // The decor view is the search root, so these ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessServiceActivity_ViewBinding(final BusinessServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", NestedRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessServiceActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadDataLayout = null;
  }
}
