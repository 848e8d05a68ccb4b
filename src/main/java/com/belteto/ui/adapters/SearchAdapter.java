/*
 * Backs a ListView of past search records, with one text view per row showing the record's name.
 * refreshData copies the given records into the adapter's own list, so later changes to the
 * caller's list do not show until the next refresh.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.Records;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索历史列表的 Adapter：每行显示一条搜索过的关键字。点行的处理由 SearchListView 的 ListView 监听负责。
 */
public class SearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Never null, so getCount is 0 before the first refresh.
     */
    private List<Records> mListData = new ArrayList<>();

    @Inject
    public SearchAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 换成新的记录列表并刷新；null 当作空列表。
     */
    public void refreshData(List<Records> list) {
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Records getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not a record id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the ListView offers one; the text view is looked up again on
        // each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_records, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(mListData.get(position).name);
        return convertView;
    }
}
