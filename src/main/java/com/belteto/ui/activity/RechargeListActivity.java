/*
 * Hosts a single RechargeListFragment inside a pager that the user cannot swipe, with the title
 * bar set through initActionBar. The screen has no presenter: its component hook is empty and
 * getCurrentPresenter returns null. All the list content comes from the fragment that the adapter
 * creates.
 */
package com.belteto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.ui.fragment.RechargeListFragment;

@Route(path = "/activity/rechargelist")
public class RechargeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_list);
        initActionBar(this,"充值列表");
        BGAViewPager mDataLv = (BGAViewPager) findViewById(R.id.viewPager);
        // Swiping is turned off; with a single page there is nothing to swipe to anyway.
        mDataLv.setAllowUserScrollable(false);
        mDataLv.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager(), this));
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    /**
     * Static, so it holds no hidden reference to the activity, only the context that is passed in.
     */
    private static class ContentViewPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;

        ContentViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds the fragment by class name with no arguments, whatever position is asked for.
            return Fragment.instantiate(mContext, RechargeListFragment.class.getName());
        }

        @Override
        public int getCount() {
            // Exactly one page, so position 0 is the only one requested.
            return 1;
        }
    }
}
