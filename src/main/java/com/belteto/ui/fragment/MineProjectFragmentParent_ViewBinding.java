/*
 * Connects MineProjectFragmentParent's three view fields to the inflated layout. The constructor
 * finds each view by id and checks its type, failing if a view is missing or has the wrong class.
 * unbind nulls those fields and drops the target, so the fragment must not touch these views
 * afterwards.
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

public class MineProjectFragmentParent_ViewBinding implements Unbinder {
    private MineProjectFragmentParent target;

    @UiThread
    public MineProjectFragmentParent_ViewBinding(MineProjectFragmentParent target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_gridview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mDataGv = Utils.findRequiredViewAsType(source, R.id.lv_gridview_data, "field 'mDataGv'", ListView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineProjectFragmentParent target = this.target;
        // The target is cleared on the first call, so unbinding twice throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mDataGv = null;
        target.loadDataLayout = null;
    }
}
