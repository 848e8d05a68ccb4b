/*
 * Connects the three @BindView fields of MineAssessFragmentParent to views in an inflated layout
 * and clears them again. ButterKnife.bind in initViews creates this binding, and the returned
 * Unbinder is held until onDestroyView.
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

public class MineAssessFragmentParent_ViewBinding implements Unbinder {
  private MineAssessFragmentParent target;

  @UiThread
  public MineAssessFragmentParent_ViewBinding(MineAssessFragmentParent target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_gridview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mDataGv = Utils.findRequiredViewAsType(source, R.id.lv_gridview_data, "field 'mDataGv'", ListView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAssessFragmentParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.mRefreshLayout = null;
    target.mDataGv = null;
    target.loadDataLayout = null;
  }
}
