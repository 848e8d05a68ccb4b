/*
 * Shows the sign-up study list as a one-page pager holding a MySignUpListFragment, with swiping
 * turned off. The screen uses no Dagger component and no presenter, so its component hook is empty
 * and getCurrentPresenter returns null.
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
import com.belteto.ui.fragment.MySignUpListFragment;

/**
 * 我的报名学习
 */

@Route(path = "/activity/signuplist")
public class MySingUpListActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_my_sing_up_list);
        initActionBar( this,"报名学习" );
        BGAViewPager mDataLv = (BGAViewPager) findViewById(R.id.viewPager);
        // User swiping is disabled; with a count of one there is no other page to reach anyway.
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
     * Static nested class, so it holds no implicit reference to the activity; it keeps the context
     * passed in instead.
     */
    private static class ContentViewPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;

        ContentViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
           // Every position gets the same fragment class; FragmentPagerAdapter calls getItem only
           // when the fragment manager holds no fragment for that position.
           return Fragment.instantiate(mContext, MySignUpListFragment.class.getName());
        }

        @Override
        public int getCount() {
            // The pager has exactly one page.
            return 1;
        }
    }
}
