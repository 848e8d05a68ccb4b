/*
 * Connects GrubstakeFragment's bound fields to views under a root view and routes submit clicks to
 * saveData. unbind undoes all of this. The constructor runs on the UI thread, and unbind may be
 * called once per binding.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.belteto.commonlibs.widget.CustomSpinner;
import com.belteto.commonlibs.widget.MyEditText;

public class GrubstakeFragment_ViewBinding implements Unbinder {
    private GrubstakeFragment target;

    private View buSubmitView;

    @UiThread
    public GrubstakeFragment_ViewBinding(final GrubstakeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", CustomSpinner.class);
        target.direct = Utils.findRequiredViewAsType(source, R.id.direct, "field 'direct'", CustomSpinner.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", EditText.class);
        target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", MyEditText.class);
        // The submit view is looked up once and kept in buSubmitView, so unbind can detach its
        // listener.
        View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'buSubmit' and method 'saveData'");
        target.buSubmit = Utils.castView(view, R.id.bt_submit, "field 'buSubmit'", Button.class);
        buSubmitView = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls saveData once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveData(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GrubstakeFragment target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment release its views once they are destroyed.
        target.type = null;
        target.direct = null;
        target.user_name = null;
        target.phone = null;
        target.wechat = null;
        target.et_info = null;
        target.buSubmit = null;

        // Removes the listener that holds target, so the button no longer keeps the fragment
        // reachable.
        buSubmitView.setOnClickListener(null);
        buSubmitView = null;
    }
}
