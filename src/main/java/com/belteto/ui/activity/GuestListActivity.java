/*
 * Shows the user's customer list in a pull-to-refresh recycler view, with a three-tab drop-down
 * filter menu above it and a DataLayout that switches between status codes. onCreate sets up the
 * views and asks the presenter for the guest list, with every filter argument at -1 and null. When
 * the list arrives, setData fills the adapter and only then requests the category data.
 * initBusinessGrade then loads that data into the drop-down menu's double list and sets the layout
 * status to 11. Error and empty callbacks set statuses 13 and 12.
 */
package com.belteto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.bean.DropMenuBean;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.ganxin.library.DataLayout;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerGuestListComponent;
import com.belteto.injector.module.GuestListActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.GuestListPresenter;
import com.belteto.mvp.view.GuestListView;
import com.belteto.ui.adapters.GuestListDropMenuAdapter;
import com.belteto.ui.adapters.MyGuestListViewItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的客户列表
 */
@Route(path = "/activity/myguest")
public class GuestListActivity extends BaseActivity implements OnFilterDoneListener, GuestListView {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenuView;
    @BindView(R.id.mFilterContentView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.loadDataLayout)
    DataLayout loadDataLayout;

    @Inject
    GuestListPresenter guestListPresenter;
    @Inject
    MyGuestListViewItemAdapter refreshAdapter;
    @Inject
    GuestListDropMenuAdapter guestListDropMenuAdapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_list);
        ButterKnife.bind(this);
        initActionBar(this, "我的客户");
        mContext = this;

        // The layout holds status 10 until initBusinessGrade, showErrorMsg or showEmptyMsg changes
        // it.
        loadDataLayout.setStatus(10);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        lRecyclerView.setLayoutManager(linearLayoutManager);
        //设置下拉刷新监听
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only redraws the data already in the adapter; it makes no new
                // presenter request.
                mLRecyclerViewAdapter.notifyDataSetChanged();
                lRecyclerView.refreshComplete(10);

            }
        });

        // Assigned after the refresh listener is registered. The listener reads this field only
        // when the user pulls, and by then the field is set.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(refreshAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // The order of the beans sets the tab order: 分类, 状态, 时间. Each tab is a single text title.
        ArrayList<DropMenuBean> menuBeanArrayList = new ArrayList<>();

        DropMenuBean menuBean1 = new DropMenuBean();
        menuBean1.setTitle("分类");
        menuBean1.setIstext(true);
        menuBean1.setTextDouble(false);
        menuBeanArrayList.add(menuBean1);

        DropMenuBean menuBean2 = new DropMenuBean();
        menuBean2.setTitle("状态");
        menuBean2.setIstext(true);
        menuBean2.setTextDouble(false);
        menuBeanArrayList.add(menuBean2);

        DropMenuBean menuBean3 = new DropMenuBean();
        menuBean3.setTitle("时间");
        menuBean3.setIstext(true);
        menuBean3.setTextDouble(false);
        menuBeanArrayList.add(menuBean3);

        dropDownMenuView.setMenuAdapter(guestListDropMenuAdapter, menuBeanArrayList);

        guestListPresenter.getData(-1, -1, -1, -1, null, false);

    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerGuestListComponent.builder()
                .aPPComponent(appComponent)
                .guestListActivityModule(new GuestListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        loadDataLayout.setStatus(13);
    }

    @Override
    public void showEmptyMsg(String msg) {
        loadDataLayout.setStatus(12);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        dropDownMenuView.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // While the menu is open, Back closes it and returns false without calling super, so the
        // activity does not handle that key press.
        if (dropDownMenuView.isShowing() && keyCode == KeyEvent.KEYCODE_BACK) {
            dropDownMenuView.close();
            return false;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lRecyclerView = null;
        mContext = null;
        // The menu is closed while the reference is still valid, before the field is cleared.
        if (dropDownMenuView.isShowing()) {
            dropDownMenuView.close();
        }
        dropDownMenuView = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return null;
    }

    @Override
    public void setData(ArrayList<Guest> mGuestList) {
        refreshAdapter.setData(mGuestList);
        // Category data is requested only after the guest list arrives, so the drop-down
        // categories and status 11 depend on a successful setData.
        guestListPresenter.getGradeData();
    }

    @Override
    public void getBusinessGrade(ArrayList<BusinessGrade> mBusinessGrade, int gradeId) {

    }

    @Override
    public void initBusinessGrade(ArrayList<BusinessGrade> mBusinessGrade) {
        guestListDropMenuAdapter.setDoubleMenuData(mBusinessGrade);
        loadDataLayout.setStatus(11);
    }
}
