/*
 * Binds the DataLayout of a SearchProjectFragment. The constructor finds R.id.loadDataLayout in
 * the root view and assigns it to the fragment. unbind() nulls that field and this binding's
 * target.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class SearchProjectFragment_ViewBinding implements Unbinder {
  private SearchProjectFragment target;

  @UiThread
  public SearchProjectFragment_ViewBinding(SearchProjectFragment target, View source) {
    this.target = target;

    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProjectFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind() throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
  }
}
