/*
 * Binds AgentActivity's views for ButterKnife: the constructor assigns two required views to the
 * activity's fields and routes clicks on the add_submit view to target.onCLick. unbind clears both
 * fields and the click listener and drops the target, and can run only once.
 */
package com.belteto.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteto.R;
import com.belteto.commonlibs.widget.MyEditText;

public class AgentActivity_ViewBinding implements Unbinder {
    private AgentActivity target;

    private View view2131624192;

    @UiThread
    public AgentActivity_ViewBinding(AgentActivity target) {
        // The decor view is the search root, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentActivity_ViewBinding(final AgentActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or not of the given class, naming the field in the
        // message.
        target.metProjectAgent = Utils.findRequiredViewAsType(source, R.id.met_project_agent, "field 'metProjectAgent'", MyEditText.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.add_submit, "method 'onCLick'");
        view2131624192 = view;
        // The debouncing listener ignores clicks that arrive before the main thread has run again
        // after the last one, so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentActivity target = this.target;
        // Calling unbind a second time throws, since target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.metProjectAgent = null;
        target.tvTips = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        view2131624192.setOnClickListener(null);
        view2131624192 = null;
    }
}
