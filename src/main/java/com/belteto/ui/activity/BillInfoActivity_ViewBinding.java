/*
 * Binds a BillInfoActivity's view fields to views in its layout and routes clicks on two of them
 * to the activity's onClick. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it; lookup or casting fails with an error that names the field. unbind
 * must be called at most once: it clears every field and detaches the two click listeners.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;

public class BillInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null is what makes a second unbind call fail.
   */
  private BillInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvProjectLl1View;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvProjectView;

  @UiThread
  public BillInfoActivity_ViewBinding(BillInfoActivity target) {
    // With no source view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillInfoActivity_ViewBinding(final BillInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing or the view has
    // the wrong type.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_money_ll_1 = Utils.findRequiredViewAsType(source, R.id.tv_money_ll_1, "field 'tv_money_ll_1'", TextView.class);
    target.tv_profit_money = Utils.findRequiredViewAsType(source, R.id.tv_profit_money, "field 'tv_profit_money'", TextView.class);
    target.tv_profit_other_money = Utils.findRequiredViewAsType(source, R.id.tv_profit_other_money, "field 'tv_profit_other_money'", TextView.class);
    // This view is both a field and a click source, so it is looked up first and then cast,
    // instead of using the combined lookup.
    view = Utils.findRequiredView(source, R.id.tv_project_ll_1, "field 'tv_project_ll_1' and method 'onClick'");
    target.tv_project_ll_1 = Utils.castView(view, R.id.tv_project_ll_1, "field 'tv_project_ll_1'", TextView.class);
    tvProjectLl1View = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_date_ll_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_ll_1, "field 'tv_date_ll_1'", TextView.class);
    target.tv_money_ll_2 = Utils.findRequiredViewAsType(source, R.id.tv_money_ll_2, "field 'tv_money_ll_2'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // The second click source, handled the same way: looked up, cast, stored for unbind, then
    // given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tv_project' and method 'onClick'");
    target.tv_project = Utils.castView(view, R.id.tv_project, "field 'tv_project'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_data_ll_2 = Utils.findRequiredViewAsType(source, R.id.tv_data_ll_2, "field 'tv_data_ll_2'", TextView.class);
    target.tv_money_ll_3 = Utils.findRequiredViewAsType(source, R.id.tv_money_ll_3, "field 'tv_money_ll_3'", TextView.class);
    target.tv_data_ll_3 = Utils.findRequiredViewAsType(source, R.id.tv_data_ll_3, "field 'tv_data_ll_3'", TextView.class);
    target.tv_money_ll_4 = Utils.findRequiredViewAsType(source, R.id.tv_money_ll_4, "field 'tv_money_ll_4'", TextView.class);
    target.tv_poundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tv_poundage'", TextView.class);
    target.tv_date_ll_4 = Utils.findRequiredViewAsType(source, R.id.tv_date_ll_4, "field 'tv_date_ll_4'", TextView.class);
    target.tv_end_date_ll_4 = Utils.findRequiredViewAsType(source, R.id.tv_end_date_ll_4, "field 'tv_end_date_ll_4'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_end_date = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local variable, then clears the field, so a second call throws
    // instead of clearing again.
    BillInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Sets every bound field to null so the activity stops holding the views.
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.tv_money_ll_1 = null;
    target.tv_profit_money = null;
    target.tv_profit_other_money = null;
    target.tv_project_ll_1 = null;
    target.tv_date_ll_1 = null;
    target.tv_money_ll_2 = null;
    target.tv_user_name = null;
    target.tv_project = null;
    target.tv_data_ll_2 = null;
    target.tv_money_ll_3 = null;
    target.tv_data_ll_3 = null;
    target.tv_money_ll_4 = null;
    target.tv_poundage = null;
    target.tv_date_ll_4 = null;
    target.tv_end_date_ll_4 = null;
    target.tv_bank_card = null;
    target.tv_state = null;
    target.ll_end_date = null;
    target.loadDataLayout = null;

    // The stored views are used here because the target's fields are already null; removing their
    // listeners drops the listeners' references to the activity.
    tvProjectLl1View.setOnClickListener(null);
    tvProjectLl1View = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
  }
}
