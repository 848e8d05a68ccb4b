/*
 * Multi-select grid of training types. A boolean array parallel to the list records which cells
 * are chosen. choiceState flips one entry and redraws, and getView colors each cell from that
 * array.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.TrainType;

import java.util.ArrayList;

/**
 * 培训类型多选网格：点一格选中，再点取消；getChoseList 的第 i 项对应列表第 i 个类型。
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TrainType> list;
    /**
     * Sized once from the list in the constructor, so a null list throws there. The list has to
     * keep its length afterwards, or indices stop matching.
     */
    private boolean[] choseList;

    public GridViewAdapter(Context context, ArrayList<TrainType> list) {
        this.context = context;
        this.list = list;
        this.choseList = new boolean[list.size()];
    }

    /**
     * 切换一格的选中状态
     */
    public void choiceState(int position) {
        // Calling twice with the same position restores the old state; a position outside
        // 0..size-1 throws ArrayIndexOutOfBoundsException.
        choseList[position] = !choseList[position];
        notifyDataSetChanged();
    }

    public boolean[] getChoseList() {
        // Returns the live array, not a copy, so a caller's writes change what the grid shows on
        // the next redraw.
        return choseList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the training type's own id, not its position.
        return list.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_type, parent, false);
        }
        TextView tv_train_type = (TextView) convertView.findViewById(R.id.tv_train_type);
        tv_train_type.setText(list.get(position).title);
        tv_train_type.setSelected(choseList[position]);
        // Selected cells get the blue background with white text, the rest get the page background
        // with dark text. Both are set on every call, so recycled cells don't keep old colors.
        tv_train_type.setBackgroundColor(context.getResources().getColor(choseList[position] ? R.color.blue_03A9F4 : R.color.pageBackground));
        tv_train_type.setTextColor(context.getResources().getColor(choseList[position] ? R.color.white : R.color.black_87));
        return convertView;
    }
}
