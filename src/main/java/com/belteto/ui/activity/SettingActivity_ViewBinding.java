/*
 * Attaches SettingActivity to its settings layout. Two TextViews showing the WeChat and QQ binding
 * states are stored in the activity, and eight clickable rows get listeners. The WeChat and QQ
 * rows call lineClick. The password, payment password, authentication, feedback, about and logout
 * rows all call onClick, so each handler must branch on the clicked view's id. Every lookup is
 * required, so a layout missing any of these ids makes the constructor throw. unbind reverses
 * everything once, and a second call throws IllegalStateException.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the two binding-state labels, sends the WeChat and QQ rows to lineClick and the other
 * menu rows to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners, because the activity has no
   * fields for them.
   */
  private View lineWechatView;

  private View lineQqView;

  private View editPasswordView;

  private View editPaymentPasswordView;

  private View authenticationView;

  private View feedbackView;

  private View aboutView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // These two are fields only, with no listener, so unbind just nulls them.
    target.lineWechatState = Utils.findRequiredViewAsType(source, R.id.line_wechat_state, "field 'lineWechatState'", TextView.class);
    target.lineQqState = Utils.findRequiredViewAsType(source, R.id.line_qq_state, "field 'lineQqState'", TextView.class);
    // The rows are fetched as plain View because they only need setOnClickListener, so any view
    // type in the layout works.
    view = Utils.findRequiredView(source, R.id.line_wechat, "method 'lineClick'");
    lineWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_qq, "method 'lineClick'");
    lineQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lineClick(p0);
      }
    });
    // From here on every row goes to the same onClick, which tells them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.edit_password, "method 'onClick'");
    editPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_payment_password, "method 'onClick'");
    editPaymentPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication, "method 'onClick'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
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
    // Reading target into a local first lets this.target be nulled before the activity's fields
    // are cleared through the local.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineWechatState = null;
    target.lineQqState = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // holding a reference to it.
    lineWechatView.setOnClickListener(null);
    lineWechatView = null;
    lineQqView.setOnClickListener(null);
    lineQqView = null;
    editPasswordView.setOnClickListener(null);
    editPasswordView = null;
    editPaymentPasswordView.setOnClickListener(null);
    editPaymentPasswordView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
