/*
 * ButterKnife binding that finds the activity's drop-down menu, recycler view and status layout
 * and assigns them to its fields. unbind clears those fields, and the binding can be unbound only
 * once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.ganxin.library.DataLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.belteto.R;

public class GuestListActivity_ViewBinding implements Unbinder {
  private GuestListActivity target;

  @UiThread
  public GuestListActivity_ViewBinding(GuestListActivity target) {
    // With no view given, the search starts at the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestListActivity_ViewBinding(GuestListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.dropDownMenuView = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenuView'", DropDownMenu.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'lRecyclerView'", LRecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestListActivity target = this.target;
    // A second unbind call throws, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenuView = null;
    target.lRecyclerView = null;
    target.loadDataLayout = null;
  }
}
