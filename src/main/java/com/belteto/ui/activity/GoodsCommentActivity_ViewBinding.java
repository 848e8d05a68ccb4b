/*
 * Binds three required views of a GoodsCommentActivity layout into its fields and clears them
 * again on unbind. No click listeners are attached, so the binder keeps only a reference to the
 * activity.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteto.R;

public class GoodsCommentActivity_ViewBinding implements Unbinder {
  private GoodsCommentActivity target;

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target, View source) {
    this.target = target;

    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_good_comment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tv_good_comment'", TextView.class);
    // The field listView is bound from id lv_main; the description string names the field, not the
    // id, in the error raised if the view is missing or not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentActivity target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_count = null;
    target.tv_good_comment = null;
    target.listView = null;
  }
}
