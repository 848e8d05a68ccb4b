/*
 * Wires the help screen's list and refresh layout into the activity's fields. It also routes the
 * online service, phone and feedback rows to one onclick method, which must tell them apart by
 * view id. Each row is kept in a private field only so unbind can remove its listener. unbind then
 * nulls everything and throws if it is called again.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.igeek.hfrecyleviewlib.NestedRefreshLayout;

/**
 * Binds the FAQ list and its refresh layout, and sends the online service, phone and feedback
 * rows to onclick.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View llLineBusinessView;

  private View llLinePhoneView;

  private View llFeedBackView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", NestedRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_line_business, "method 'onclick'");
    llLineBusinessView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_phone, "method 'onclick'");
    llLinePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onclick'");
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the rows stop holding the
    // activity after unbind.
    llLineBusinessView.setOnClickListener(null);
    llLineBusinessView = null;
    llLinePhoneView.setOnClickListener(null);
    llLinePhoneView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
  }
}
