/*
 * Binds ContentImageActivity's views: it finds the list view and puts a debounced click listener
 * on the submit button that calls onSubmit. unbind undoes both. The one-argument constructor
 * searches from the window's decor view.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

public class ContentImageActivity_ViewBinding implements Unbinder {
  private ContentImageActivity target;

  private View view2131624158;

  @UiThread
  public ContentImageActivity_ViewBinding(ContentImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentImageActivity_ViewBinding(final ContentImageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing.
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_itemlist, "field 'rvItemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_guest_submit, "method 'onSubmit'");
    // Kept so that unbind can remove the click listener.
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
    ContentImageActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemList = null;

    view2131624158.setOnClickListener(null);
    view2131624158 = null;
  }
}
