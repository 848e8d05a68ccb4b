/*
 * Binds the licence screen's views into BusinessLicenseActivity and routes taps on three views to
 * its single onClick, which has to switch on the view id. bt_is_ok is both a field and a click
 * source, so it is found once and then cast. The three clicked views are held here so unbind can
 * remove their listeners, and unbind throws on a second call.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the licence image, the category text and the confirm button of BusinessLicenseActivity;
 * the licence row, the category row and the button all call onClick.
 */
public class BusinessLicenseActivity_ViewBinding implements Unbinder {
  private BusinessLicenseActivity target;

  /**
   * These hold, in order, bt_is_ok, ll_license and lv_business_grade as bound in the constructor.
   */
  private View view2131624192;
  private View view2131624193;
  private View view2131624194;

  @UiThread
  public BusinessLicenseActivity_ViewBinding(BusinessLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessLicenseActivity_ViewBinding(final BusinessLicenseActivity target, View source) {
    this.target = target;

    View view;
    target.tv_business_grade = Utils.findRequiredViewAsType(source, R.id.tv_business_grade, "field 'tv_business_grade'", TextView.class);
    target.iv_upload_license = Utils.findRequiredViewAsType(source, R.id.iv_upload_license, "field 'iv_upload_license'", ImageView.class);
    // One lookup serves both uses, and castView then fails if bt_is_ok is not a Button, before any
    // listener is set on it.
    view = Utils.findRequiredView(source, R.id.bt_is_ok, "field 'bt_is_ok' and method 'onClick'");
    target.bt_is_ok = Utils.castView(view, R.id.bt_is_ok, "field 'bt_is_ok'", Button.class);
    view2131624192 = view;
    // The debounced listener drops repeat taps that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_license, "method 'onClick'");
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_business_grade, "method 'onClick'");
    view2131624194 = view;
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
    BusinessLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw above.
    this.target = null;

    target.tv_business_grade = null;
    target.iv_upload_license = null;
    target.bt_is_ok = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624194.setOnClickListener(null);
    view2131624194 = null;
  }
}
