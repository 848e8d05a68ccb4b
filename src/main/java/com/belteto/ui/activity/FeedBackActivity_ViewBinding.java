/*
 * Looks up the feedback text field and two clickable views in the activity's layout, assigns the
 * field on the activity, and routes both clicks into its single onClick, which must tell them
 * apart by view id. unbind reverses this: it nulls the field, detaches both listeners, and may run
 * only once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.belteto.commonlibs.widget.MyEditText;

/**
 * Binds the feedback text field, and sends the add-picture and submit clicks to onClick.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the activity has no field for it.
   */
  private View addSubmitView;

  private View caremaImageView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MyEditText.class);
    // findRequiredView throws if the layout has no view with this id; the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.add_submit, "method 'onClick'");
    addSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carema_image, "method 'onClick'");
    caremaImageView = view;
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
    FeedBackActivity target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    addSubmitView.setOnClickListener(null);
    addSubmitView = null;
    caremaImageView.setOnClickListener(null);
    caremaImageView = null;
  }
}
