/*
 * Supplies a filter drop-down whose first menu is a two-column grade picker and asks
 * DiscoveryPresenter to reload after each pick. The host passes menu titles to the constructor and
 * builds menus through getView, then feeds grades to setDoubleMenuData, which needs the
 * DoubleListView that getView(0) created. A click writes the choice into the FilterUrl singleton
 * and the grade field, and findData picks the presenter call by page_id.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.bean.DropMenuBean;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.util.CommonUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.FilterType;
import com.belteto.commonlibs.utils.FilterUrl;
import com.belteto.mvp.presenter.DiscoveryPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DropMenuAdapter implements MenuAdapter {


    private Context mContext;

    /**
     * Static, so every DropMenuAdapter instance shares one value, and findData in any instance
     * sends it.
     */
    public static int grade;
    private int titlePosition;
    private String choseTitle;
    private int page_id = 0;//页码
    private ArrayList<DropMenuBean> titles;
    private DiscoveryPresenter discoveryPresenter;

    private DoubleListView<FilterType, String> comTypeDoubleListView;

    /**
     * The lists are created empty here because setDoubleMenuData clears and refills them in place,
     * and the right-click listener scans projectGradeList.
     */
    @Inject
    DropMenuAdapter(Context context, DiscoveryPresenter _mDiscoveryPresenter, ArrayList<DropMenuBean> dropMenuBeanArrayList){
        mContext = context;
        this.discoveryPresenter = _mDiscoveryPresenter;
        this.titles = dropMenuBeanArrayList;
        this.projectGradeList = new ArrayList<>();
        list = new ArrayList<>();
    }

    /**
     * Stores page and grade and requests data at once; setGrade and setFragmentPosition only store
     * a value for the next findData call.
     */
    public void set_business_type(int page_id, int grade_id) {
        this.page_id = page_id;
        grade = grade_id;
        findData();
    }

    public void setGrade(int _grade) {
        grade = _grade;
    }

    public void setFragmentPosition(int position) {
        page_id = position;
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
        // Position 3 gets no bottom margin; each other position gets 140 dp converted to pixels.
        return (position == 3 ? 0 : UIUtil.dp(mContext, 140));
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Positions 0 to 2 always get a new view, and 1 and 2 are empty TextViews; any other
        // position returns the child already at that index, or null if there is none.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createDoubleListView();
                break;
            case 1:
                view = new TextView(mContext);
                break;
            case 2:
                view = new TextView(mContext);
                break;
        }
        return view;
    }

    private View createDoubleListView() {
        // The view is kept in comTypeDoubleListView so setDoubleMenuData can fill it later; the
        // two adapters differ only in left padding and the white right-row background.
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
                        // When the left item has no children it is the final choice, so its desc
                        // and id are recorded and data reloads; otherwise its children fill the
                        // right column and nothing loads yet.
                        List<String> child = item.childTitle;
                        if (CommonUtil.isEmpty(child)) {
                            FilterUrl.instance().doubleListLeft = item.desc;
                            FilterUrl.instance().doubleListRight = "";
                            FilterUrl.instance().position = 1;
                            FilterUrl.instance().positionTitle = item.desc;

                            grade = item.id;
                            titlePosition = 0;
                            choseTitle = item.desc;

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
                        // is sent if none matches; with 'X' id 7 and 'X' id 9, grade becomes 9.
                        Integer grade_id = 0;
                        for (int i = 0; i < projectGradeList.size(); i++) {
                            if (projectGradeList.get(i).title.equals(item.childTitle.get(position))) {
                                grade_id = projectGradeList.get(i).id.intValue();
                            }
                        }
                        grade = grade_id;
                        titlePosition = 0;
                        choseTitle = item.childTitle.get(position);

                        findData();

                        return null;
                    }
                });
        return comTypeDoubleListView;
    }

    private ArrayList<BusinessGrade> projectGradeList;
    private List<FilterType> list;

    /**
     * Each floor-1 entry becomes a left item whose children are the entries with parentid == its
     * id, in input order: for A(id 1, floor 1) and B(id 4, parentid 1) the left column is [全部, A]
     * and A's right list is [B]. getView(0) must run first.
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
        // This extra item takes index 0, so setLeftList(list, 0) selects it; picked without
        // children it sends grade -2.
        FilterType FilterType = new FilterType();
        FilterType.desc = "全部";
        FilterType.id = -2;
        list.add(0, FilterType);
        comTypeDoubleListView.setLeftList(list, 0);
        comTypeDoubleListView.setRightList(list.get(0).childTitle, -1);
        comTypeDoubleListView.getLeftListView().setBackgroundColor(ContextCompat.getColor(mContext,R.color.b_c_fafafa));
    }

    /**
     * page_id 0 loads projects and 1 loads businesses, both with the static grade; any other
     * page_id sends no request.
     */
    private void findData() {
        if (page_id == 0) {//找项目
            discoveryPresenter.byTypeGetProject(grade, -1, -1);
        } else if (page_id == 1) {//找业务
            discoveryPresenter.byTypeGetBusiness(grade, -1, -1);
        }
    }

    /**
     * Null until a childless left item or a right item has been picked.
     */
    public String getTitle() {
        return choseTitle;
    }

    public int getGradeId() {
        return grade;
    }

    public int getTitlePosition() {
        return titlePosition;
    }
}
