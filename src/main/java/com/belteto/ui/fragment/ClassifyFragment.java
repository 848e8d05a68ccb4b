/*
 * Builds a two-level category browser whose two levels both arrive through setData, told apart by
 * tag. The top-level result replaces firstList, marks row 0 selected and at once requests that
 * row's children. Tapping a row requests that row's children instead. A second-level result sets
 * the title from firstList at the given position and replaces the right side with a fresh
 * three-column grid. firstList is the shared state that maps list positions to grade ids across
 * these calls.
 */
package com.belteto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.widget.MyGridView;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerClassifyComponent;
import com.belteto.injector.module.ClassifyFragmentModule;
import com.belteto.mvp.presenter.ClassifyPresenter;
import com.belteto.mvp.view.ClassifyView;
import com.belteto.ui.adapters.MenuItemAdapter;
import com.belteto.ui.adapters.MyGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分类 tab: the top categories (children of the root grade) on the left; the selected one's
 * sub-categories as a grid on the right, each opening the business list of its grade. All from
 * the local BusinessGradeDao the splash screen filled.
 */
public class ClassifyFragment extends BaseFragment implements ClassifyView {

    /**
     * Id of the root grade; its children are the top categories.
     */
    private static final int ROOT_GRADE_ID = 1;
    /**
     * setData tags: 0 the top list, 1 the sub-categories of one top category.
     */
    private static final int TAG_FIRST = 0;
    private static final int TAG_SECOND = 1;

    @BindView(R.id.listView)
    ListView firstMenuListView;
    @BindView(R.id.tv_grade_title)
    TextView tv_grade_title;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Inject
    MenuItemAdapter firstMenuListViewAdapter;
    @Inject
    ClassifyPresenter classifyPresenter;

    private Unbinder unbinder;
    /**
     * Starts empty and is replaced on each top-level result; taps and second-level results index
     * into it by position.
     */
    private ArrayList<BusinessGrade> firstList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        // The module receives this fragment as the view, so presenter results come back through
        // setData.
        DaggerClassifyComponent.builder()
                .aPPComponent(appComponent)
                .classifyFragmentModule(new ClassifyFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(setLayoutId(), container, false);
        // Unbinder kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is attached before loading, so the top-level result refreshes a list that is
        // already showing.
        firstMenuListView.setAdapter(firstMenuListViewAdapter);
        // Position 0 is only a filler here; setData ignores it for the top level.
        classifyPresenter.getGradeList(ROOT_GRADE_ID, TAG_FIRST, 0);
    }

    @Override
    protected void setListener() {
        super.setListener();
        firstMenuListViewAdapter.setOnItemClickListener(new MenuItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position travels through the presenter so setData knows which title
                // to show.
                classifyPresenter.getGradeList(firstList.get(position).id.intValue(), TAG_SECOND, position);
            }
        });
    }

    /**
     * tag 0: the top categories; the first one is selected and its sub-categories are loaded.
     * tag 1: the sub-categories of the top category at position.
     */
    @Override
    public void setData(List<BusinessGrade> list, int tag, int position) {
        if (tag == TAG_FIRST) {
            // Copied so later changes to the presenter's list do not affect the positions used
            // here.
            firstList = new ArrayList<>(list);
            // Selects row 0 without notifying, since refreshData right after notifies once.
            firstMenuListViewAdapter.setSelectedPositionNoNotify(0, firstList);
            firstMenuListViewAdapter.refreshData(firstList);
            // With an empty top level nothing is requested and the right side keeps whatever it
            // showed before.
            if (!firstList.isEmpty()) {
                classifyPresenter.getGradeList(firstList.get(0).id.intValue(), TAG_SECOND, 0);
            }
        } else {
            tv_grade_title.setText(firstList.get(position).title);
            // A new grid is built for every result and replaces the old one below.
            MyGridView gridView = new MyGridView(getContext());
            gridView.setNumColumns(3);
            // The range 0 to list.size() shows every sub-category.
            gridView.setAdapter(new MyGridViewAdapter(getContext(), list, 0, list.size(), R.layout.classify_grid_item));
            ll_content.removeAllViews();
            ll_content.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @OnClick(R.id.ll_search_view)
    void onClick(View view) {
        ARouter.getInstance().build("/activity/search").navigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super; the bound fields are null from then on.
        unbinder.unbind();
    }

    /**
     * Errors, empty results, loading and upload results produce no visible change on this screen.
     */
    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setUploadResult(ResponseState responseState) {

    }

    @Override
    public void dismissLoading() {

    }
}
