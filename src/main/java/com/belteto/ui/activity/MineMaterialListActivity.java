/*
 * Shows the list of earned materials as the single page of a pager whose swiping is turned off.
 * The screen has no injected dependencies and no presenter.
 */
package com.belteto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.ui.fragment.MineMaterialListFragment;

/**
 * @describe 我赚的物品
 */

@Route(path = "/activity/minemateriallist")
public class MineMaterialListActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate, which must run after setContentView so the view
     * exists in the layout.
     */
    @BindView(R.id.viewPager)
    BGAViewPager mDataLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_material_list);
        ButterKnife.bind(this);

        initActionBar(this, "我赚的物品");
        // With swiping off and a page count of 1, the user stays on the only page.
        mDataLv.setAllowUserScrollable(false);
        mDataLv.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager(), this));
    }

    /**
     * Left empty: this screen injects nothing.
     */
    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {

    }


    /**
     * Returns null because the screen has no presenter.
     */
    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    /**
     * Static, so it holds no hidden reference to the activity; the context is passed in only for
     * Fragment.instantiate.
     */
    private static class ContentViewPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;

        ContentViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Instantiates the fragment by class name through its no-argument constructor, and the
            // same class is used for every position. FragmentPagerAdapter only calls this when no
            // fragment is already attached for that position.
            return Fragment.instantiate(mContext, MineMaterialListFragment.class.getName());
        }

        @Override
        public int getCount() {
            return 1;
        }

    }


}
