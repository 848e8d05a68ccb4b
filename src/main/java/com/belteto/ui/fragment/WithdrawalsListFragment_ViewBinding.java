/*
 * Binds and clears loadDataLayout, the one ButterKnife view of WithdrawalsListFragment, which that
 * fragment's Unbinder holds.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class WithdrawalsListFragment_ViewBinding implements Unbinder {
    private WithdrawalsListFragment target;

    @UiThread
    public WithdrawalsListFragment_ViewBinding(WithdrawalsListFragment target, View source) {
        this.target = target;
        // Throws if the inflated layout has no view with the loadDataLayout id.
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalsListFragment target = this.target;
        // A second unbind throws, because target is cleared after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadDataLayout = null;
    }
}
