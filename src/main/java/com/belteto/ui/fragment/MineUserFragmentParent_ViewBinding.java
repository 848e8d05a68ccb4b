/*
 * The ButterKnife view binding for MineUserFragmentParent. The constructor looks up the three
 * views by id in the inflated root and assigns them to the fragment's fields; unbind nulls those
 * fields and clears target, so a second unbind throws IllegalStateException.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class MineUserFragmentParent_ViewBinding implements Unbinder {
  private MineUserFragmentParent target;

  @UiThread
  public MineUserFragmentParent_ViewBinding(MineUserFragmentParent target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_gridview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mDataGv = Utils.findRequiredViewAsType(source, R.id.lv_gridview_data, "field 'mDataGv'", ListView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineUserFragmentParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mDataGv = null;
    target.loadDataLayout = null;
  }
}
