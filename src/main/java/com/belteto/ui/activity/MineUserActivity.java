/*
 * Shows customers on four pages of a ViewPager linked to a SlidingTabLayout, one fragment per
 * page, and acts as the MineUserView that receives results from the injected MineUserPresenter.
 * Lists arrive through setData, which routes each list to a fragment by a page number from 1 to 4.
 * State and payment results arrive through setUserState, setBusinessInfo and setCommissionResult,
 * which show dialogs, switch pages and reload fragments. setBusinessInfo either shows an
 * insufficient-balance dialog or asks the presenter to save the commission, and the presenter
 * answers through setCommissionResult, which then runs setUserState. The four fragment fields are
 * shared by these callbacks, so they must point at the fragments the pager actually shows.
 */
package com.belteto.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.commonlibs.widget.CommomDialog;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMineUserComponent;
import com.belteto.injector.module.MineUserFragmentModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MineUserPresenter;
import com.belteto.mvp.view.MineUserView;
import com.belteto.ui.adapters.MineUserAdapter;
import com.belteto.ui.fragment.BaseFragment;
import com.belteto.ui.fragment.MineGuestUserCloseFragment;
import com.belteto.ui.fragment.MineGuestUserDealFragment;
import com.belteto.ui.fragment.MineGuestUserDoingFragment;
import com.belteto.ui.fragment.MineGuestUserWaitFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/mineuser")
public class MineUserActivity extends BaseActivity implements MineUserView {

    private ViewPager vpContent;
    /**
     * Pages in display order, refilled in onCreate; each index matches the title at the same index
     * of mTitles.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    /**
     * These four adapters are only handed out through the getters at the end of the class.
     */
    @Inject
    MineUserAdapter mineUserAdapter_1;
    @Inject
    MineUserAdapter mineUserAdapter_2;
    @Inject
    MineUserAdapter mineUserAdapter_3;
    @Inject
    MineUserAdapter mineUserAdapter_4;

    private MineGuestUserWaitFragment mineGuestUserWaitFragment;
    private MineGuestUserDoingFragment mineGuestUserDoingFragment;
    private MineGuestUserDealFragment mineGuestUserDealFragment;
    private MineGuestUserCloseFragment mineGuestUserCloseFragment;

    @Inject
    MineUserPresenter mineUserPresenter;

    /**
     * Pages come from mFragments and titles from mTitles, so both must have the same length:
     * getCount uses the list size, and getPageTitle indexes the array.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_mine_project);
        initActionBar(this, "我的客户");
        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        vpContent = (ViewPager) findViewById(R.id.view_pager1);
        // Emptied first so that a repeated onCreate does not append a second set of four
        // fragments.
        mFragments.clear();
        FragmentManager fm = getSupportFragmentManager();
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:" + pager id + ":"
        // + item id, where the item id defaults to the position. After a restore, the manager
        // already holds fragments under these tags, and the adapter reuses them without calling
        // getItem. Looking them up here keeps the fields on the displayed instances, not on fresh
        // ones that would never be attached. Position 0 is the wait fragment.
        mineGuestUserWaitFragment = (MineGuestUserWaitFragment) fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":0");
        if (mineGuestUserWaitFragment == null) {
            mineGuestUserWaitFragment = MineGuestUserWaitFragment.getInstance();
        }
        mineGuestUserDoingFragment = (MineGuestUserDoingFragment) fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":1");
        if (mineGuestUserDoingFragment == null) {
            mineGuestUserDoingFragment = MineGuestUserDoingFragment.getInstance();
        }
        mineGuestUserDealFragment = (MineGuestUserDealFragment) fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":2");
        if (mineGuestUserDealFragment == null) {
            mineGuestUserDealFragment = MineGuestUserDealFragment.getInstance();
        }
        mineGuestUserCloseFragment = (MineGuestUserCloseFragment) fm.findFragmentByTag("android:switcher:" + vpContent.getId() + ":3");
        if (mineGuestUserCloseFragment == null) {
            mineGuestUserCloseFragment = MineGuestUserCloseFragment.getInstance();
        }
        mFragments.add(mineGuestUserWaitFragment);
        mFragments.add(mineGuestUserDoingFragment);
        mFragments.add(mineGuestUserDealFragment);
        mFragments.add(mineGuestUserCloseFragment);

        // Titles follow the order of mFragments: position 0 gets the first title, and so on up to
        // position 3.
        mTitles = new String[]{"新客户", "进行中", "已完单", "已关闭"};
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.removeAllViews();
        vpContent.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page's fragment alive while the user moves
        // between tabs.
        vpContent.setOffscreenPageLimit(4);
        mSlidingTabLayout.setViewPager(vpContent, mTitles);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        // Builds the component from the app component and a module created with this activity,
        // then injects the presenter and the four adapters.
        DaggerMineUserComponent.builder().aPPComponent(appcomponent).mineUserFragmentModule(new MineUserFragmentModule(this)).build().inject(this);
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
     * The page number is 1-based: 1 wait, 2 doing, 3 deal, 4 close, and any other value is
     * ignored. For example, fragmentPage 2 fills the doing fragment, which is shown at pager
     * position 1.
     */
    @Override
    public void setData(ArrayList<Guest> mGuestList, int fragmentPage) {
        switch (fragmentPage) {
            case 1:
                mineGuestUserWaitFragment.setData(mGuestList);
                break;
            case 2:
                mineGuestUserDoingFragment.setData(mGuestList);
                break;
            case 3:
                mineGuestUserDealFragment.setData(mGuestList);
                break;
            case 4:
                mineGuestUserCloseFragment.setData(mGuestList);
                break;
        }

    }

