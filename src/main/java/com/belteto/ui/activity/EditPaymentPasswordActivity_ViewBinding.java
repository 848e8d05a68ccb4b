/*
 * Binds EditPaymentPasswordActivity's phone and code inputs and its get-code and next buttons,
 * found in the window; both buttons pass taps through debouncing listeners to the activity's
 * onClick. unbind reverses it once.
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
 * Binds the phone and code fields and the two buttons; both buttons go to target.onClick.
 */
public class EditPaymentPasswordActivity_ViewBinding implements Unbinder {
  private EditPaymentPasswordActivity target;

  /**
   * Saved button views, used only by unbind to detach the listeners.
   */
  private View btNextView;

  private View btnGetCodeView;

  @UiThread
  public EditPaymentPasswordActivity_ViewBinding(EditPaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPaymentPasswordActivity_ViewBinding(final EditPaymentPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either input is missing or is not an EditText.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Get-code is bound before next here; the order has no effect, since each button gets its own
    // listener and holder.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    btnGetCodeView = view;
    // Taps that arrive before the main thread re-enables the wrapper are ignored, so a quick
    // double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPaymentPasswordActivity target = this.target;
    // Throws on a second unbind, since the first cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.btn_get_code = null;
    target.bt_next = null;

    // Detaching uses the saved views, as the activity's button fields are already null.
    btNextView.setOnClickListener(null);
    btNextView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
  }
}
