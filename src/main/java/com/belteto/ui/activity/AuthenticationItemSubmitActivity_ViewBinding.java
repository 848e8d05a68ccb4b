/*
 * Binds AuthenticationItemSubmitActivity's views by id and routes clicks on ll_images and
 * bt_add_data to its onclick method through debouncing listeners. unbind reverses this: it clears
 * every bound field and detaches both listeners, and it may be called only once. The two View
 * fields keep the clickable views so that unbind can remove their listeners.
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

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class AuthenticationItemSubmitActivity_ViewBinding implements Unbinder {
  private AuthenticationItemSubmitActivity target;

  /**
   * Keeps the ll_images view so that unbind can detach its click listener.
   */
  private View view2131624228;

  private View view2131624229;

  @UiThread
  public AuthenticationItemSubmitActivity_ViewBinding(AuthenticationItemSubmitActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationItemSubmitActivity_ViewBinding(final AuthenticationItemSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent or has the wrong type, naming the field
    // in its message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_images, "field 'll_images' and method 'onclick'");
    target.ll_images = Utils.castView(view, R.id.ll_images, "field 'll_images'", LinearLayout.class);
    view2131624228 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onclick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_data, "field 'bt_add_data' and method 'onclick'");
    target.bt_add_data = Utils.castView(view, R.id.bt_add_data, "field 'bt_add_data'", Button.class);
    view2131624229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views are bound as fields only; no listeners are attached to them.
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationItemSubmitActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ll_images = null;
    target.bt_add_data = null;
    target.et_remarks = null;
    target.tv_state = null;
    target.tv_remarks = null;
    target.loadDataLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624229.setOnClickListener(null);
    view2131624229 = null;
  }
}
