/*
 * Binds TXTEditorActivity's etContent field and sends clicks on the submit view to onSubmit
 * through a debouncing listener. unbind clears the field and the listener, and it can run only
 * once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

public class TXTEditorActivity_ViewBinding implements Unbinder {
  private TXTEditorActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131624158;

  @UiThread
  public TXTEditorActivity_ViewBinding(TXTEditorActivity target) {
    // Searches the activity's whole window decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXTEditorActivity_ViewBinding(final TXTEditorActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the view id is absent from the layout.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_txteditor_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_guest_submit, "method 'onSubmit'");
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TXTEditorActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    view2131624158.setOnClickListener(null);
    view2131624158 = null;
  }
}
