/*
 * Connects four clickable rows of a NewsFragment's view to its clickItem method and removes that
 * wiring again. The constructor looks up each row by id, keeps a reference to it and gives it a
 * debouncing listener that passes the clicked view on. unbind clears the target, detaches every
 * listener and drops every view reference. A binding can be unbound once: a second call finds
 * target null and throws.
 */
package com.belteto.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null here marks a binding that was already
     * cleared.
     */
    private NewsFragment target;
    private View myAssessView;
    private View lineBusinessView;
    private View systemMessageView;
    private View lineGuestView;


    @UiThread
    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the bound method in the failure raised when the layout has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.ll_my_assess, "method 'clickItem'");
        myAssessView = view;
        // All four rows forward to the same clickItem, so that method tells them apart only by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_line_business, "method 'clickItem'");
        lineBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_system_message, "method 'clickItem'");
        systemMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_line_guest, "method 'clickItem'");
        lineGuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Runs before anything is detached, so a repeated unbind fails without touching the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops later clicks from reaching the fragment that is being
        // released.
        myAssessView.setOnClickListener(null);
        myAssessView = null;

        lineBusinessView.setOnClickListener(null);
        lineBusinessView = null;

        systemMessageView.setOnClickListener(null);
        systemMessageView = null;

        lineGuestView.setOnClickListener(null);
        lineGuestView = null;
    }
}
