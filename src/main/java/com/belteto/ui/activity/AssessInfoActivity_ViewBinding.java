/*
 * ButterKnife binding for AssessInfoActivity that assigns display views to the activity's fields
 * and attaches no listeners. Each lookup throws if the view is missing or has the wrong type.
 * unbind nulls those fields once, and calling it again throws IllegalStateException.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.widget.MyGridView;
import com.belteto.commonlibs.widget.StarBar;

public class AssessInfoActivity_ViewBinding implements Unbinder {
  private AssessInfoActivity target;

  @UiThread
  public AssessInfoActivity_ViewBinding(AssessInfoActivity target) {
    // Defaults the search root to the decor view, which requires the activity's content to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessInfoActivity_ViewBinding(AssessInfoActivity target, View source) {
    this.target = target;

    target.m_assess = Utils.findRequiredViewAsType(source, R.id.m_assess, "field 'm_assess'", ImageView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.m_ratingBar_shop = Utils.findRequiredViewAsType(source, R.id.m_ratingBar_shop, "field 'm_ratingBar_shop'", StarBar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    target.gradeView = Utils.findRequiredViewAsType(source, R.id.gradeView, "field 'gradeView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind is caught by the check above.
    this.target = null;

    target.m_assess = null;
    target.tv_real_name = null;
    target.tv_date = null;
    target.m_ratingBar_shop = null;
    target.tv_content = null;
    target.loadDataLayout = null;
    target.gradeView = null;
  }
}
