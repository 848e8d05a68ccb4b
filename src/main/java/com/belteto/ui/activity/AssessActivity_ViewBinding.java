/*
 * ButterKnife binding for AssessActivity. The constructor looks up each required view in source
 * and assigns it to the matching activity field; a missing view or a wrong type throws. It also
 * routes bt_submit clicks to target.onClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and a second call throws.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.belteto.commonlibs.widget.MyEditText;
import com.belteto.commonlibs.widget.StarBar;

public class AssessActivity_ViewBinding implements Unbinder {
  private AssessActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View view2131624200;

  @UiThread
  public AssessActivity_ViewBinding(AssessActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessActivity_ViewBinding(final AssessActivity target, View source) {
    this.target = target;

    View view;
    target.m_ratingBar_shop = Utils.findRequiredViewAsType(source, R.id.m_ratingBar_shop, "field 'm_ratingBar_shop'", StarBar.class);
    target.m_menmian1_icon = Utils.findRequiredViewAsType(source, R.id.m_menmian1_icon, "field 'm_menmian1_icon'", ImageView.class);
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.m_assess = Utils.findRequiredViewAsType(source, R.id.m_assess, "field 'm_assess'", ImageView.class);
    target.m_assess_edt = Utils.findRequiredViewAsType(source, R.id.m_assess_edt, "field 'm_assess_edt'", MyEditText.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // The "method 'onClick'" text only labels the error raised if bt_submit is missing.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131624200 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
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
    AssessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.m_ratingBar_shop = null;
    target.m_menmian1_icon = null;
    target.tv_project_title = null;
    target.m_assess = null;
    target.m_assess_edt = null;
    target.llContainer = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    view2131624200.setOnClickListener(null);
    view2131624200 = null;
  }
}
