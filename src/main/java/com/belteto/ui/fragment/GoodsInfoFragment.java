/*
 * Shows a product summary above a pull-up panel that hosts a web detail fragment. The summary has
 * a title, price lines, an optional gift subsidy and a paged carousel of recommended products.
 * newInstance packs the Project as a JSON string and the content list as Serializable;
 * initVariables unpacks them into goodsInfo and projectContentDataList. initViews and initData
 * read those fields, so they must run after initVariables. initData asks the injected presenter to
 * load banners, exhibitions and recommendations, then attaches the detail fragment.
 * setRecommendGoods lays recommendations out two per page, and the floating button shows only
 * while the SlideDetailsLayout is open.
 */
package com.belteto.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.belteto.R;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectContent;
import com.belteto.commonlibs.entity.ProjectExhibition;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.widget.SlideDetailsLayout;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerGoodsInfoComponent;
import com.belteto.injector.module.GoodsInfoFragmentModule;
import com.belteto.mvp.presenter.GoodsInfoPresenter;
import com.belteto.mvp.view.GoodsInfoView;
import com.belteto.ui.adapters.ItemRecommendAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener, GoodsInfoView {
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.sv_goods_info)
    ScrollView sv_goods_info;
    @BindView(R.id.vp_recommend)
    ConvenientBanner vp_recommend;
    @BindView(R.id.ll_pull_up)
    LinearLayout ll_pull_up;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_project_income)
    TextView tv_project_income;
    @BindView(R.id.tv_big_price)
    TextView tv_big_price;
    @BindView(R.id.tv_reference_price)
    TextView tv_reference_price;
    @BindView(R.id.gift)
    LinearLayout gift;
    @BindView(R.id.subsidy)
    TextView subsidy;

    private ArrayList<ProjectContent> projectContentDataList;
    private ArrayList<LinearLayout> ll_exhibition = new ArrayList<>();
    private Unbinder unbinder;
    private Project goodsInfo;
    /**
     * Set by GoodsInfoFragment_MembersInjector through the component built in
     * initCustomerActivityComponent. It stays null until that injection has run.
     */
    @Inject
    GoodsInfoPresenter goodsInfoPresenter;
    @Inject
    ItemRecommendAdapter itemRecommendAdapter;


    public GoodsInfoFragment() {
    }

    /**
     * The keys must match those read in initVariables. The Project travels as a fastjson string,
     * while the content list goes in as Serializable.
     */
    public static GoodsInfoFragment newInstance(Project data, ArrayList<ProjectContent> projectContentDataList) {
        GoodsInfoFragment newFragment = new GoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProjectModel", JSON.toJSONString(data));
        bundle.putSerializable("ProjectContentModel", projectContentDataList);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent _appComponent) {
        // Builds the component from the app-wide component plus a module holding this fragment,
        // then injects goodsInfoPresenter and itemRecommendAdapter.
        DaggerGoodsInfoComponent.builder()
                .aPPComponent(_appComponent)
                .goodsInfoFragmentModule(new GoodsInfoFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Banner and exhibition loads use the project id, and recommendations use business_id. All
        // three come from goodsInfo, so initVariables must have filled it first.
        goodsInfoPresenter.loadProjectBanner(goodsInfo.id);
        goodsInfoPresenter.loadProjectExhibition(goodsInfo.id);
        goodsInfoPresenter.loadProjectRecommendList(goodsInfo.business_id);

        setDetailData();

    }

    @Override
    protected void setListener() {
        super.setListener();
        sv_switch.setOnSlideDetailsListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views and click listeners. The binding keeps no target after its first
        // unbind, so a second call throws IllegalStateException.
        unbinder.unbind();
    }


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(setLayoutId(), null);
        // Binding has to happen before any annotated field is touched below. The returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The gift row is made visible only when business_gift equals 1; any other value leaves
        // the visibility set in the layout.
        if (goodsInfo.business_gift == 1) {
            gift.setVisibility(View.VISIBLE);
            subsidy.setText(goodsInfo.business_subsidy);
        }


        tv_goods_title.setText(goodsInfo.title);
        fab_up_slide.hide();

//        设置指示器
        vp_recommend.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        vp_recommend.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        String referencePrice, projectIncome;
        // 参考价显示逻辑
        if (goodsInfo.reference_price_flag == 1) {
            // 为 1 就用实际销售信息
            referencePrice = "以实际销售额为参考";
            projectIncome = "约" + goodsInfo.income + "%";

        } else {
            referencePrice = "￥" + goodsInfo.reference_price + "元";
            projectIncome = "￥" + goodsInfo.minimum + "元左右/约" + goodsInfo.income + "%";
        }
        tv_project_income.setText(projectIncome);
        tv_reference_price.setText(referencePrice);
        return rootView;
    }

    //获取传递过来的数据
    @Override
    public void initVariables(Bundle bundle) {
        // Reverses newInstance with the same keys: the JSON string is parsed back into a Project,
        // and the list is cast from the Serializable.
        goodsInfo = JSON.parseObject(bundle.getString("ProjectModel"), Project.class);
        projectContentDataList = (ArrayList) bundle.getSerializable("ProjectContentModel");
    }

    public void setDetailData() {
        GoodsInfoWebFragment goodsInfoWebFragment = GoodsInfoWebFragment.newInstance(projectContentDataList);

        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(goodsInfoWebFragment);

        FragmentManager fragmentManager = getChildFragmentManager();
        // replace swaps out whatever fragment is already in fl_content, so repeated calls leave
        // only one. commitAllowingStateLoss lets the commit go through after state has been saved,
        // at the risk of losing the change if the fragment is restored.
        fragmentManager.beginTransaction().replace(R.id.fl_content, goodsInfoWebFragment).commitAllowingStateLoss();
    }

    @OnClick({R.id.ll_pull_up, R.id.fab_up_slide, R.id.tv_big_price})
    public void onClick(View view) {
        boolean flag = false;
        switch (view.getId()) {
            case R.id.ll_pull_up:
                // Opens the slide layout. Its status listener, onStatucChanged, then shows the
                // floating button.
                sv_switch.smoothOpen(true);
                break;
            case R.id.fab_up_slide:
                // Scrolls the summary back to the top before closing the panel, so it returns at
                // the start of the product info.
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;
            default:
                break;
        }
        if (flag) {
            Intent intent = new Intent(getContext(), ProjectExhibition.class);
            getContext().startActivity(intent);
        }
    }

    //    ============================= override method ================================

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Any status other than OPEN hides the button, matching the hidden state set in initViews.
        if (status == SlideDetailsLayout.Status.OPEN) {
            fab_up_slide.show();
        } else {
            fab_up_slide.hide();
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

    @Override
    public void setRecommendGoods(ArrayList<Project> _mProjectList) {
        // Only exactly one page turns off swiping and looping. Zero pages or several pages keep
        // both on.
        List<List<Project>> handledData = handleRecommendGoods(_mProjectList);
        vp_recommend.setManualPageable(handledData.size() != 1);
        // 只有一页时取消循环播放
        vp_recommend.setCanLoop(handledData.size() != 1);

        vp_recommend.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // Every call hands back the same injected adapter instance rather than a fresh
                // holder.
                return itemRecommendAdapter;
            }
        }, handledData);
    }

    @Override
    public void setLoopView(ArrayList<ProjectBanner> _mProjectBannerList) {
        ArrayList<String> imgUrls = new ArrayList<>();

        if (_mProjectBannerList != null) {
            for (int i = 0; i < _mProjectBannerList.size(); i++) {
                imgUrls.add("https://app.shop.example/" + _mProjectBannerList.get(i).image_src);
            }
        }
    }

    @Override
    public void setExhibition(ArrayList<ProjectExhibition> _mProjectExhibitionList) {

    }

    /**
     * Splits the list into pages of two, with a one-item last page when the count is odd. Five
     * items give [p0,p1], [p2,p3], [p4]; an empty list gives no pages.
     */
    public static List<List<Project>> handleRecommendGoods(List<Project> data) {

        List<List<Project>> handleData = new ArrayList<>();
        // The page count is size divided by two, rounded up: 5 gives 2, then 3 after the odd
        // check.
        int length = data.size() / 2;
        if ((data.size() % 2) != 0) {
            length = (data.size() / 2) + 1;
        }

        for (int i = 0; i < length; i++) {
            List<Project> recommendGoods = null;
            recommendGoods = new ArrayList<>();
            // The bound drops to 1 once index i*2+j reaches size, which happens only on the last
            // page of an odd list. With size 5 and i=2, j=0 adds index 4; at j=1 the index is 5,
            // the bound becomes 1 and the loop ends.
            for (int j = 0; j < ((((i * 2) + j) == data.size()) ? 1 : 2); j++) {

                recommendGoods.add(data.get(((i * 2) + j)));
            }
            handleData.add(recommendGoods);
        }
        return handleData;
    }
}
