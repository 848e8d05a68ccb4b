/*
 * Binds TrainFragment's views. The constructor assigns the GridView found at R.id.gv_channel and
 * routes clicks on R.id.bt_submit to saveData. unbind() nulls the grid field, removes the click
 * listener and forgets the button and the target.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  /**
   * The button is kept here so that unbind() can detach its listener later.
   */
  private View btSubmit;

  @UiThread
  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_channel, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'saveData'");
    btSubmit = view;
    // The debouncing listener filters out rapid repeated taps, so saveData is not triggered twice
    // by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainFragment target = this.target;
    // A second unbind() throws here, before it could touch btSubmit, which the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    btSubmit.setOnClickListener(null);
    btSubmit = null;
  }
}
