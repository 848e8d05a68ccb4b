/*
 * Binds a BusinessPromiseActivity's views once its layout is set: the editor and tips fields are
 * looked up in the given root view, and submit button clicks are routed, debounced, to saveData.
 * unbind reverses this once, clearing the fields and the button listener, and throws if called
 * again.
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
import com.belteto.commonlibs.widget.MyEditText;

public class BusinessPromiseActivity_ViewBinding implements Unbinder {
  private BusinessPromiseActivity target;

  private View view2131624200;

  @UiThread
  public BusinessPromiseActivity_ViewBinding(BusinessPromiseActivity target) {
    // Given only the activity, its window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessPromiseActivity_ViewBinding(final BusinessPromiseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", MyEditText.class);
    target.tv_business_chengnuo = Utils.findRequiredViewAsType(source, R.id.tv_business_chengnuo, "field 'tv_business_chengnuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'saveData'");
    // The button is kept so unbind can remove its listener.
    view2131624200 = view;
    // Debouncing stops a rapid double tap from calling saveData twice.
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
    BusinessPromiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any second unbind hit the check above.
    this.target = null;

    target.et_info = null;
    target.tv_business_chengnuo = null;

    view2131624200.setOnClickListener(null);
    view2131624200 = null;
  }
}
