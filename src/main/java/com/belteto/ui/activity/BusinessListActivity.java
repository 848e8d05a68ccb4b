/*
 * Shows a title bar and hosts DiscoveryFragment, built from the category id and title that ARouter
 * inject copies from the intent; with no title the bar reads 寻找创业项目.
 */
package com.belteto.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.injector.component.APPComponent;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.ui.fragment.DiscoveryFragment;

/**
 * 按分类找创业项目：标题栏下放 DiscoveryFragment（下拉筛选、分类条、项目或合作商列表）。
 * 没带分类（如标题栏菜单"寻找创业项目"）时 businessGradeId 为 0，DiscoveryFragment 把它当作全部分类。
 */
@Route(path = "/activity/businesslist")
public class BusinessListActivity extends BaseActivity {

    @Autowired
    int businessGradeId;

    @Autowired
    String businessGradeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        // inject has to run before the title and the fragment read the two fields.
        ARouter.getInstance().inject(this);
        initActionBar(this, businessGradeTitle != null ? businessGradeTitle : "寻找创业项目");
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // one already there, and replacing it would throw away that instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, DiscoveryFragment.newInstance(businessGradeId, businessGradeTitle))
                    .commit();
        }
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {

    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }
}
