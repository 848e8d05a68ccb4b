/*
 * Binds the login screen's inputs and containers into the activity's fields. It attaches debounced
 * listeners to seven clickable views, and each one forwards to the activity's onClick.
 * btn_get_code and tv_quick_login are both fields and click sources, so each is looked up once and
 * then cast. The private view fields exist only so unbind can detach the listeners. unbind nulls
 * the activity fields first, then the listeners, and throws if called a second time.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the login form and its links; every click goes to onClick, which tells the views apart by id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnGetCodeView;

  private View tvQuickLoginView;

  private View btLoginView;

  private View tvRegisterView;

  private View tvForgetPasswordView;

  private View tvWechatView;

  private View tvQqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // target is kept so unbind can clear the activity's fields and detect a repeated call.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, so every bound id must exist,
    // including et_code and ll_code even though one input row is later hidden.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One lookup serves both the field and the listener; castView throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    btnGetCodeView = view;
    // Forwards to the activity's onClick; further taps are ignored until the main thread has
    // handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quick_login, "field 'tv_quick_login' and method 'onClick'");
    target.tv_quick_login = Utils.castView(view, R.id.tv_quick_login, "field 'tv_quick_login'", TextView.class);
    tvQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get a listener but no activity field, so the private copy is the only reference
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    tvQqView = view;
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
    LoginActivity target = this.target;
    // A repeated unbind throws here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;
    target.et_code = null;
    target.btn_get_code = null;
    target.ll_password = null;
    target.ll_code = null;
    target.tv_quick_login = null;

    // Detaching the listeners releases the anonymous classes, which hold the target captured in
    // the constructor.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvQuickLoginView.setOnClickListener(null);
    tvQuickLoginView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
  }
}
