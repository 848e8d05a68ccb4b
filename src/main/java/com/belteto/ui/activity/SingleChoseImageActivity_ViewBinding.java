/*
 * Binds SingleChoseImageActivity's image view, confirm button and the layout around the image,
 * storing each in an activity field and sending all three clicks to the activity's onClick. Each
 * view is looked up once as a plain View, cast to its field type, and also kept in a numbered
 * field so unbind can remove its listener. All three ids are required, and the constructor throws
 * if one is missing or has another type. unbind clears the activity fields and listeners and
 * refuses a second call.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the image, its frame and the confirm button of SingleChoseImageActivity; all three call
 * onClick (the image and the frame open the picker).
 */
public class SingleChoseImageActivity_ViewBinding implements Unbinder {
  private SingleChoseImageActivity target;

  /**
   * These three fields hold the same views as the activity fields. unbind nulls the activity
   * fields first, and these still reach the views afterwards to remove their listeners.
   */
  private View view2131624210;
  private View view2131624211;
  private View view2131624212;

  @UiThread
  public SingleChoseImageActivity_ViewBinding(SingleChoseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleChoseImageActivity_ViewBinding(final SingleChoseImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_upload_license, "field 'iv_upload_license' and method 'onClick'");
    target.iv_upload_license = Utils.castView(view, R.id.iv_upload_license, "field 'iv_upload_license'", ImageView.class);
    view2131624210 = view;
    // All three listeners call one onClick, so the activity tells the image, its frame and the
    // button apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_is_ok, "field 'bt_is_ok' and method 'onClick'");
    target.bt_is_ok = Utils.castView(view, R.id.bt_is_ok, "field 'bt_is_ok'", Button.class);
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_license, "field 'll_upload_license' and method 'onClick'");
    target.ll_upload_license = Utils.castView(view, R.id.ll_upload_license, "field 'll_upload_license'", LinearLayout.class);
    view2131624212 = view;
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
    SingleChoseImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields first does no harm, because the listener views are read from
    // this binding's own fields.
    target.iv_upload_license = null;
    target.bt_is_ok = null;
    target.ll_upload_license = null;

    view2131624210.setOnClickListener(null);
    view2131624210 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;
  }
}
