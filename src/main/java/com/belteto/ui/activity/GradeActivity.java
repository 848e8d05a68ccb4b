/*
 * Shows a three-level business category picker in three side-by-side lists and returns the chosen
 * item's id and title to the caller. Each level's data comes back from the presenter through
 * setData, and the flag value tells it which list to fill: 0 for the first, 1 for the second, 2
 * for the third. Clicking a first- or second-level item asks the presenter for that item's
 * children at the next level. If that request comes back empty, the clicked item is the final
 * choice and the activity finishes. Clicking a third-level item always finishes. The three list
 * fields keep the data behind each column, so a clicked position can be turned back into a
 * BusinessGrade.
 */
package com.belteto.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerGradeComponent;
import com.belteto.injector.module.GradeActivityModule;
import com.belteto.mvp.presenter.BasePresenter;
import com.belteto.mvp.presenter.GradePresenter;
import com.belteto.mvp.view.GradeView;
import com.belteto.ui.adapters.MenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 业务商分类选择页面
 */
@Route(path = "/activity/grade")
public class GradeActivity extends BaseActivity implements GradeView {

    @Inject
    GradePresenter gradePresenter;
    /**
     * Each adapter field is filled by its own get() call on one shared provider in
     * GradeActivity_MembersInjector.
     */
    @Inject
    MenuItemAdapter firstMenuListViewAdapter;
    @Inject
    MenuItemAdapter secondMenuListViewAdapter;
    @Inject
    MenuItemAdapter thirdMenuListViewAdapter;

    @BindView(R.id.listView)
    ListView firstMenuListView;

    @BindView(R.id.listView2)
    ListView secondMenuListView;

    @BindView(R.id.listView3)
    ListView thirdMenuListView;

    /**
     * Set only from setData with flag 0, and only when that list is non-empty. The first column's
     * click positions index into it.
     */
    private List<BusinessGrade> BusinessGradeArrayList;      //一级菜单数据列表
    private List<BusinessGrade> firstBusinessGradeArrayList; //二级菜单数据列表
    private List<BusinessGrade> secondBusinessGradeArrayList;//三级级菜单数据列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        ButterKnife.bind(this);
        initActionBar(this, "分类");
        // Requests the top level: parent id 1, flag 0 so setData fills the first column, and
        // position -1 because no item was clicked.
        gradePresenter.getGradeList(1, 0, -1);

        firstMenuListViewAdapter.setTextSize(17f);
        firstMenuListView.setAdapter(firstMenuListViewAdapter);
        firstMenuListViewAdapter.setOnItemClickListener(new MenuItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is passed through so that, if the item has no children,
                // setData can hand it to closeActivity(position, 0). For example, clicking row 2
                // sends getGradeList(id of row 2, 1, 2). An empty reply then returns
                // BusinessGradeArrayList.get(2).
                gradePresenter.getGradeList(BusinessGradeArrayList.get(position).id.intValue(), 1, position);
            }
        });

        secondMenuListViewAdapter.setTextSize(15f);
        secondMenuListView.setAdapter(secondMenuListViewAdapter);
        secondMenuListViewAdapter.setOnItemClickListener(new MenuItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Works the same way one level down: an empty reply for flag 2 closes with
                // firstBusinessGradeArrayList.get(position).
                gradePresenter.getGradeList(firstBusinessGradeArrayList.get(position).id.intValue(), 2, position);
            }
        });

        thirdMenuListViewAdapter.setTextSize(13f);
        thirdMenuListView.setAdapter(thirdMenuListViewAdapter);
        thirdMenuListViewAdapter.setOnItemClickListener(new MenuItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The third level has no deeper step, so a click returns
                // secondBusinessGradeArrayList.get(position) right away.
                closeActivity(position, 2);
            }
        });

        setDefaultSelect();

    }

    @Override
    protected void initCustomerActivityComponent(APPComponent appComponent) {
        DaggerGradeComponent.builder()
                .aPPComponent(appComponent)
                .gradeActivityModule(new GradeActivityModule(this))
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

    }

    @Override
    public void showEmptyMsg(String msg) {

    }

    /**
     * Only scrolls each list to its first row; it loads no data.
     */
    public void setDefaultSelect() {
        firstMenuListView.setSelection(0);
        secondMenuListView.setSelection(0);
        thirdMenuListView.setSelection(0);
    }

    @Override
    public void setUploadResult(ResponseState result) {

    }

    @Override
    public void setData(List<BusinessGrade> _mBusinessGradeList, int flag, int position) {
        if (flag == 0) {
            firstMenuListViewAdapter.refreshData(_mBusinessGradeList);
            firstMenuListViewAdapter.setSelectedPositionNoNotify(0, (ArrayList<BusinessGrade>) _mBusinessGradeList);
            if (_mBusinessGradeList != null && _mBusinessGradeList.size() > 0)
                BusinessGradeArrayList = _mBusinessGradeList;
        } else if (flag == 1) {
            // An empty reply means the first-level item clicked at position has no children.
            Boolean childs = _mBusinessGradeList.size() == 0;//没有子项
            secondMenuListViewAdapter.refreshData(_mBusinessGradeList);
            secondMenuListViewAdapter.setSelectedPositionNoNotify(0, (ArrayList<BusinessGrade>) _mBusinessGradeList);
            if (childs) {
                // The second column has already been refreshed with the empty list before the
                // activity closes.
                closeActivity(position, 0);
            } else {
                firstBusinessGradeArrayList = _mBusinessGradeList;
                // A new second level makes any third-level rows from an earlier parent stale, so
                // the third column and its list are cleared. Without this, a third-level click
                // could return an item under the wrong parent.
                thirdMenuListViewAdapter.refreshData(new ArrayList<BusinessGrade>());
                secondBusinessGradeArrayList = new ArrayList<BusinessGrade>();
            }
        } else if (flag == 2) {
            Boolean childs = _mBusinessGradeList.size() == 0;//没有子项
            thirdMenuListViewAdapter.refreshData(_mBusinessGradeList);
            thirdMenuListViewAdapter.setSelectedPositionNoNotify(0, (ArrayList<BusinessGrade>) _mBusinessGradeList);
            if (childs) {
                closeActivity(position, 1);
            } else {
                secondBusinessGradeArrayList = _mBusinessGradeList;
            }
        }

    }

    /**
     * 选择完成时，关闭Activity
     *
     * @param position 　被选位置
     * @param flag     flag=0,关闭第一层；flag=1,关闭第二层；flag=2,关闭第三层
     */
    private void closeActivity(int position, int flag) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The flag picks which level's list the position indexes. The caller reads the result from
        // the "id" and "title" extras.
        if (flag == 0) {
            bundle.putInt("id", BusinessGradeArrayList.get(position).id.intValue());
            // The "" + concatenation turns the title into a String; a null title becomes the text
            // "null".
            bundle.putString("title", "" + BusinessGradeArrayList.get(position).title);
        } else if (flag == 1) {
            bundle.putInt("id", firstBusinessGradeArrayList.get(position).id.intValue());
            bundle.putString("title", "" + firstBusinessGradeArrayList.get(position).title);
        } else if (flag == 2) {
            bundle.putInt("id", secondBusinessGradeArrayList.get(position).id.intValue());
            bundle.putString("title", "" + secondBusinessGradeArrayList.get(position).title);
        }
        intent.putExtras(bundle);
        // RESULT_OK together with finish() delivers the extras to the activity that started this
        // one for a result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        secondMenuListViewAdapter = null;
        thirdMenuListViewAdapter = null;
    }

    @Override
    protected BasePresenter getCurrentPresenter() {
        return gradePresenter;
    }
}
