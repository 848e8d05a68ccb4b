/*
 * Shows a two-tab list screen for assessments, with a sliding tab strip over a ViewPager whose two
 * pages are fragments ("待评价" then "已评价"). initCustomerActivityComponent builds a Dagger component
 * from the app component and a module bound to this view, then injects the presenter and two
 * adapters. onCreate reuses any page fragments the FragmentManager restored, so the fragment
 * fields always point at the instances the pager shows. Presenter results reach the pages through
 * setData by a 1-based page number. Any activity result jumps back to the first tab and reloads
 * both pages.
 */
package com.belteto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMineAssessComponent;
import com.belteto.injector.module.MineAssessModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MineAssessPresenter;
import com.belteto.mvp.view.MineAssessView;
import com.belteto.ui.adapters.MineAssessAdapter;
import com.belteto.ui.fragment.BaseFragment;
import com.belteto.ui.fragment.MineAssessDoingFragment;
import com.belteto.ui.fragment.MineAssesswaitingFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @describe 我的评价
 */

@Route(path = "/activity/assesslist")
public class MineAssessActivity extends BaseActivity implements MineAssessView {

    /**
     * Returned by both getCurrentPresenter and getMineAssessPresenter, so the base class and
     * outside callers share this one presenter.
     */
    @Inject
    MineAssessPresenter mineAssessPresenter;
    /**
     * Both adapter fields are filled from a single provider with one get() call each, so whether
     * they are the same object depends on that binding's scope.
     */
    @Inject
    MineAssessAdapter mineProjectAdapter_1;
    @Inject
    MineAssessAdapter mineProjectAdapter_2;

    /**
     * These two fields must refer to the fragments actually attached to the pager, because setData
     * and onActivityResult call into them directly.
     */
    private MineAssesswaitingFragment mineAssesswaitingFragment;
    private MineAssessDoingFragment mineAssessDoingFragment;
    /**
     * List order fixes pager positions: index 0 is the waiting page and index 1 the done page,
     * matching mTitles index for index.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    private ViewPager vp_content;

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the component from the app-wide component plus a module given this activity as
        // its view, then fills the @Inject fields.
        DaggerMineAssessComponent.builder()
                .aPPComponent(appcomponent)
                .mineAssessModule(new MineAssessModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_mine_assess);
        initActionBar(this, "我的评价");
        SlidingTabLayout tablayout = (SlidingTabLayout) this.findViewById(R.id.tablayout);
        vp_content = (ViewPager) this.findViewById(R.id.view_pager1);
        // Leaves the list holding exactly the two pages added below.
        mFragments.clear();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". After
        // recreation the manager re-attaches those and never calls getItem for them, so new
        // instances would be detached and setData or reload would not reach the visible pages.
        Fragment restoredWaiting = findPagerFragment(0);
        Fragment restoredDoing = findPagerFragment(1);
        // The instanceof test is also false for null, so a missing tag falls back to a fresh
        // instance.
        mineAssesswaitingFragment = restoredWaiting instanceof MineAssesswaitingFragment
                ? (MineAssesswaitingFragment) restoredWaiting : MineAssesswaitingFragment.getInstance();
        mineAssessDoingFragment = restoredDoing instanceof MineAssessDoingFragment
                ? (MineAssessDoingFragment) restoredDoing : MineAssessDoingFragment.getInstance();
        mFragments.add(mineAssesswaitingFragment);
        mFragments.add(mineAssessDoingFragment);
        // Indexed by pager position; its length must equal mFragments.size() or getPageTitle goes
        // out of bounds.
        mTitles = new String[]{
                "待评价", "已评价"
        };

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_content.removeAllViews();
        vp_content.setAdapter(adapter);
        // The tab strip takes its titles from mTitles, one tab per pager page.
        tablayout.setViewPager(vp_content, mTitles);
    }


    /**
     * The view callbacks below are empty, so presenter calls to them have no visible effect on
     * this screen.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    /**
     * Runs for every returned result, whatever the codes and even with null data: it selects the
     * first tab and reloads both pages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vp_content.setCurrentItem(0);
        mineAssessDoingFragment.reload();
        mineAssesswaitingFragment.reload();
    }

    /**
     * Page numbers are 1-based: 1 fills the waiting page (position 0) and 2 the done page
     * (position 1). For example, setData(list, 2) updates the second tab, and any other number is
     * ignored.
     */
    @Override
    public void setData(ArrayList<Guest> _mGuestList, int _fragmentPage) {
        switch (_fragmentPage) {
            case 1:
                mineAssesswaitingFragment.setData(_mGuestList);
                break;
            case 2:
                mineAssessDoingFragment.setData(_mGuestList);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return mineAssessPresenter;
    }

    /**
     * Returns the fragment the fragment manager restored for the given pager position, or null.
     */
    private Fragment findPagerFragment(int position) {
        // R.id.view_pager1 is the id vp_content was found by, so for position 1 the tag is
        // "android:switcher:<that id>:1", the same tag the adapter uses.
        return getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":" + position);
    }

    public MineAssessPresenter getMineAssessPresenter() {
        return mineAssessPresenter;
    }

    public MineAssessAdapter getMineAssessAdapter_1() {
        return mineProjectAdapter_1;
    }

    public MineAssessAdapter getMineAssessAdapter_2() {
        return mineProjectAdapter_2;
    }


    /**
     * Reads the activity's live mFragments and mTitles, so it must only be used after onCreate has
     * filled both; getItem is only asked for positions that have no fragment in the manager yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
