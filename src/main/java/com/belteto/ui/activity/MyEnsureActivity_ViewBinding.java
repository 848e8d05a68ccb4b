/*
 * Looks up the balance text and three clickable views in the activity's root view. The text goes
 * into balance_money, and each click is sent to target.onClick with the clicked view, so one
 * method serves all three. The clickable views are kept in fields only so unbind can remove their
 * listeners. unbind also nulls balance_money and may be called only once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

/**
 * Binds the deposit amount; recharge, the recharge list and the profit-share list all go to
 * target.onClick.
 */
public class MyEnsureActivity_ViewBinding implements Unbinder {
  private MyEnsureActivity target;

  /**
   * Kept, like the next two fields, so that unbind can clear its listener.
   */
  private View chongzhiView;

  private View chognzhiliebiaoView;

  private View fenrunliebiaoView;

  @UiThread
  public MyEnsureActivity_ViewBinding(MyEnsureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEnsureActivity_ViewBinding(final MyEnsureActivity target, View source) {
    this.target = target;

    View view;
    target.balance_money = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balance_money'", TextView.class);
    // Required lookup: a layout without this id fails when binding, not at click time.
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
    chongzhiView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the first one is
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chognzhiliebiao, "method 'onClick'");
    chognzhiliebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenrunliebiao, "method 'onClick'");
    fenrunliebiaoView = view;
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
    MyEnsureActivity target = this.target;
    // A second unbind throws, because the first one already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_money = null;

    // Listeners are removed before the fields are nulled, so these views stop calling into the
    // activity.
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    chognzhiliebiaoView.setOnClickListener(null);
    chognzhiliebiaoView = null;
    fenrunliebiaoView.setOnClickListener(null);
    fenrunliebiaoView = null;
  }
}
