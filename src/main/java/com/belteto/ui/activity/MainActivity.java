/*
 * Acts as the main four-tab screen. A JPTabBar drives a ViewPager of four fragments, and the
 * activity also sets up the logged-in user's instant-messaging session. When the stored user id is
 * nonzero, onCreate asks the presenter for the admin info. The presenter answers through
 * setUserInfo, which sets the badge, saves the data and requests permissions, and through setData,
 * which logs into JMessage or registers a new account first. EventBus events adjust the badge or
 * trigger a fresh fetch, and activity results are forwarded down through the whole fragment tree.
 */
package com.belteto.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.event.LoginEvent;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerMainActivityComponent;
import com.belteto.injector.module.MainActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.MainPresenter;
import com.belteto.mvp.view.MainView;
import com.belteto.ui.fragment.BusinessFragment;
import com.belteto.ui.fragment.ClassifyFragment;
import com.belteto.ui.fragment.HomeFragment;
import com.belteto.ui.fragment.NewsFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@Route(path = "/activity/main")
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener, BadgeDismissListener, MainView {

    @BindView(R.id.JPTabBar)
    JPTabBar JPTabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds the most recently created instance. onDestroy clears it only when it still points to
     * the instance being destroyed.
     */
    public static MainActivity staticContext;
    private Context mContext;

    /**
     * Titles, unselected icons, selected icons and mFragments line up by index. Each has four
     * entries, so tab i shows page i.
     */
    private String[] mTitles = {"首页", "分类", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.ic_home_unselect, R.drawable.ic_type_unselect,
            R.drawable.ic_message_unselect, R.drawable.ic_mine_unselect};
    private int[] mIconSelectIds = {
            R.drawable.ic_home_select, R.drawable.ic_type_select,
            R.drawable.ic_message_select, R.drawable.ic_mine_select};


    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private UserInfo mMyInfo;
    @Inject
    MainPresenter mainPresenter;
    /**
     * Set from the server's user_count in setUserInfo. onEvent reads it later to redraw the fourth
     * tab's badge.
     */
    private int userCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        staticContext = this;
        mContext = this;
        initData();
        initView();
        setListener();
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appcomponent) {
        DaggerMainActivityComponent.builder().aPPComponent(appcomponent)
                .mainActivityModule(new MainActivityModule(this)).build().inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return mainPresenter;
    }


    protected void initData() {
        // A user id of 0 skips the fetch, so setUserInfo and setData are not triggered from here.
        if (mainPresenter.getUserId((Activity) mContext)!=0) {
            mainPresenter.byAdminIdGetInfo();
        }
        // The fragments are added in tab order. Reordering them would move pages under the wrong
        // titles.
        mFragments = new ArrayList<>();

        //创建Fragment
        HomeFragment mHomeFragment = new HomeFragment();
        ClassifyFragment classifyFragment = new ClassifyFragment();
        NewsFragment newsFragment = new NewsFragment();
        BusinessFragment mBusinessFragment = new BusinessFragment();

        //添加Fragment
        mFragments.add(mHomeFragment);
        mFragments.add(classifyFragment);
        mFragments.add(newsFragment);
        mFragments.add(mBusinessFragment);
    }

    protected void initView() {

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // A limit of 4 covers the three pages other than the current one, so no page is ever torn
        // down when switching tabs.
        viewPager.setOffscreenPageLimit(4);

        // generate() builds the tabs from the title and icon arrays set just before it.
        JPTabBar.setTitles(mTitles)
                .setNormalIcons(mIconUnselectIds)
                .setSelectedIcons(mIconSelectIds)

                .generate();

        // Links the tab bar to the pager so that tab taps and swipes stay in sync.
        JPTabBar.setContainer(viewPager);
        JPTabBar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {

            }
        });
        JPTabBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        JPTabBar.setUseScrollAnimate(true);
        // The tab bar's middle view opens the add-project screen instead of selecting a page.
        JPTabBar.getMiddleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/activity/addproject").navigation();

            }
        });
        JPTabBar.setUseFilter(true);
        // Posts a Boolean true on the default bus. This class has no Boolean subscriber, so only
        // other subscribers receive it.
        EventBus.getDefault().post(true);

    }

    protected void setListener() {
        /**
         *  当ViewPager中页面的状态发生改变时调用
         */
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int index) {

    }

    @Override
    public void onDismiss(int position) {

    }

    /**
     * Serves pages straight from mFragments, so the page count always equals the list size, which
     * is four.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);

        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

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
     * A non-null response carries stored IM credentials, and the method simply logs in with them.
     * A null response registers a new IM account instead.
     */
    @Override
    public void setData(ResponseState _mResponseState) {
        if(_mResponseState!=null){
            loginJMessage(_mResponseState.im_username, _mResponseState.im_password);
        }else{
            // The account name is the user id plus a fixed suffix. User 42 becomes
            // "42_belteto_".
            final String imInfo = mainPresenter.getUserId(this) + Constant.JIGUANG_USER_PREFIX;
            // Each registration gets a new random password. It is saved and used only after the
            // server accepts the account.
            final String imPassword = generateImPassword();
            JMessageClient.register(imInfo, imPassword, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // A response code of 0 means success. On any other code nothing is saved and
                    // no login is tried.
                    if (responseCode == 0) {
                        mainPresenter.saveImInfo(imInfo,imPassword);
                        loginJMessage(imInfo, imPassword);
                    }
                }
            });
        }
    }


    /**
     * Turns 16 SecureRandom bytes into a 32-character lowercase hex string. The mask b & 0xff
     * keeps negative bytes to two digits; for example, byte -1 becomes 255, written as "ff".
     */
    private static String generateImPassword() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private void loginJMessage(String userName, String userPassword) {
        JMessageClient.login(userName, userPassword, new BasicCallback() {
            @Override
            public void gotResult(int responseCode,
                                  String responseMessage) {
                // A failed login stops here, leaving mMyInfo and the remote profile untouched.
                if (responseCode != 0) {
                    return;
                }

                // Reads the locally saved admin info for the current user to get the nickname and
                // business phone.
                AdminUserInfo adminUserInfo = mainPresenter.getUserInfo(mainPresenter.getUserId((Activity) mContext));

                mMyInfo = JMessageClient.getMyInfo();
                mMyInfo.setNickname(adminUserInfo.getReal_name());
                mMyInfo.setUserExtras("phone", adminUserInfo.business_phone);
                // The nickname and the extras are sent in two separate update calls, one per
                // field, and both results are ignored.
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, mMyInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {

                    }
                });
                JMessageClient.updateMyInfo(UserInfo.Field.extras, mMyInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {

                    }
                });
            }
        });
    }

    @Override
    public void setUserInfo(AdminUserInfo madminuserinfo) {
        // Index 3 is the fourth tab. A count of 0 leaves its badge as it was.
        userCount = madminuserinfo.user_count;
        if (userCount != 0) {
            JPTabBar.showBadge(3, userCount);
        }
        // The admin info is saved before loginJMessage reads it back through getUserInfo.
        mainPresenter.saveUserInfoLocal(madminuserinfo);

        final TelephonyManager tm = (TelephonyManager) getSystemService(
                Context.TELEPHONY_SERVICE);
        RxPermissions rxPermissions = new RxPermissions(this);
        // With several permissions, request emits one combined value, which is true only when all
        // of them are granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {

                if (granted) {

                    // Checks READ_PHONE_STATE again directly before calling getDeviceId, which
                    // requires that permission.
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                       mainPresenter.saveDeviceInfo(JPushInterface.getRegistrationID(mContext),android.os.Build.MODEL,tm.getDeviceId());

                    }

                }
            }
        });

        // Copies each tip text from the server into preferences under a fixed key, so other
        // screens can read it.
        PrefUtils.setString(this, "title_tips", madminuserinfo.title_tips);

        PrefUtils.setString(this, "income_tips", madminuserinfo.income_tips);
        PrefUtils.setString(this, "minnum_tips", madminuserinfo.minnum_tips);
        PrefUtils.setString(this, "other_tips", madminuserinfo.other_tips);
        PrefUtils.setString(this, "daili_tips", madminuserinfo.daili_tips);
        PrefUtils.setString(this, "daili_laojiang_tips", madminuserinfo.daili_laojiang_tips);

        PrefUtils.setString(this, "chengnuo_tips", madminuserinfo.chengnuo_tips);
        PrefUtils.setString(this, "business_project_tips", madminuserinfo.business_project_tips);
        PrefUtils.setString(this, "payment_tips", madminuserinfo.payment_tips);

        PrefUtils.setString(this, "customer", madminuserinfo.customer);
        // The check flag is stored as an int, unlike the string tips above.
        PrefUtils.setInt(this, "check", madminuserinfo.check);

    }

    /**
     * The Integer's value is ignored, and userCount itself never changes here. With userCount 3,
     * every event shows a badge of 2. With 1 or 0, the badge is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        if (userCount > 1) {
            JPTabBar.showBadge(3, userCount - 1);
        } else {
            JPTabBar.hideBadge(3);
        }

    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment list can hold null entries, so each one is checked before the result is
        // forwarded.
        for (int indext = 0; indext < fragmentManager.getFragments().size(); indext++) {
            Fragment fragment = fragmentManager.getFragments().get(indext);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Recursion into the child fragment managers lets nested fragments receive results that reach
     * only the activity.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment f : childFragment) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }

    }


    /**
     * A LoginEvent repeats the admin-info fetch from initData, again only for a nonzero user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        if (mainPresenter.getUserId((Activity) mContext)!=0) {
            mainPresenter.byAdminIdGetInfo();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Clears the static reference only if no newer MainActivity has replaced it.
        if (staticContext == this) {
            staticContext = null;
        }
    }
}
