/*
 * Home screen: a top bar with search, login, message and city actions sits above a ViewPager of
 * six tabs driven by a SlidingTabLayout. onViewCreated binds the views, builds the pages and shows
 * either a login label or a message icon, depending on the stored admin user id. Clicks go to
 * ARouter paths, except the city label, which starts a city picker; onActivityResult writes the
 * picked city back to the label. An EventBus subscriber switches pages by index. onDestroyView
 * unbinds and clears fields, and onDetach clears the child fragment manager by reflection.
 */
package com.belteto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteto.R;
import com.belteto.commonlibs.event.HomeFragemntPageEvent;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.config.Constant;
import com.belteto.injector.component.APPComponent;
import com.zaaach.citypicker.CityPickerActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    /**
     * Reused by initViews while non-null and cleared in onDestroyView.
     */
    public View mRootView;
    /**
     * Static pager reference, assigned in onViewCreated and not reset in onDestroyView.
     */
    static ViewPager vp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.view_pager1)
    ViewPager vpContent;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    private Unbinder unbinder;

    /**
     * Tab labels, index-aligned with mFragments; loadPage fills both.
     */
    private String[] mTitles;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(setLayoutId(), container, false);
        }
        return mRootView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_layout;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against mRootView, the view initViews returned. The unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        // setElevation exists from API 21. Zero removes the app bar shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbar.setElevation(0);
        }
        loadPage();
        // A stored admin user id of 0, also the default when none is stored, means logged out:
        // show the login label and hide the message icon.
        if (PrefUtils.getInt(mActivity, Constant.ADMIN_USER_ID, 0) == 0) {
            tvLogin.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.GONE);
        } else {
            tvLogin.setVisibility(View.GONE);
            ivMessage.setVisibility(View.VISIBLE);
        }
        vp = vpContent;
    }

    @OnClick({R.id.ll_search_view, R.id.tv_login, R.id.iv_message, R.id.tv_address})
    void onClick(View v) {
        // An empty url means no navigation. The city case starts its own activity and leaves url
        // empty.
        String url = "";
        switch (v.getId()) {
            case R.id.ll_search_view:
                url = "/activity/search";
                break;
            case R.id.tv_login:
                url = "/activity/login";
                break;
            case R.id.iv_message:
                url = "/activity/systemmessage";
                break;
            case R.id.tv_address:
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                startActivityForResult(intent, Constant.REQUEST_CODE_PICK_CITY);
                break;
            default:
                url = "/activity/empty";
                break;
        }

        if (!"".equals(url)) {
            ARouter.getInstance().build(url).navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick that carries data updates the label; a cancel leaves it
        // unchanged.
        if (requestCode == Constant.REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city");
            tvAddress.setText(city);
        }
    }


    private void loadPage() {
        // Six titles for six fragments. getPageTitle and getItem use the same position, so adding
        // a page means changing both lists together.
        mTitles = new String[]{"首页", "免费提供创业援助", "免费提供创业培训", "老李谈创业", "创业服务商招募", "老李创客是干什么的平台"};
        mFragments = new ArrayList<>();
        mFragments.add(new RecommendProjectFragment());
        mFragments.add(new GrubstakeFragment());
        mFragments.add(new TrainFragment());
        mFragments.add(CommonWebViewFragment.newInstance("https://content.example/index.php/Home/help/look/id/10"));
        mFragments.add(CommonWebViewFragment.newInstance("https://content.example/index.php/Home/help/look/id/13"));
        mFragments.add(CommonWebViewFragment.newInstance("https://content.example/index.php/Home/help/look/id/12"));
        // Using the child fragment manager keeps the pages nested inside this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        // A limit equal to the page count keeps all six pages alive once created, so switching
        // tabs does not rebuild them.
        vpContent.setOffscreenPageLimit(mFragments.size());
        vpContent.removeAllViews();
        vpContent.setAdapter(adapter);
        // Called after setAdapter, so the pager already has its pages when the tabs attach.
        tabLayout.setViewPager(vpContent, mTitles);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mFragments = null;
        mTitles = null;
        // Nulling mRootView makes the next initViews inflate a fresh root instead of reusing the
        // old one.
        mRootView = null;
        vpContent = null;
        tabLayout = null;
        appbar = null;
        tvAddress = null;
        ivMessage = null;
        tvLogin = null;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMessageEvent(HomeFragemntPageEvent messageEvent) {
        // The event's type is the page index, so 1 selects the second tab. vpContent is null after
        // onDestroyView, so this needs a live view.
        vpContent.setCurrentItem(messageEvent.getType());
    }

    /**
     * FragmentPagerAdapter calls getItem only when the child manager has no fragment for that
     * position yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // mFragments is null after onDestroyView, so the adapter must not be queried then.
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
    public void onDetach() {
        super.onDetach();

        try {
            // Resets the support Fragment's private mChildFragmentManager, so the next
            // getChildFragmentManager call creates a new one. If the field name does not exist in
            // the support library in use, a RuntimeException is thrown.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {

            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {

            throw new RuntimeException(e);
        }
    }

}
