/*
 * Connects ClassifyFragment to its layout. The constructor looks up the list, title and content
 * views in the given root and stores them in the fragment's fields, then makes the search view's
 * clicks call the fragment's onClick. unbind reverses this once: it clears those fields, removes
 * the listener and drops the target reference.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ClassifyFragment target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131624274;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.firstMenuListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'firstMenuListView'", ListView.class);
    target.tv_grade_title = Utils.findRequiredViewAsType(source, R.id.tv_grade_title, "field 'tv_grade_title'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_view, "method 'onClick'");
    view2131624274 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view to the
    // fragment's onClick.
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
    ClassifyFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstMenuListView = null;
    target.tv_grade_title = null;
    target.ll_content = null;

    // The listener is removed so the view no longer calls back into the fragment.
    view2131624274.setOnClickListener(null);
    view2131624274 = null;
  }
}
