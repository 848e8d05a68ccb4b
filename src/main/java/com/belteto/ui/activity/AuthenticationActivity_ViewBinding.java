/*
 * Connects AuthenticationActivity's fields to its layout. The constructor finds each view, failing
 * if one is missing or has the wrong type, stores it on the activity and gives five views a
 * listener that calls the activity's onClick. unbind nulls those fields and removes the listeners;
 * a second unbind throws. The one-argument constructor searches the activity's decor view.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

/**
 * Binds the views of AuthenticationActivity and sends the clicks on the three photos, the submit
 * button and the re-submit button to its onClick. unbind releases them.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private AuthenticationActivity target;

  /**
   * Each of these five holds one clickable view only so that unbind can remove its listener.
   */
  private View view2131624151;

  private View view2131624152;

  private View view2131624150;

  private View view2131624153;

  private View view2131624155;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Looks up views from the decor view, the root of the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    target.lv_button = Utils.findRequiredViewAsType(source, R.id.lv_button, "field 'lv_button'", LinearLayout.class);
    target.is_process = Utils.findRequiredViewAsType(source, R.id.is_process, "field 'is_process'", LinearLayout.class);
    target.is_ok = Utils.findRequiredViewAsType(source, R.id.is_ok, "field 'is_ok'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.authentication_card_positive_img, "field 'authentication_card_positive_img' and method 'onClick'");
    target.authentication_card_positive_img = Utils.castView(view, R.id.authentication_card_positive_img, "field 'authentication_card_positive_img'", ImageView.class);
    view2131624151 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id authentication_shouchi feeds the field authentication_shouchi_img; the quoted text
    // names the field, not the id.
    view = Utils.findRequiredView(source, R.id.authentication_shouchi, "field 'authentication_shouchi_img' and method 'onClick'");
    target.authentication_shouchi_img = Utils.castView(view, R.id.authentication_shouchi, "field 'authentication_shouchi_img'", ImageView.class);
    view2131624152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_bank_img, "field 'authentication_bank_img' and method 'onClick'");
    target.authentication_bank_img = Utils.castView(view, R.id.authentication_bank_img, "field 'authentication_bank_img'", ImageView.class);
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.is_false = Utils.findRequiredViewAsType(source, R.id.is_false, "field 'is_false'", LinearLayout.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    // Submit and is_false_button are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.authentication_submit, "method 'onClick'");
    view2131624153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_false_button, "method 'onClick'");
    view2131624155 = view;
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
    AuthenticationActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, any later use of these fields in the activity throws NullPointerException
    // instead of reaching a view from a destroyed layout.
    target.loadDataLayout = null;
    target.lv_button = null;
    target.is_process = null;
    target.is_ok = null;
    target.authentication_card_positive_img = null;
    target.authentication_shouchi_img = null;
    target.authentication_bank_img = null;
    target.tv_real_name = null;
    target.is_false = null;
    target.tv_error_info = null;
    target.scroll_view = null;
    target.tv_bank = null;
    target.tv_card = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through
    // target.
    view2131624151.setOnClickListener(null);
    view2131624151 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624155.setOnClickListener(null);
    view2131624155 = null;
  }
}
