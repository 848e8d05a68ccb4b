/*
 * ButterKnife binding for SignUpActivity. The constructor looks up five TextView fields by id in
 * the source view and attaches a debouncing click listener to three views: sign_save,
 * ll_service_phone and ll_business_phone. All three call target.saveData with the clicked view, so
 * saveData must tell them apart by the view's id. findRequiredView and findRequiredViewAsType fail
 * if a view is missing from the layout. unbind nulls the fields and detaches the listeners, and
 * may be called only once.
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

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131624443;

  private View view2131624441;

  private View view2131624442;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.sign_project = Utils.findRequiredViewAsType(source, R.id.sign_project, "field 'sign_project'", TextView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", TextView.class);
    target.sign_name = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'sign_name'", TextView.class);
    target.sign_phone = Utils.findRequiredViewAsType(source, R.id.sign_phone, "field 'sign_phone'", TextView.class);
    target.tv_business_phone = Utils.findRequiredViewAsType(source, R.id.tv_business_phone, "field 'tv_business_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_save, "method 'saveData'");
    view2131624443 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls saveData
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "method 'saveData'");
    view2131624441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_phone, "method 'saveData'");
    view2131624442 = view;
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
    SignUpActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign_project = null;
    target.tv_business_name = null;
    target.sign_name = null;
    target.sign_phone = null;
    target.tv_business_phone = null;

    // Detaching the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    view2131624443.setOnClickListener(null);
    view2131624443 = null;
    view2131624441.setOnClickListener(null);
    view2131624441 = null;
    view2131624442.setOnClickListener(null);
    view2131624442 = null;
  }
}
