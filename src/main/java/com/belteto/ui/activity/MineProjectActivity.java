/*
 * Shows the user's projects in two tabs, "已上架" then "已下架", each a fragment in a ViewPager under a
 * sliding tab strip. A Dagger component injects the presenter and three adapters, and onCreate
 * reuses page fragments restored by the FragmentManager. Presenter callbacks drive the screen:
 * setData fills a page by 1-based number, setUserState changes the tab and reloads after a state
 * change and may open the edit screen, and setRefresh reports the result of a refresh in a dialog.
 * Results that come back with an Intent send the user to the first tab and reload both pages.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMineProjectComponent;
import com.belteto.injector.module.MineProjectFragmentModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MineProjectPresenter;
import com.belteto.mvp.view.MineProjectView;
import com.belteto.ui.adapters.MineProjectAdapter;
import com.belteto.ui.fragment.BaseFragment;
import com.belteto.ui.fragment.MineProjectExamineFragment;
import com.belteto.ui.fragment.MineProjectGroundingFragment;
import com.belteto.ui.fragment.MineProjectUndercarriageFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @packageName：com.belteto.ui.activity
 * @describe 我的项目
 */
@Route(path = "/activity/mineproject")
public class MineProjectActivity extends BaseActivity implements MineProjectView {

    /**
     * Returned by both getCurrentPresenter and getMineProjectPresenter.
     */
    @Inject
    MineProjectPresenter mineProjectPresenter;
    /**
     * All three adapter fields are filled from one provider, with one get() call per field.
     */
    @Inject
    MineProjectAdapter mineProjectAdapter_1;
    @Inject
    MineProjectAdapter mineProjectAdapter_2;
    @Inject
    MineProjectAdapter mineProjectAdapter_3;
    private MineProjectGroundingFragment mineProjectGroundingFragment;
    private MineProjectUndercarriageFragment mineProjectUndercarriageFragment;
    private MineProjectExamineFragment mineProjectExamineFragment;
    /**
     * Pager positions follow list order: index 0 is the listed page and index 1 the unlisted page,
     * matching mTitles.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    private ViewPager vpContent;

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerMineProjectComponent.builder()
                .aPPComponent(appcomponent)
                .mineProjectFragmentModule(new MineProjectFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_mine_project);
        initActionBar(this, "我的项目");
        SlidingTabLayout tablayout = (SlidingTabLayout) this.findViewById(R.id.tablayout);
        vpContent = (ViewPager) this.findViewById(R.id.view_pager1);
        mFragments.clear();
        FragmentManager fm = getSupportFragmentManager();
        // Tags follow the FragmentPagerAdapter form "android:switcher:<pager id>:<position>".
        // After recreation, reusing the restored instance keeps setData and reload aimed at the
        // fragment on screen, because getItem is not called for fragments already attached.
        mineProjectGroundingFragment = (MineProjectGroundingFragment) fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":0");
        if (mineProjectGroundingFragment == null) {
            mineProjectGroundingFragment = MineProjectGroundingFragment.getInstance();
        }
        mineProjectUndercarriageFragment = (MineProjectUndercarriageFragment) fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":1");
        if (mineProjectUndercarriageFragment == null) {
            mineProjectUndercarriageFragment = MineProjectUndercarriageFragment.getInstance();
        }
        mFragments.add(mineProjectGroundingFragment);
        mFragments.add(mineProjectUndercarriageFragment);
        PrefUtils.getInt(this, "check", 0);
        mTitles = new String[]{
                "已上架", "已下架"
        };

        // A limit of 2 is at least the page count here, so both pages stay attached and either can
        // be reloaded while the other tab is showing.
        vpContent.setOffscreenPageLimit(2);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.removeAllViews();
        vpContent.setAdapter(adapter);

        tablayout.setViewPager(vpContent, mTitles);
    }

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
     * Reloads only when the returned Intent is non-null. The edit screen opened from setUserState
     * with request code 1000 returns here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            vpContent.setCurrentItem(0);
            mineProjectUndercarriageFragment.reload();
            mineProjectGroundingFragment.reload();
        }
    }

    @Override
    public void setData(ArrayList<Project> mProjectList, int fragmentPage) {
        switch (fragmentPage) {
            case 1:
                mineProjectGroundingFragment.setData(mProjectList);
                break;
            case 2:
                mineProjectUndercarriageFragment.setData(mProjectList);
                break;
            case 3:
                mineProjectExamineFragment.setData(mProjectList);
                break;
            default:

                break;
        }
    }

    /**
     * On success, editFLag 1 first opens "/activity/editproject" with businessProjectId set to
     * projectId and request code 1000, so its result comes back to onActivityResult. The pager
     * then moves to mTarget. For targets 0 and 1 both pages reload, with the target page's
     * fragment reloaded last. On failure a dialog shows the fixed delisting-failure message
     * instead.
     */
    @Override
    public void setUserState(ResponseState mResponseState, int mTarget, int editFLag, int projectId) {
        if (mResponseState.flag){
            if(editFLag==1){
                //跳到编辑项目的界面
                ARouter.getInstance().build("/activity/editproject").withInt("businessProjectId",projectId).navigation(this,1000);
            }
            vpContent.setCurrentItem(mTarget);
            if(mTarget==1){
                mineProjectGroundingFragment.reload();
                mineProjectUndercarriageFragment.reload();
            }else if(mTarget==0){
                mineProjectUndercarriageFragment.reload();
                mineProjectGroundingFragment.reload();
            }
        }else{
            // The dialog's listener only dismisses it, whether or not the user confirmed.
            new CommomDialog(this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setTitle("提示").setContent("下架失败：当前项目有未完单的客户").setPositiveButton("确定").show();
        }

    }

    @Override
    public void setRefresh(ResponseState mResponseState) {
        // The shared static ToastUtils.dialog is closed first, if present, so it does not stay
        // open behind the result dialog.
        if (ToastUtils.dialog != null) {
            ToastUtils.dialog.dismiss();
        }
        // The flag picks between the success text and the text about the day's free refreshes
        // being used up. Either dialog closes itself on any click.
        if (mResponseState.flag){
            new CommomDialog(this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setTitle("提示").setContent("刷新成功").setPositiveButton("确定").show();
        }else{
            new CommomDialog(this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setTitle("提示").setContent("当前项目今日免费刷新次数已经使用完毕").setPositiveButton("确定").show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return mineProjectPresenter;
    }

    public MineProjectPresenter getMineProjectPresenter() {
        return mineProjectPresenter;
    }

    public MineProjectAdapter getMineProjectAdapter_1() {
        return mineProjectAdapter_1;
    }

    public MineProjectAdapter getMineProjectAdapter_2() {
        return mineProjectAdapter_2;
    }

    public MineProjectAdapter getMineProjectAdapter_3() {
        return mineProjectAdapter_3;
    }


    /**
     * Uses the activity's mFragments and mTitles, so it is valid only after onCreate has filled
     * them.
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
