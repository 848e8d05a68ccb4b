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

import com.belteto.commonlibs.entity.TrainType;

import java.util.ArrayList;

/**
 * 培训项目多选格子：每格显示一个培训类型的标题，点一次选中（蓝底白字），再点取消。
 * 选中状态按下标记在 getChoseList() 返回的数组里，与传入列表一一对应。
 */
public class GridViewAdapter extends BaseAdapter {

    private static final int CHOSEN_BACKGROUND = Color.parseColor("#03A9F4");
    private static final int NORMAL_BACKGROUND = Color.parseColor("#F5F5F5");

    private Context mContext;
    private ArrayList<TrainType> mList;
    private boolean[] choseList;

    public GridViewAdapter(Context context, ArrayList<TrainType> list) {
        this.mContext = context;
        this.mList = list == null ? new ArrayList<TrainType>() : list;
        this.choseList = new boolean[mList.size()];
    }

    /**
     * 切换第 position 格的选中状态并刷新
     */
    public void choiceState(int position) {
        choseList[position] = !choseList[position];
        notifyDataSetChanged();
    }

    public boolean[] getChoseList() {
        return choseList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TrainType getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = new TextView(mContext);
            view.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    mContext.getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = (TextView) convertView;
        }
        view.setText(mList.get(position).title);
        boolean chosen = choseList[position];
        view.setBackgroundColor(chosen ? CHOSEN_BACKGROUND : NORMAL_BACKGROUND);
        view.setTextColor(chosen ? Color.WHITE : Color.BLACK);
        return view;
    }
}
