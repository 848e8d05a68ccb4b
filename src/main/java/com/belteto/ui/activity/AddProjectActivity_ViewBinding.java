/*
 * Connects AddProjectActivity to its layout. The constructor looks up each view by resource id and
 * casts it into the matching field. For clickable views it also installs a listener that forwards
 * to target.onClick, and keeps the view in its own field so unbind can later detach the listener.
 * Construction must run after the layout has been set, because every lookup is required and throws
 * if the id is absent. unbind may run only once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.belteto.R;
import com.belteto.commonlibs.widget.CustomSpinner;
import com.belteto.commonlibs.widget.MyEditText;

/**
 * Binds the project form's views to AddProjectActivity's fields and sends taps on its twelve
 * clickable views to target.onClick; unbind undoes both.
 */
public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value here is what makes a second unbind throw.
   */
  private AddProjectActivity target;

  /**
   * This field and the eleven that follow exist only so unbind can remove each clickable view's
   * listener.
   */
  private View view2131624201;

  private View view2131624202;

  private View view2131624203;

  private View view2131624204;

  private View view2131624205;

  private View view2131624206;

  private View view2131624207;

  private View view2131624208;

  private View view2131624209;

  private View view2131624210;

  private View view2131624211;

  private View view2131624212;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the window's decor view as the search root, so it works only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    // Stored first so that unbind can later find the same target.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if R.id.cover is absent, quoting the
    // description string; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.cover, "field 'ivCover'", ImageView.class);
    view2131624205 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick and passes the tapped view, so the activity
        // can tell the views apart by their id.
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one step with findRequiredViewAsType.
    target.title = Utils.findRequiredViewAsType(source, R.id.add_project_title, "field 'title'", MyEditText.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'income'", TextView.class);
    target.etReference = Utils.findRequiredViewAsType(source, R.id.et_reference, "field 'etReference'", EditText.class);
    target.svType = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'svType'", SwitchView.class);
    target.svAgent = Utils.findRequiredViewAsType(source, R.id.sv_agent, "field 'svAgent'", SwitchView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    target.etDaili = Utils.findRequiredViewAsType(source, R.id.et_daili, "field 'etDaili'", EditText.class);
    target.tvSwitchTips = Utils.findRequiredViewAsType(source, R.id.tv_switch_tips, "field 'tvSwitchTips'", TextView.class);
    target.spinnerMaterialTitle = Utils.findRequiredViewAsType(source, R.id.spinner_material_title, "field 'spinnerMaterialTitle'", CustomSpinner.class);
    target.spinnerMaterialNumber = Utils.findRequiredViewAsType(source, R.id.spinner_material_number, "field 'spinnerMaterialNumber'", CustomSpinner.class);
    // llProjectGrade is both a field and a click target, so it is kept in the activity field and
    // also in view2131624210 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_project_grade, "field 'llProjectGrade' and method 'onClick'");
    target.llProjectGrade = Utils.castView(view, R.id.ll_project_grade, "field 'llProjectGrade'", LinearLayout.class);
    view2131624210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGradeTitle = Utils.findRequiredViewAsType(source, R.id.tv_grade_title, "field 'tvGradeTitle'", TextView.class);
    // viewLine is kept as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOnly = Utils.findRequiredViewAsType(source, R.id.tv_only, "field 'tvOnly'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_agent_page, "field 'tvOpenAgentPage' and method 'onClick'");
    target.tvOpenAgentPage = Utils.castView(view, R.id.tv_open_agent_page, "field 'tvOpenAgentPage'", TextView.class);
    view2131624212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views only get listeners and the activity has no fields for them, which is
    // why the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_project_photo_album, "method 'onClick'");
    view2131624201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project_content, "method 'onClick'");
    view2131624202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_tips, "method 'onClick'");
    view2131624203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_save, "method 'onClick'");
    view2131624204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_tips, "method 'onClick'");
    view2131624206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minnum_tips, "method 'onClick'");
    view2131624207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daili_tips, "method 'onClick'");
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_tips, "method 'onClick'");
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_material, "method 'onClick'");
    view2131624211 = view;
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
    // The target is read into a local so the field can be cleared before the fields are reset.
    AddProjectActivity target = this.target;
    // A second call throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds the views of its old layout.
    target.ivCover = null;
    target.title = null;
    target.income = null;
    target.etReference = null;
    target.svType = null;
    target.svAgent = null;
    target.llType1 = null;
    target.llType2 = null;
    target.etDaili = null;
    target.tvSwitchTips = null;
    target.spinnerMaterialTitle = null;
    target.spinnerMaterialNumber = null;
    target.llProjectGrade = null;
    target.tvGradeTitle = null;
    target.viewLine = null;
    target.tvOnly = null;
    target.tvAll = null;
    target.tvOpenAgentPage = null;

    // Each listener is removed before its view field is dropped, because these fields are the only
    // handle on the views here. Removing the listeners stops taps from reaching a target that has
    // been unbound.
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;
    view2131624203.setOnClickListener(null);
    view2131624203 = null;
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624206.setOnClickListener(null);
    view2131624206 = null;
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;
  }
}
