/*
 * Connects MyProjectActivity to its layout: the constructor looks up the spinner, the five text
 * fields and the submit button by id, assigns them to the activity's fields, and routes button
 * clicks to saveDataOnClick. unbind reverses this, clearing those fields and the click listener,
 * and can succeed only once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.belteto.commonlibs.widget.CustomSpinner;

public class MyProjectActivity_ViewBinding implements Unbinder {
  private MyProjectActivity target;

  private View myProjectButton;

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectActivity_ViewBinding(final MyProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.colorSpinner = Utils.findRequiredViewAsType(source, R.id.number_spinner, "field 'colorSpinner'", CustomSpinner.class);
    target.my_project_title = Utils.findRequiredViewAsType(source, R.id.my_project_title, "field 'my_project_title'", EditText.class);
    target.my_project_content = Utils.findRequiredViewAsType(source, R.id.my_project_content, "field 'my_project_content'", EditText.class);
    target.my_project_name = Utils.findRequiredViewAsType(source, R.id.my_project_name, "field 'my_project_name'", EditText.class);
    target.my_project_phone = Utils.findRequiredViewAsType(source, R.id.my_project_phone, "field 'my_project_phone'", EditText.class);
    target.my_project_weChat = Utils.findRequiredViewAsType(source, R.id.my_project_weChat, "field 'my_project_weChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_project_button, "method 'saveDataOnClick'");
    myProjectButton = view;
    // The debouncing listener drops a repeat click that follows too quickly, so a double tap
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDataOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorSpinner = null;
    target.my_project_title = null;
    target.my_project_content = null;
    target.my_project_name = null;
    target.my_project_phone = null;
    target.my_project_weChat = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    myProjectButton.setOnClickListener(null);
    myProjectButton = null;
  }
}
