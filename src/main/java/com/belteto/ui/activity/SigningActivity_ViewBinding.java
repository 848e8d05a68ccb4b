/*
 * Stores the required RecyclerView rv_list from a root view into SigningActivity's rvList field,
 * and clears it again on unbind. The one-argument constructor uses the window's decor view as that
 * root. There are no click listeners, so unbind only nulls the field, and a second unbind throws
 * IllegalStateException.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the agreement list of SigningActivity.
 */
public class SigningActivity_ViewBinding implements Unbinder {
  private SigningActivity target;

  @UiThread
  public SigningActivity_ViewBinding(SigningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigningActivity_ViewBinding(final SigningActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
