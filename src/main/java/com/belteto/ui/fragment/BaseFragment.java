/*
 * Template for the app's fragments: subclasses supply dependency injection, view creation and
 * optional hooks, and the fragment lifecycle calls them in a fixed order. onAttach stores the
 * host, onCreate injects and reads arguments, and onCreateView delegates to initViews.
 * onActivityCreated runs initData and then setListener, and re-showing a hidden fragment calls
 * onVisible.
 */
package com.belteto.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belteto.GlobalApplication;
import com.belteto.injector.component.APPComponent;
import com.belteto.ui.activity.BaseActivity;

/**
 * Fragment side of BaseActivity: the component is built and the arguments are read before the
 * views; initData and setListener run once the host activity exists.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; dial further needs
     * it to be a BaseActivity.
     */
    protected Activity mActivity;

    /**
     * Not called by the base class; subclasses use it inside initViews.
     */
    protected abstract int setLayoutId();

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initCustomerActivityComponent(APPComponent appComponent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so @Inject fields are ready before initViews and initData
        // use them.
        initCustomerActivityComponent(GlobalApplication.getGlobalApplication().getAppComponent());
        if (getArguments() != null) {
            // initVariables is skipped entirely when the fragment has no arguments.
            initVariables(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before setListener, so listeners can attach to what initData set up, such
        // as the adapter ClassifyFragment sets on its list.
        initData();
        setListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only reacts to a show after a hide; the first display does not call onVisible.
        if (!hidden) {
            onVisible();
        }
    }

    protected void initVariables(Bundle bundle) {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    protected void onVisible() {
    }

    public void dial(String phone) {
        ((BaseActivity) mActivity).dial(phone);
    }
}
