/*
 * Looks up the three category ListViews by id and assigns them to the activity's fields. Any id
 * missing from the layout makes the constructor throw. No clicks are bound here, and unbind only
 * nulls the three fields, throwing if it is called a second time.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the three category lists of GradeActivity (first, second and third level).
 */
public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    // The decor view is the window's root, so the id lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    target.firstMenuListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'firstMenuListView'", ListView.class);
    target.secondMenuListView = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'secondMenuListView'", ListView.class);
    target.thirdMenuListView = Utils.findRequiredViewAsType(source, R.id.listView3, "field 'thirdMenuListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstMenuListView = null;
    target.secondMenuListView = null;
    target.thirdMenuListView = null;
  }
}
