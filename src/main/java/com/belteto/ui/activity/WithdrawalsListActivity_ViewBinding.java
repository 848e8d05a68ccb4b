/*
 * ButterKnife binding that looks up the view-pager view with id viewPager and assigns it to
 * WithdrawalsListActivity.mDataLv. It clears that field in unbind(), which may run only once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.belteto.R;

public class WithdrawalsListActivity_ViewBinding implements Unbinder {
  private WithdrawalsListActivity target;

  @UiThread
  public WithdrawalsListActivity_ViewBinding(WithdrawalsListActivity target) {
    // Looks up the view in the activity window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsListActivity_ViewBinding(WithdrawalsListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no viewPager view, or if that view is not a BGAViewPager.
    target.mDataLv = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mDataLv'", BGAViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataLv = null;
  }
}
