/*
 * Connects RegisterActivity's form fields to views under a root view, routes clicks to the
 * activity's onClick, and undoes this in unbind. The constructor looks up four text inputs and two
 * buttons by id. Each lookup throws if its view is missing or has another type, so the layout must
 * contain them all. The two button views are kept in fields only so that unbind can clear their
 * listeners. unbind nulls the activity's fields and detaches both listeners, and a second call
 * throws.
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
 * Binds the registration form; the code button and the submit button both go to onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private RegisterActivity target;

  private View btnGetCodeView;

  private View btRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    // btn_get_code is both a field and a click target, so the view is fetched untyped first. It is
    // then cast for the field, and the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener drops a repeat click that comes too close after the previous one,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_register has no field in the activity and only gets a listener. The shared onClick has to
    // tell the two buttons apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
    btRegisterView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.et_real_name = null;
    target.btn_get_code = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
  }
}
