/*
 * Shows one shop's header and its project grid. onCreate reads business_id, finds the views by id,
 * sets the DataLayout to status 10 and makes two presenter requests, one for the shop info and one
 * for its projects. setData fills the adapter, the project count and the final layout status;
 * setBusinessInfo fills the header and asks the presenter for the blur, whose image body setBlur
 * decodes. The presenter and adapter come from the Dagger component in
 * initCustomerActivityComponent.
 */
package com.belteto.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.utils.ImageUtils;
import com.ganxin.library.DataLayout;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerBusinessProjectListComponent;
import com.belteto.injector.module.BusinessProjectListActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.BusinessProjectListPresenter;
import com.belteto.mvp.view.BusinessProjectListView;
import com.belteto.ui.adapters.BusinessProjectListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 店铺首页：头部是店铺门头、名称、介绍和项目数（背景是门头图的模糊版），下面两列展示店铺的项目，点项目进详情。
 */
@Route(path = "/activity/BusinessProjectList")
public class BusinessProjectListActivity extends BaseActivity implements BusinessProjectListView {

    @Autowired
    int business_id;

    @Inject
    BusinessProjectListPresenter businessProjectListPresenter;
    /**
     * Injected rather than created here, so the adapter that setData refreshes is the same one set
     * on the grid.
     */
    @Inject
    BusinessProjectListAdapter mBusinessProjectListAdapter;

    private DataLayout loadDataLayout;
    private LinearLayout llHeader;
    private ImageView ivBusinessCover;
    private TextView tvBusinessTitle;
    private TextView tvBusinessDescribe;
    private TextView tvProjectCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_project_list);
        // inject must come before the two requests below, or they would be sent with business_id
        // 0.
        ARouter.getInstance().inject(this);
        initActionBar(this, "店铺首页");
        loadDataLayout = (DataLayout) findViewById(R.id.loadDataLayout);
        llHeader = (LinearLayout) findViewById(R.id.ll_header);
        ivBusinessCover = (ImageView) findViewById(R.id.iv_business_cover);
        tvBusinessTitle = (TextView) findViewById(R.id.tv_business_title);
        tvBusinessDescribe = (TextView) findViewById(R.id.tv_business_describe);
        tvProjectCount = (TextView) findViewById(R.id.tv_business_project_count);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mBusinessProjectListAdapter);
        loadDataLayout.setStatus(10);
        // Only setData changes the layout status, so the page's state follows the project list,
        // not the shop info.
        businessProjectListPresenter.byBusinessIdGetInfo(business_id);
        businessProjectListPresenter.getProjectList(business_id);
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerBusinessProjectListComponent.builder()
                .aPPComponent(appComponent)
                .businessProjectListActivityModule(new BusinessProjectListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return businessProjectListPresenter;
    }

    @Override
    public void setData(ArrayList<Project> list) {
        mBusinessProjectListAdapter.refreshDatas(list);
        tvProjectCount.setText("共 " + list.size() + " 个项目");
        // For 3 projects the count reads 共 3 个项目 and the status becomes 11; an empty list reads 共
        // 0 个项目 and gets status 12.
        loadDataLayout.setStatus(list.size() == 0 ? 12 : 11);
    }

    @Override
    public void setBusinessInfo(Business info) {
        tvBusinessTitle.setText(info.title);
        tvBusinessDescribe.setText(info.describe);
        // Loads the cover, built from mentou appended to a fixed base, into the cover view at 200
        // by 200.
        ImageUtils.load(this, Uri.parse("https://api.example/" + info.mentou), ivBusinessCover, 200, 200);
        // The header background is the cover blurred; it arrives through setBlur.
        businessProjectListPresenter.getBlur(info.mentou);
    }

    /**
     * Blurs by shrinking the cover to a few pixels across and letting the drawable stretch it back
     * over the header.
     */
    @Override
    public void setBlur(ResponseBody responseBody) {
        // decodeStream returns null for bytes it cannot decode, and the body is closed either way
        // before the check.
        Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
        responseBody.close();
        // If the decode fails, the header keeps its current background.
        if (bitmap != null) {
            // Each side is divided by 16 with a floor of 1: an 800x600 cover becomes 50x37, and a
            // 10x10 one becomes 1x1 rather than the 0 width createScaledBitmap rejects. Filtering
            // is on, so the shrink averages pixels.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16),
                    Math.max(1, bitmap.getHeight() / 16), true);
            llHeader.setBackground(new BitmapDrawable(getResources(), small));
        }
    }

    /**
     * Progress on this page is shown only by the DataLayout status set in onCreate.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Only the header's blur request reports errors here; the page keeps its content.
     */
    @Override
    public void showErrorMsg(String msg) {

    }

    /**
     * An empty project list is shown by setData with status 12, not here.
     */
    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState result) {

    }
}
