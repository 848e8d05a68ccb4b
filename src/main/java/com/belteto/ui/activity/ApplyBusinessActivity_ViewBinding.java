/*
 * Connects ApplyBusinessActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field and routes six views to the activity's single onClick, keeping those
 * six here as well. unbind undoes both steps and may run only once, because a second call throws.
 * The one-argument constructor searches the activity's decor view.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.belteto.commonlibs.widget.MyEditText;
import com.ganxin.library.DataLayout;

/**
 * Binds the store form of ApplyBusinessActivity and sends the six clickable views (back, city,
 * door photo, certification, preview, submit) to its onClick; unbind clears them again.
 */
public class ApplyBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private ApplyBusinessActivity target;

  /**
   * Each of these six holds one clickable view only so that unbind can remove its listener.
   */
  private View view2131624180;
  private View view2131624181;
  private View view2131624182;
  private View view2131624183;
  private View view2131624184;
  private View view2131624185;

  @UiThread
  public ApplyBusinessActivity_ViewBinding(ApplyBusinessActivity target) {
    // Views are looked up from the decor view, the root of the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessActivity_ViewBinding(final ApplyBusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.et_business_title = Utils.findRequiredViewAsType(source, R.id.et_business_title, "field 'et_business_title'", EditText.class);
    target.et_business_address = Utils.findRequiredViewAsType(source, R.id.et_business_address, "field 'et_business_address'", EditText.class);
    target.et_business_phone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'et_business_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", MyEditText.class);
    target.iv_upload_license = Utils.findRequiredViewAsType(source, R.id.iv_upload_license, "field 'iv_upload_license'", ImageView.class);
    // For a view that is both a field and a click source, it is found once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tx_upgrade, "field 'tx_upgrade' and method 'onClick'");
    target.tx_upgrade = Utils.castView(view, R.id.tx_upgrade, "field 'tx_upgrade'", TextView.class);
    view2131624180 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_address, "field 'tv_business_address' and method 'onClick'");
    target.tv_business_address = Utils.castView(view, R.id.tv_business_address, "field 'tv_business_address'", TextView.class);
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, image choice, preview and submit are bound only for clicks; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chose_image, "method 'onClick'");
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_business_preview, "method 'onClick'");
    view2131624184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_business, "method 'onClick'");
    view2131624185 = view;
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
    ApplyBusinessActivity target = this.target;
    // A second unbind fails here instead of touching already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException rather than
    // reaching a view from a destroyed layout.
    target.et_business_title = null;
    target.et_business_address = null;
    target.et_business_phone = null;
    target.et_describe = null;
    target.iv_upload_license = null;
    target.tx_upgrade = null;
    target.loadDataLayout = null;
    target.sv_content = null;
    target.tv_business_address = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through target.
    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
  }
}
