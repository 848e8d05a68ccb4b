/*
 * Binds AddGuestActivity's views for ButterKnife. The constructor finds seven required views under
 * the source view, assigns them to the activity's fields, and routes clicks on the quick-remarks
 * and submit views to target.onClick. unbind clears those fields and both click listeners and
 * drops the target; it can run only once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.widget.CustomSpinner;

public class AddGuestActivity_ViewBinding implements Unbinder {
    private AddGuestActivity target;

    private View view2131624155;
    private View view2131624158;

    @UiThread
    public AddGuestActivity_ViewBinding(AddGuestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGuestActivity_ViewBinding(final AddGuestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is not found or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.addGuestName = Utils.findRequiredViewAsType(source, R.id.add_guest_name, "field 'addGuestName'", EditText.class);
        target.addGuestPhone = Utils.findRequiredViewAsType(source, R.id.add_guest_phone, "field 'addGuestPhone'", EditText.class);
        target.addGuestRemarks = Utils.findRequiredViewAsType(source, R.id.add_guest_remarks, "field 'addGuestRemarks'", EditText.class);
        target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
        target.colorSpinner = Utils.findRequiredViewAsType(source, R.id.number_spinner, "field 'colorSpinner'", CustomSpinner.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", DataLayout.class);
        target.business_promise = Utils.findRequiredViewAsType(source, R.id.business_promise, "field 'business_promise'", TextView.class);
        // The click views are kept in fields only so unbind can detach their listeners.
        View view = Utils.findRequiredView(source, R.id.tv_quick_remarks, "method 'onClick'");
        view2131624155 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run again after
        // one is handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views call the same onClick, which has to tell them apart by the view
                // passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_guest_submit, "method 'onClick'");
        view2131624158 = view;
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
        AddGuestActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addGuestName = null;
        target.addGuestPhone = null;
        target.addGuestRemarks = null;
        target.tvBusinessName = null;
        target.colorSpinner = null;
        target.loadDataLayout = null;
        target.business_promise = null;

        // Clearing the listeners stops the views holding the anonymous listeners, which reference
        // the activity.
        view2131624155.setOnClickListener(null);
        view2131624155 = null;
        view2131624158.setOnClickListener(null);
        view2131624158 = null;
    }
}
