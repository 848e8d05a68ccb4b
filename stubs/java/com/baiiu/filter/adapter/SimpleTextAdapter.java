/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: a list adapter of checkable text
   rows. Only the members the app calls or overrides. */
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> list = new ArrayList<>();

    public SimpleTextAdapter(List<T> list, Context context) {
        this.context = context;
        setList(list);
    }

    public abstract String provideText(T item);

    /** Styles a row once, when it is made. */
    protected abstract void initCheckedTextView(FilterCheckedTextView checkedTextView);

    public void setList(List<T> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView view;
        if (convertView instanceof FilterCheckedTextView) {
            view = (FilterCheckedTextView) convertView;
        } else {
            view = new FilterCheckedTextView(context);
            initCheckedTextView(view);
        }
        view.setText(provideText(list.get(position)));
        return view;
    }
}
