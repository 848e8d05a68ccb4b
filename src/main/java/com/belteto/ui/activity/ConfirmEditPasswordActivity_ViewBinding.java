/*
 * Wires ConfirmEditPasswordActivity's submit button and password field from the window and
 * forwards the button's taps through a debouncing listener to the activity's onClick; unbind nulls
 * the fields and removes the listener.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the new-password field and the submit button, whose click goes to onClick.
 */
public class ConfirmEditPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmEditPasswordActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View btSubmitView;

  @UiThread
  public ConfirmEditPasswordActivity_ViewBinding(ConfirmEditPasswordActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmEditPasswordActivity_ViewBinding(final ConfirmEditPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing bt_submit fails with a
    // message about both.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitView = view;
    // The debouncing wrapper ignores taps that land before the main thread has re-enabled it, so a
    // quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmEditPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_submit = null;
    target.et_password = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
