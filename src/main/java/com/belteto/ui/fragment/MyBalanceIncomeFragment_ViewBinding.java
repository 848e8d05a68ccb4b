/*
 * Binds the loadDataLayout field of a MyBalanceIncomeFragment to the view with that id under the
 * given root, and clears it on unbind.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class MyBalanceIncomeFragment_ViewBinding implements Unbinder {
  private MyBalanceIncomeFragment target;

  @UiThread
  public MyBalanceIncomeFragment_ViewBinding(MyBalanceIncomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a DataLayout, naming the field
    // in its message.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceIncomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
  }
}
