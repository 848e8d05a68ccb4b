/*
 * Runs the discovery screen: a drop-down filter menu above a container that holds one of two child
 * fragments. The grade id from the arguments goes into the static DropMenuAdapter.grade, with 0
 * mapped to -1. initData then requests projects and grade data from the injected presenter. The
 * DiscoveryView callbacks push the results into adapters and switch loadDataLayout from status 10
 * to status 11. A MessageEvent posted on the default EventBus switches between the child
 * fragments. Several members are static, so every instance shares them, and onDestroy nulls them.
 */
package com.belteto.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.bean.DropMenuBean;
import com.baiiu.filter.event.MessageEvent;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.ganxin.library.DataLayout;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerDiscoveryFragmentComponent;
import com.belteto.injector.module.DiscoveryFragmentModule;
import com.belteto.mvp.presenter.DiscoveryPresenter;
import com.belteto.mvp.view.DiscoveryView;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter;
import com.belteto.ui.adapters.DropMenuAdapter;
import com.belteto.ui.adapters.HomeMoneyMakingProjectAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现界面，主要有微创业兼职等
 */
@SuppressLint("StaticFieldLeak")
public class DiscoveryFragment extends BaseFragment implements OnFilterDoneListener, DiscoveryView {
    private DropDownMenu dropDownMenu;
    @Inject
    DropMenuAdapter dropMenuAdapter;
    @Inject
    ArrayList<DropMenuBean> titles;
    /**
     * Static but injected per instance, so the most recently injected fragment's presenter is the
     * one every instance sees until some onDestroy nulls it.
     */
    @Inject
    public static DiscoveryPresenter discoveryPresenter;
    @Inject
    public  static DiscoveryViewItemAdapter refreshAdapter;
    /**
     * Lets only the first setData call copy the grade id from the menu adapter.
     */
    private Boolean initPageGrade = true;

    /**
     * Child shown for position 0 under the tag "oneFm"; twoFm is the child for position 1 under
     * "twoFm". Both are recovered from the child fragment manager in onViewCreated.
     */
    private des2Fragment oneFm;// 双重下拉菜单---微创业
    private des1Fragment twoFm;/// 双重下拉菜单---兼职
    // 本界面包含的Fragment容器---微创业和兼职
    public FragmentManager fragmentManager;
    private DataLayout loadDataLayout;
    public static HomeMoneyMakingProjectAdapter homeMoneyMakingProjectAdapter;
    /**
     * Created in initData and refilled in place by byTypeGetProject.
     */
    public static ArrayList<Project> projectArrayList;
    public View mRootView;
    /**
     * Last child position shown, 0 or 1 for the known cases; showFragment sets it.
     */
    private  int position;

    public DiscoveryFragment() {
    }

    public static DiscoveryFragment newInstance(int businessGradeId, String businessGradeTitle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putInt("businessGradeId", businessGradeId);
        args.putString("businessGradeTitle", businessGradeTitle);
        fragment.setArguments(args);
        return fragment;
    }

    private String gradeTitle;
    /**
     * Used both as the "no grade" id from the arguments and as the index of the first menu tab.
     */
    private int indexZero=0;

    @Override
    public void initVariables(Bundle bundles) {
        // bundles must be non-null. A missing key gives getInt's default of 0, and an id of 0
        // becomes -1 below; for example, 0 becomes -1 while 5 stays 5.
        DropMenuAdapter.grade = bundles.getInt("businessGradeId");
        gradeTitle = bundles.getString("businessGradeTitle");
        if (DropMenuAdapter.grade == indexZero) {
            DropMenuAdapter.grade = -1;
        }
        onHiddenChanged(true);
        onVisible();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);

