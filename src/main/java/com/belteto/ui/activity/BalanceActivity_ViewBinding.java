/*
 * Finds the balance text and the load-state layout for BalanceActivity and wires five tappable
 * views to its click handlers; unbind reverses both. Four of the views share target.onClick, which
 * has to tell them apart by view id, while balance_pay goes to the separate lower-case onclick.
 * The clicked views are kept in fields so that unbind can detach their listeners, and a second
 * unbind throws.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

/**
 * Binds the balance text and the load-state layout; the four entries (goods, withdraw, withdrawal
 * records, bills) go to target.onClick and the deposit how-to to target.onclick.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Each of these five fields holds one clicked view from the constructor so unbind can clear its
   * listener; all are null after unbind.
   */
  private View mineMaterialView;

  private View withdrawalsButtonView;

  private View balanceWithdrawalsView;

  private View balanceBillView;

  private View balancePayView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.balance_money = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balance_money'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
    // findRequiredView fails if mine_material is missing, and the description string only feeds
    // that error message. The debouncing listener drops repeat taps that come while an earlier one
    // is being handled.
    view = Utils.findRequiredView(source, R.id.mine_material, "method 'onClick'");
    mineMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_button, "method 'onClick'");
    withdrawalsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_withdrawals, "method 'onClick'");
    balanceWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_bill, "method 'onClick'");
    balanceBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // balance_pay is the only view routed to onclick rather than onClick, so renaming either
    // method in the activity means changing the matching call here.
    view = Utils.findRequiredView(source, R.id.balance_pay, "method 'onclick'");
    balancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above instead of touching
    // released views.
    this.target = null;

    target.balance_money = null;
    target.loadDataLayout = null;

    // Removing each listener drops the anonymous class's hold on the activity, and then the view
    // reference is nulled.
    mineMaterialView.setOnClickListener(null);
    mineMaterialView = null;
    withdrawalsButtonView.setOnClickListener(null);
    withdrawalsButtonView = null;
    balanceWithdrawalsView.setOnClickListener(null);
    balanceWithdrawalsView = null;
    balanceBillView.setOnClickListener(null);
    balanceBillView = null;
    balancePayView.setOnClickListener(null);
    balancePayView = null;
  }
}
