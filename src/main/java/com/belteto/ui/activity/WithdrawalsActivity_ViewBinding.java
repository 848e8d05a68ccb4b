/*
 * ButterKnife binding for WithdrawalsActivity. It looks up each annotated view in the given root
 * and assigns it to the activity's field. The amount field, the submit button and the withdraw-all
 * text are all routed to the activity's single onClick. unbind() reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

public class WithdrawalsActivity_ViewBinding implements Unbinder {
  private WithdrawalsActivity target;

  private View withdrawalsMoneyView;
  private View withdrawalsButtonInfoView;
  private View withdrawalsAllMoneyView;

  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    // With no root given, lookups search the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawals_money_info = Utils.findRequiredViewAsType(source, R.id.withdrawals_money_info, "field 'withdrawals_money_info'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.withdrawals_money, "field 'withdrawals_money' and method 'onClick'");
    target.withdrawals_money = Utils.castView(view, R.id.withdrawals_money, "field 'withdrawals_money'", EditText.class);
    withdrawalsMoneyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing a click to
    // target.onClick, which then tells the three views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawals_button_info, "field 'withdrawals_button_info' and method 'onClick'");
    target.withdrawals_button_info = Utils.castView(view, R.id.withdrawals_button_info, "field 'withdrawals_button_info'", Button.class);
    withdrawalsButtonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_all_money, "field 'withdrawals_all_money' and method 'onClick'");
    target.withdrawals_all_money = Utils.castView(view, R.id.withdrawals_all_money, "field 'withdrawals_all_money'", TextView.class);
    withdrawalsAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, instead of acting on an activity
    // whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawals_money_info = null;
    target.withdrawals_money = null;
    target.tv_card_id = null;
    target.withdrawals_button_info = null;
    target.withdrawals_all_money = null;

    // Views are kept in their own fields so their click listeners can be removed, which drops the
    // reference from each view back to the activity.
    withdrawalsMoneyView.setOnClickListener(null);
    withdrawalsMoneyView = null;
    withdrawalsButtonInfoView.setOnClickListener(null);
    withdrawalsButtonInfoView = null;
    withdrawalsAllMoneyView.setOnClickListener(null);
    withdrawalsAllMoneyView = null;
  }
}
