/*
 * Grid adapter over a caller-owned list of business services; it only sets each cell's title in a
 * layout chosen by the caller.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessService;

import java.util.ArrayList;

/**
 * 商品详情店铺卡片上的服务格子：每格显示一项服务的标题。点格子的处理由 GridView 的监听负责（弹出服务说明）。
 */
public class GoopdsBusinessServiceGridAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Null is allowed and yields 0 cells; a non-null list is held as is, not copied.
     */
    private ArrayList<BusinessService> listItems;
    private int layoutId;

    public GoopdsBusinessServiceGridAdapter(Context context, ArrayList<BusinessService> listItems, int layoutId) {
        this.layoutInflater = LayoutInflater.from(context);
        this.listItems = listItems;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public BusinessService getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as given. Only tv_title is looked up and set, so the layout
        // needs a TextView with that id.
        if (convertView == null) {
            convertView = layoutInflater.inflate(layoutId, parent, false);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTitle.setText(listItems.get(position).title);
        return convertView;
    }
}
