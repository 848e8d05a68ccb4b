/*
 * Binds the DataLayout view of a SearchBusinessFragment. The constructor looks up
 * R.id.loadDataLayout in the fragment's root view and stores it in the fragment's field. unbind()
 * clears that field and drops this object's reference to the fragment.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class SearchBusinessFragment_ViewBinding implements Unbinder {
  private SearchBusinessFragment target;

  @UiThread
  public SearchBusinessFragment_ViewBinding(SearchBusinessFragment target, View source) {
    this.target = target;

    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusinessFragment target = this.target;
    // Clearing target first makes unbind() single-use: a second call finds it null and throws
    // instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadDataLayout = null;
  }
}
