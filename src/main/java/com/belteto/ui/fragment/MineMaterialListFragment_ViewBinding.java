/*
 * Binds only loadDataLayout of MineMaterialListFragment from an inflated view and clears it on
 * unbind. The refresh layout and list are looked up by hand in initViews, so this binding does not
 * touch them.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class MineMaterialListFragment_ViewBinding implements Unbinder {
  private MineMaterialListFragment target;

  @UiThread
  public MineMaterialListFragment_ViewBinding(MineMaterialListFragment target, View source) {
    this.target = target;

    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMaterialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.loadDataLayout = null;
  }
}
