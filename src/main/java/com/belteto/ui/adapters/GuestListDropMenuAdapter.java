/*
 * Builds a three-menu filter drop-down (grade, status, sort order) and reloads data through
 * GuestListPresenter after every pick. Each menu writes one field, grade, stated or date, and
 * findData always sends all three current values, so picks in different menus combine. The grade
 * menu is a two-column picker that setDoubleMenuData fills once getView(0) has created it; the
 * other two use fixed label lists.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.bean.DropMenuBean;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.CommonUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.FilterType;
import com.belteto.commonlibs.utils.FilterUrl;
import com.belteto.mvp.presenter.GuestListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuestListDropMenuAdapter implements MenuAdapter  {

    private ArrayList<BusinessGrade> projectGradeList;
    private ArrayList<DropMenuBean> titles = new ArrayList<>();
    private final Context mContext;
    private GuestListPresenter guestListPresenter;

    /**
     * Kept so setDoubleMenuData can fill the picker after getView(0) built it; calling
     * setDoubleMenuData before that finds it null.
     */
    private DoubleListView<FilterType, String> comTypeDoubleListView;

    private List<FilterType> list =new ArrayList<>();

    /**
     * Filter state sent by findData: grade starts at -1, stated at 0 and date at null until an
     * item in the matching menu is picked.
     */
    private int grade = -1;
    private int stated;
    private String date;

    /**
     * The headers are added in the same order getView switches on, so reordering them also means
     * reordering the cases there.
     */
    @Inject
    GuestListDropMenuAdapter(Context context, GuestListPresenter _guestListPresenter) {
        this.mContext = context;

        DropMenuBean dropMenuBean = new DropMenuBean();
        dropMenuBean.setTitle("分类");
        dropMenuBean.setIstext(true);
        dropMenuBean.setTextDouble(false);
        titles.add(dropMenuBean);
        DropMenuBean dropMenuBean2 = new DropMenuBean();
        dropMenuBean2.setTitle("状态");
        dropMenuBean2.setIstext(true);
        dropMenuBean2.setTextDouble(false);
        titles.add(dropMenuBean2);
        DropMenuBean dropMenuBean3 = new DropMenuBean();
        dropMenuBean3.setTitle("时间");
        dropMenuBean3.setIstext(true);
        dropMenuBean3.setTextDouble(false);
        titles.add(dropMenuBean3);

        this.projectGradeList = new ArrayList<>();
        this.guestListPresenter = _guestListPresenter;
    }

    @Override
    public int getMenuCount() {
        return titles.size();
    }

    @Override
    public DropMenuBean getMenuTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getBottomMargin(int position) {
        // With the three titles built in the constructor, positions run 0 to 2, so each menu here
        // gets the 140 dp margin.
        return (position == 3 ? 0 : UIUtil.dp(mContext, 140));
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Positions 0 to 2 always get a newly built view; only another position returns the child
        // already at that index, or null.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createDoubleListView();
                break;
            case 1:
                view = createSingleGridView();
                break;
            case 2:
                view = createBetterDoubleGrid();
                break;
        }
        return view;
    }

    private void findData() {
        // The two -1 arguments and false never change; only stated, grade and date follow the
        // user's picks.
        guestListPresenter.getData(-1, -1, stated, grade, date,false);
    }

    private View createDoubleListView() {
        // The left column shows each FilterType's desc and the right column the chosen item's
        // child titles; the two adapters differ only in padding and the white right-row
        // background.
        comTypeDoubleListView = new DoubleListView<FilterType, String>(mContext)
                .leftAdapter(new SimpleTextAdapter<FilterType>(null, mContext) {
                    @Override
                    public String provideText(FilterType filterType) {
                        return filterType.desc;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 44), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, String>() {
                    @Override
                    public List<String> provideRightList(FilterType item, int position) {
                        // A left item without children is itself the final choice: its id becomes
                        // grade and data reloads, so the index-0 item with id -2 sends grade -2.
                        // With children, they fill the right column and nothing loads until one is
                        // clicked.
                        List<String> child = item.childTitle;
                        if (CommonUtil.isEmpty(child)) {
                            FilterUrl.instance().doubleListLeft = item.desc;
                            FilterUrl.instance().doubleListRight = "";
                            FilterUrl.instance().position = 1;
                            FilterUrl.instance().positionTitle = item.desc;

                            grade = item.id;

                            findData();

                        }

                        return child;
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, String>() {
                    @Override
                    public List<String> onRightItemClick(FilterType item, int position) {
                        FilterUrl.instance().doubleListLeft = item.desc;
                        FilterUrl.instance().doubleListRight = item.childTitle.get(position);
                        FilterUrl.instance().position = 1;
                        FilterUrl.instance().positionTitle = item.childTitle.get(position);

                        // The last BusinessGrade whose title equals the clicked child wins, and 0
                        // is sent if none matches.
                        Integer grade_id = 0;
                        for (int i = 0; i < projectGradeList.size(); i++) {
                            if (projectGradeList.get(i).title.equals(item.childTitle.get(position))) {
                                grade_id = projectGradeList.get(i).id.intValue();
                            }
                        }
                        grade = grade_id;

                        findData();

                        return null;
                    }
                });
        return comTypeDoubleListView;
    }

    /**
     * Each floor-1 entry becomes a left item whose children are the entries with parentid == its
     * id, in input order; for A(id 1, floor 1), B(id 4, parentid 1), C(id 6, floor 1) the left
     * column is [全部, A, C] and A's right list is [B]. Cost grows with the square of the list size.
     */
    public void setDoubleMenuData(ArrayList<BusinessGrade> mBusinessGradeList) {
        projectGradeList.clear();
        projectGradeList.addAll(mBusinessGradeList);
        list.clear();
        for (int i = 0; i < mBusinessGradeList.size(); i++) {
            BusinessGrade projectGradeModel = mBusinessGradeList.get(i);
            if (projectGradeModel.floor == 1) {
                FilterType FilterType = new FilterType();
                FilterType.desc = projectGradeModel.title;
                FilterType.id = projectGradeModel.id.intValue();
                List<String> childTitleList = new ArrayList<>();
                List<Integer> childIdList = new ArrayList<>();
                for (int j = 0; j < mBusinessGradeList.size(); j++) {
                    BusinessGrade p_model = mBusinessGradeList.get(j);
                    if (p_model.parentid == projectGradeModel.id) {
                        childTitleList.add(p_model.title);
                        childIdList.add(p_model.id.intValue());
                    }
                }
                FilterType.childTitle = childTitleList;
                FilterType.childId = childIdList;
                list.add(FilterType);
            }
        }
        // This extra item is inserted at index 0 after the loop, so setLeftList(list, 0) selects
        // it.
        FilterType FilterType = new FilterType();
        FilterType.desc = "全部";
        FilterType.id = -2;
        list.add(0, FilterType);
        comTypeDoubleListView.setLeftList(list, 0);
        comTypeDoubleListView.setRightList(list.get(0).childTitle, -1);
        comTypeDoubleListView.getLeftListView().setBackgroundColor(ContextCompat.getColor(mContext,R.color.b_c_fafafa));
    }

    /**
     * Status menu: each fixed label maps to the status code stored in stated, and any click
     * reloads with the other two filters kept.
     */
    private View createSingleGridView() {
        List<String> list = new ArrayList<>();
        list.add("待接单");
        list.add("进行中");
        list.add("已成交");
        list.add("已关闭");

        SingleListView<String> singleListView = new SingleListView<String>(mContext).adapter(new SimpleTextAdapter<String>(null, mContext) {
            @Override
            public String provideText(String string) {
                return string;
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int dp15 = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp15, dp15, 0, dp15);
            }
        }).onItemClick(new OnFilterItemClickListener<String>() {
            @Override
            public void onItemClick(String item) {

                // An unmatched label leaves stated unchanged, yet findData still runs, resending
                // the previous filters.
                switch (item) {
                    case "待接单":
                        stated = 2;
                        break;
                    case "进行中":
                        stated = 3;
                        break;
                    case "已成交":
                        stated = 5;
                        break;
                    case "已关闭":
                        stated = 9;
                        break;
                    default:
                        break;
                }
                findData();
            }
        });
        singleListView.setList(list, -1);
        return singleListView;
    }

    /**
     * Sort menu with two fixed labels; the first stores "desc" and the second "asc" in date.
     */
    private View createBetterDoubleGrid() {
        List<String> list = new ArrayList<>();
        list.add("最新的");
        list.add("最后的");

        SingleListView<String> doubleGrid = new SingleListView<String>(mContext).adapter(new SimpleTextAdapter<String>(null, mContext) {
            @Override
            public String provideText(String string) {
                return string;
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int dp15 = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(dp15, dp15, 0, dp15);
            }
        }).onItemClick(new OnFilterItemClickListener<String>() {
            @Override
            public void onItemClick(String item) {
                switch (item) {
                    case "最新的":
                        date = "desc";
                        break;
                    case "最后的":
                        date = "asc";
                        break;
                    default:
                        break;
                }
                // Runs after every click, so a sort change reuses the current grade and status.
                findData();
            }
        });

        doubleGrid.setList(list, -1);
        return doubleGrid;
    }
}
