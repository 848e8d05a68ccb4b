/*
 * Shows the child list fragment as the only page of a BGAViewPager under a title bar. Swiping is
 * off, and there is no presenter or injection.
 */
package com.belteto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.ui.fragment.MyChildListFragment;

@Route(path = "/activity/mychild")
public class MyChildActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_child);
		ButterKnife.bind(this);
		initActionBar(this, "我的创客团队");
		BGAViewPager mDataLv = (BGAViewPager) findViewById(R.id.viewPager);
		// Swiping is disabled; one page, so the pager only holds the fragment.
		mDataLv.setAllowUserScrollable(false);
		mDataLv.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager(), MyChildActivity.this));
	}
	
	@Override
	protected void initCustomerActivityComponent(APPComponent appcomponent) {
	
	}
	
	
	/**
	 * Static, so the adapter does not keep the activity; it stores only the Context that
	 * Fragment.instantiate needs.
	 */
	private static class ContentViewPagerAdapter extends FragmentPagerAdapter {
		private Context mContext;
		
		ContentViewPagerAdapter(FragmentManager fm, Context context) {
			super(fm);
			mContext = context;
		}
		
		@Override
		public Fragment getItem(int position) {
			// Creates the list fragment reflectively from its class name, which needs a public
			// no-argument constructor.
			return Fragment.instantiate(mContext, MyChildListFragment.class.getName());
		}
		
		@Override
		public int getCount() {
			return 1;
		}
	}
	
	/**
	 * No presenter here, so null is returned, and the component hook above injects nothing.
	 */
	@Override
	protected BasePresenter getCurrentPresenter() {
		return null;
	}
	
	
}
