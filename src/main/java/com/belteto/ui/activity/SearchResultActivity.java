/*
 * Results screen for one search term. It reads key from the route's extras, titles the action bar
 * with it, and shows project and business results in two swipeable tabs. ARouter inject must run
 * before key is read; until then the field is null. The fragment list and the titles array are
 * kept in the same order, so page 0 is the project list titled 项目 and page 1 is the business list
 * titled 商家. This screen has no Dagger component and no presenter.
 */
package com.belteto.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.ui.fragment.SearchBusinessFragment;
import com.belteto.ui.fragment.SearchProjectFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：两个标签页，"项目"（分页的项目结果）和"商家"（店铺结果），都按 key 搜索。
 */
@Route(path = "/activity/searchresult")
public class SearchResultActivity extends BaseActivity {

    @Autowired
    String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ARouter.getInstance().inject(this);
        initActionBar(this, key);
        // Both fragments are built up front and held in this list, and getItem returns these
        // instances rather than creating new ones.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(SearchProjectFragment.getInstance(key));
        fragments.add(SearchBusinessFragment.getInstance(key));
        final String[] titles = new String[]{"项目", "商家"};
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // getCount limits position to 0..1, matching the two titles. A fragment added
                // without a matching title would run past the end of this array.
                return titles[position];
            }
        });
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        // The same titles are passed to the tab strip, so its labels match the pager's page
        // titles.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }
}