        dropDownMenu = (DropDownMenu) mRootView.findViewById(R.id.dropDownMenu);
        // Uses the injected adapter and titles, so component injection must have happened before
        // the views are built.
        dropDownMenu.setMenuAdapter(dropMenuAdapter, titles);
        // Only a real grade id puts its title on the first menu tab; -1 keeps the default text.
        if (DropMenuAdapter.grade != -1 && DropMenuAdapter.grade != indexZero)
            dropDownMenu.setPositionIndicatorText(indexZero, gradeTitle);
        loadDataLayout = (DataLayout) mRootView.findViewById(R.id.loadDataLayout);
        loadDataLayout.setStatus(10);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroy. A view made again for the same instance finds it
        // registered already, and EventBus throws if the same instance is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getChildFragmentManager();
        // Children that the fragment manager restored (after a rotation) are taken back, so
        // showFragment adds no second one.
        oneFm = (des2Fragment) fragmentManager.findFragmentByTag("oneFm");
        twoFm = (des1Fragment) fragmentManager.findFragmentByTag("twoFm");
        showFragment(0); // 默认微创业
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before the requests are sent, so byTypeGetProject's null check finds a list to
        // fill.
        projectArrayList=new ArrayList<>();
        discoveryPresenter.byTypeGetProject(DropMenuAdapter.grade,-1,-1);
        discoveryPresenter.getGradeData(-1);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.discovery_fragment_layout;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // Builds the component from the app component and a module given this fragment, then fills
        // the @Inject fields, including the two static ones.
        DaggerDiscoveryFragmentComponent.builder().aPPComponent(appComponent)
                .discoveryFragmentModule(new DiscoveryFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        dropDownMenu.close();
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

    @Override
    public void byTypeGetBusiness(ArrayList<Business> mBusinessList, int mGradeId) {
        // Keeps the returned grade as the shared current grade, refreshes the list, then requests
        // grade data for that same grade.
        DropMenuAdapter.grade = mGradeId;
        refreshAdapter.setFragmentPosition(indexZero);
        refreshAdapter.refreshData(mBusinessList);
        setData();
        discoveryPresenter.getGradeData(DropMenuAdapter.grade);
    }

    @Override
    public void byTypeGetProject(ArrayList<Project> mProjectList) {
        // After onDestroy the static list is null and the copy is skipped.
        if (projectArrayList != null){
            projectArrayList.clear();
            projectArrayList.addAll(mProjectList);
        }
        // Any exception from the refresh, including a null adapter, is swallowed, so setData still
        // runs.
        try {
            homeMoneyMakingProjectAdapter.refreshDatas(projectArrayList);
        }catch(Exception e){

        }
        setData();
    }
    private void setData(){
        // Closes the menu and, when the adapter has a title, writes it onto the tab at the
        // adapter's title position. The first call also takes the grade id from the adapter. Every
        // call ends with status 11.
        dropDownMenu.close();
        if (dropMenuAdapter.getTitle() != null)
            dropDownMenu.setPositionIndicatorText(dropMenuAdapter.getTitlePosition(), dropMenuAdapter.getTitle());
        if (initPageGrade) {
            initPageGrade = false;
            DropMenuAdapter.grade = dropMenuAdapter.getGradeId();
        }
        loadDataLayout.setStatus(11);
    }

    @Override
    public void initBusinessGrade(ArrayList<BusinessGrade> mBusinessGrade) {
        dropMenuAdapter.setDoubleMenuData(mBusinessGrade);
    }

    @Override
    public void getBusinessGrade(ArrayList<BusinessGrade> mBusinessGrade, int gradeId) {
        // Passes the shared DropMenuAdapter.grade, not the gradeId argument.
        refreshAdapter.setGradeData(mBusinessGrade,DropMenuAdapter.grade);
    }

    @Override
    public void setLeftMenuData(Project mProject) {
        // oneFm exists once showFragment(0) has run in onViewCreated.
        oneFm.setLeftMenuData(mProject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
        oneFm = null;
        twoFm = null;
        fragmentManager = null;
        dropMenuAdapter = null;
        titles = null;
        // These are static, so nulling them also affects any other live DiscoveryFragment.
        discoveryPresenter = null;
        refreshAdapter = null;
        homeMoneyMakingProjectAdapter = null;
        projectArrayList = null;
        mRootView = null;
    }
    //实现 Subscriber 接口回调
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setMessageEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        // The message "businessType" selects position 1; a null message or any other message
        // selects 0.
        if (message != null && message.equals("businessType")) {
            position=1;
        }else{
            position=0;
        }
        showFragment(position);
        // Tells the menu adapter the new position together with the current shared grade.
        dropMenuAdapter.set_business_type(position,DropMenuAdapter.grade);
    }
    // 显示某个Fragment
    public void showFragment(int index) {
        // Both children are hidden first, then the chosen one is shown, or added on its first use
        // under a tag so a restored manager can find it. An index other than 0 or 1 leaves both
        // hidden and only logs.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragment(ft);
        position=index;
        dropMenuAdapter.setFragmentPosition(position);
        switch (index) {
            case 0:
                if (oneFm == null) {
                    oneFm = new des2Fragment();
                    ft.add(R.id.mFilterContentView, oneFm, "oneFm");
                } else {
                    ft.show(oneFm);
                }
                break;
            case 1:
                if (twoFm == null) {
                    twoFm = new des1Fragment();
                    ft.add(R.id.mFilterContentView, twoFm, "twoFm");
                } else {
                    ft.show(twoFm);
                }
                break;
            default:
                Log.w("DiscoverFragment", "空");
                break;
        }
        ft.commit();
    }
    // 隐藏上一次显示的Fragment
    public void hideFragment(FragmentTransaction ft) {
        if (oneFm != null) {
            ft.hide(oneFm);
        }
        if (twoFm != null) {
            ft.hide(twoFm);
        }
    }
}
