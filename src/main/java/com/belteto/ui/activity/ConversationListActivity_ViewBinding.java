/*
 * Finds the required recyclerView view in ConversationListActivity's window and stores it in
 * mRecyclerView; unbind nulls that field and the stored target, after which a second unbind
 * throws.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Sets and clears mRecyclerView for ButterKnife.
 */
public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  @UiThread
  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationListActivity_ViewBinding(ConversationListActivity target, View source) {
    this.target = target;

    // The layout id is recyclerView but the field is mRecyclerView; error messages name the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is, so a repeat call is caught by the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
