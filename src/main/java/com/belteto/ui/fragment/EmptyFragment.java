/*
 * Inflates the activity_empty layout and removes its action bar row. It makes the empty_phone area
 * open the "/activity/empty" route through ARouter. Nothing is injected, so the component hook is
 * left empty.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;

/**通用空的 Fragment
 */
public class EmptyFragment extends BaseFragment {

    public View mRootView;

    public EmptyFragment() {
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {

    }
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        LinearLayout ll_action_bar = (LinearLayout) mRootView.findViewById(R.id.ll_action_bar);
        LinearLayout empty_phone = (LinearLayout) mRootView.findViewById(R.id.empty_phone);
        empty_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a fresh navigation to the route.
                ARouter.getInstance().build("/activity/empty").navigation();
            }
        });
        // GONE rather than INVISIBLE, so the row takes no space in the layout.
        ll_action_bar.setVisibility(View.GONE);
        return mRootView;
    }

}