    /**
     * mTarget is used twice: as the 0-based pager index to show, and to choose what follows. 1
     * reloads the wait fragment. 3 shows a dialog whose button closes the doing fragment's popup
     * and reloads the doing and close fragments. Any other value only switches the page. The event
     * is posted in every case.
     */
    @Override
    public void setUserState(ResponseState mResponseState, final int mTarget) {
        // Closes the dialog held statically by ToastUtils before the page changes.
        ToastUtils.dialog.dismiss();
        vpContent.setCurrentItem(mTarget);
        if (mTarget == 1) {
            mineGuestUserWaitFragment.reload();
        } else if (mTarget == 3) {
            new CommomDialog(MineUserActivity.this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    mineGuestUserDoingFragment.closePopWindow();
                    mineGuestUserDoingFragment.reload();
                    mineGuestUserCloseFragment.reload();
                    dialog.dismiss();
                }
            }).setTitle("提示").setContent("提交成功").setPositiveButton("确定").show();
        }
        // Posts a boxed Integer with value 100 on the default bus, where any subscriber to Integer
        // events receives it.
        EventBus.getDefault().post(new Integer(100));
    }


    /**
     * If chuangkelirun exceeds mBusiness.money, a payment-failure dialog shows the available
     * balance and a phone number. Otherwise the arguments go on to saveCommission with three
     * trailing zeros. For example, with money 50, chuangkelirun 80 shows the dialog and
     * chuangkelirun 30 saves.
     */
    @Override
    public void setBusinessInfo(Business mBusiness, float chuangkelirun, int user, final float money, final int product, float total, float otherIncome, final String number, final int mTarget) {
        ToastUtils.dialog.dismiss();
        if (chuangkelirun > mBusiness.money) {
            // Number stored under the "customer" preference key; the fallback text is used when
            // nothing is stored.
            final String phone = PrefUtils.getString(this, "customer", "0000-0000000");
            new CommomDialog(MineUserActivity.this, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only the positive button dials the number and dismisses the dialog.
                    if (confirm) {
                        dial(phone);
                        dialog.dismiss();
                    }
                }
            }).setTitle("支付失败").setContent("可用余额￥" + mBusiness.money + "，余额不足，请联系管理员充值。\n充值热线：" + phone).setPositiveButton("立即充值").setNegativeButton("稍后联系").show();
        } else {
            mineUserPresenter.saveCommission(user, money, product, total, otherIncome, number, mTarget, 0, 0, 0);
        }
    }

    /**
     * On the dialog's button, closes the doing popup and reloads the doing and deal fragments,
     * then runs setUserState with the same response and target. That call switches the page, may
     * open a second dialog and posts the EventBus event.
     */
    @Override
    public void setCommissionResult(final ResponseState mResponseState, String number, final int mTarget) {
        ToastUtils.dialog.dismiss();
        new CommomDialog(MineUserActivity.this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                mineGuestUserDoingFragment.closePopWindow();
                mineGuestUserDoingFragment.reload();
                mineGuestUserDealFragment.reload();
                setUserState(mResponseState, mTarget);
            }
        }).setTitle("支付成功").setContent("当前订单编号为：" + number).setPositiveButton("确定").show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return mineUserPresenter;
    }

    /**
     * Let the hosted fragments reach the injected presenter and adapters.
     */
    public MineUserPresenter getMineUserPresenter() {
        return mineUserPresenter;
    }

    public MineUserAdapter getMineUserAdapter_1() {
        return mineUserAdapter_1;
    }

    public MineUserAdapter getMineUserAdapter_2() {
        return mineUserAdapter_2;
    }

    public MineUserAdapter getMineUserAdapter_3() {
        return mineUserAdapter_3;
    }

    public MineUserAdapter getMineUserAdapter_4() {
        return mineUserAdapter_4;
    }
}
