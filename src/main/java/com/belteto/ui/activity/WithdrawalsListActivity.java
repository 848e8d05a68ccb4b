/*
 * Withdrawal record screen. onCreate inflates the layout, binds the view pager, sets the title and
 * installs a one-page adapter whose only page is a WithdrawalsListFragment. The activity has no
 * presenter and injects nothing of its own.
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
import com.belteto.ui.fragment.WithdrawalsListFragment;

/**
 * @describe 提现记录: one page holding the WithdrawalsListFragment, which loads and pages the list.
 */
@Route(path = "/activity/withdrawalslist")
public class WithdrawalsListActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    BGAViewPager mDataLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_list);
        ButterKnife.bind(this);

        initActionBar(this, "提现记录");
        // Swiping is turned off; with a single page there is nowhere to swipe to.
        mDataLv.setAllowUserScrollable(false);
        mDataLv.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager(), this));
    }

    /**
     * The fragment builds its own component; this screen injects nothing.
     */
    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        // Returns null because this screen has no presenter of its own.
        return null;
    }

    /**
     * Static, so the adapter holds only the context passed in and no implicit reference to the
     * activity.
     */
    private static class ContentViewPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;

        ContentViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate creates the fragment by class name with no arguments. The
            // position is ignored because getCount is 1, so page 0 is always this fragment.
            return Fragment.instantiate(mContext, WithdrawalsListFragment.class.getName());
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
