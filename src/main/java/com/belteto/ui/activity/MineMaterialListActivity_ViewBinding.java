/*
 * Connects MineMaterialListActivity's mDataLv field to the layout's viewPager view, and clears it
 * again on unbind.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.belteto.R;

public class MineMaterialListActivity_ViewBinding implements Unbinder {
  private MineMaterialListActivity target;

  @UiThread
  public MineMaterialListActivity_ViewBinding(MineMaterialListActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMaterialListActivity_ViewBinding(MineMaterialListActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a BGAViewPager.
    target.mDataLv = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mDataLv'", BGAViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMaterialListActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataLv = null;
  }
}
