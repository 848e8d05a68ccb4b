/*
 * Connects AssistanceActivity's annotated fields and click handler to views in its layout. The
 * constructor resolves each id in the source view, stores the typed view in the matching activity
 * field, and attaches a debouncing listener that forwards submit-button clicks to saveDataOnClick.
 * unbind reverses this by clearing every field and the listener. It may run only once, and a
 * second call throws.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class AssistanceActivity_ViewBinding implements Unbinder {
  private AssistanceActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target fields are cleared.
   */
  private View assistanceDetermineView;

  @UiThread
  public AssistanceActivity_ViewBinding(AssistanceActivity target) {
    // With no root given, lookups search the whole window decor view, so setContentView must have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistanceActivity_ViewBinding(final AssistanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, and the quoted
    // name appears in that error message.
    target.assistance_title = Utils.findRequiredViewAsType(source, R.id.assistance_title, "field 'assistance_title'", TextView.class);
    target.assistance_content = Utils.findRequiredViewAsType(source, R.id.assistance_content, "field 'assistance_content'", TextView.class);
    target.assistance_capital = Utils.findRequiredViewAsType(source, R.id.assistance_capital, "field 'assistance_capital'", TextView.class);
    target.assistance_name = Utils.findRequiredViewAsType(source, R.id.assistance_name, "field 'assistance_name'", TextView.class);
    target.assistance_phone = Utils.findRequiredViewAsType(source, R.id.assistance_phone, "field 'assistance_phone'", TextView.class);
    target.ll_assistance_tips = Utils.findRequiredViewAsType(source, R.id.ll_assistance_tips, "field 'll_assistance_tips'", LinearLayout.class);
    target.ll_assistance_content = Utils.findRequiredViewAsType(source, R.id.ll_assistance_content, "field 'll_assistance_content'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.assistance_determine, "method 'saveDataOnClick'");
    assistanceDetermineView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, which limits double submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDataOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanceActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assistance_title = null;
    target.assistance_content = null;
    target.assistance_capital = null;
    target.assistance_name = null;
    target.assistance_phone = null;
    target.ll_assistance_tips = null;
    target.ll_assistance_content = null;
    target.tv_tips = null;
    target.loadDataLayout = null;

    assistanceDetermineView.setOnClickListener(null);
    assistanceDetermineView = null;
  }
}
