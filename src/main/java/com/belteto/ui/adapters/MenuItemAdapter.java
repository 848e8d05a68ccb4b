/*
 * Backs one level of a category menu. Rows are TextViews built in code and styled from selectedPos
 * and textSize. A row click updates selectedPos and selectedText, requests a redraw and then calls
 * the listener. setSelectedPositionNoNotify presets the selection without a redraw.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteto.commonlibs.entity.BusinessGrade;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分类菜单（一级、二级、三级列表）的 Adapter：每行显示一个分类的标题，选中行白底蓝字，其余灰底黑字。
 * 点击某行时该行变为选中，并回调 OnItemClickListener（不经过 ListView 的点击监听）。
 */
public class MenuItemAdapter extends BaseAdapter {

    /**
     * These colors are parsed once when the class loads and are shared by every instance.
     */
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#03A9F4");
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#DE000000");
    private static final int SELECTED_BACKGROUND = Color.WHITE;
    private static final int NORMAL_BACKGROUND = Color.parseColor("#F5F5F5");

    private Context mContext;
    private List<BusinessGrade> mListData = new ArrayList<>();
    /**
     * 选中行，-1 表示没有
     */
    private int selectedPos = -1;
    /**
     * Title of the selected row, or empty when the preset position falls outside the given list.
     */
    private String selectedText = "";
    /**
     * 文字大小（sp）
     */
    private float textSize = 15f;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public MenuItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 换成新的分类列表并刷新；null 当作空列表。选中行不变。
     */
    public void refreshData(List<BusinessGrade> list) {
        // selectedPos keeps its index across a refresh: a position past the new end highlights no
        // row, and a smaller one highlights whatever row now sits there.
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 记下选中行，不刷新界面（下次刷新时才显示）。list 是该行所在的分类列表，用来取选中项的标题；
     * 行号超出 list 时只记行号。
     */
    public void setSelectedPositionNoNotify(int pos, ArrayList<BusinessGrade> list) {
        selectedPos = pos;
        // E.g. pos 2 with a 3-item list takes the third title, while pos 3 or -1 is stored as is
        // and selectedText becomes empty.
        if (list != null && pos >= 0 && pos < list.size()) {
            selectedText = list.get(pos).title;
        } else {
            selectedText = "";
        }
    }

    /**
     * 设置文字大小（sp）
     */
    public void setTextSize(float tSize) {
        // Only rows drawn after this call use the new size, because getView reads it on each bind.
        textSize = tSize;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public BusinessGrade getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view;
        // New rows get padding and layout params once and recycled rows keep them; text, size,
        // colors and the listener are set again below.
        if (convertView == null) {
            view = new TextView(mContext);
            view.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(12);
            view.setPadding(dp(16), padding, dp(16), padding);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = (TextView) convertView;
        }
        BusinessGrade grade = mListData.get(position);
        view.setText(grade.title);
        // The explicit SP unit makes textSize count as scaled pixels, so 15 means 15sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        boolean selected = position == selectedPos;
        view.setTextColor(selected ? SELECTED_TEXT_COLOR : NORMAL_TEXT_COLOR);
        view.setBackgroundColor(selected ? SELECTED_BACKGROUND : NORMAL_BACKGROUND);
        // A new listener is installed on each bind and captures this position, so a recycled row
        // reports the position it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = position;
                selectedText = mListData.get(position).title;
                // selectedPos and selectedText are updated and a redraw requested before the
                // callback runs, so the listener already sees the new selection.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }

    /**
     * Converts dp to pixels with the display density and truncates, e.g. 12dp is 24px at density
     * 2.0 and 18px at density 1.5.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * 行点击回调
     */
    public interface OnItemClickListener {
        /**
         * @param view     被点的行
         * @param position 行号，对应 refreshData 传入列表的下标
         */
        void onItemClick(View view, int position);
    }
}
