/*
 * Feeds a popup list with BusinessService items, and each row shows a title and its content text.
 * setListItems replaces the list and notifies the attached view to redraw. getView inflates a row
 * only when no recycled view is offered, and otherwise reuses the ListItemView kept in the view's
 * tag. getListItems returns the list instance that was set, so changes made through it show only
 * after notifyDataSetChanged runs.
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

import java.util.List;

public class BusinessServicePopupListAdapter extends BaseAdapter{

    private LayoutInflater layoutInflater;						//视图容器
    private List<BusinessService> listItems;

    public BusinessServicePopupListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);

    }

    public List<BusinessService> getListItems() {
        return listItems;
    }

    public void setListItems(List<BusinessService> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    public int getCount() {
        // A null list and an empty list both yield zero rows, so getView runs only for positions
        // inside a non-empty list.
        return listItems != null && listItems.size() != 0 ? listItems.size() : 0;
    }
    public Object getItem(int arg0) { return null; }
    public long getItemId(int arg0) { return 0; }

    public View getView(int position, View convertView, ViewGroup parent) {

        ListItemView myListItemView;

        // A new row is inflated without a parent and tagged with its holder, so later binds of a
        // recycled row skip the findViewById lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_goos_business_service_item, null);
            myListItemView = new ListItemView(convertView);
            convertView.setTag(myListItemView);
        }
        else
        {
            myListItemView = (ListItemView)convertView.getTag();
        }

        myListItemView.tv_title.setText(listItems.get(position).title);
        myListItemView.tv_content.setText(listItems.get(position).content);


        return convertView;

    }

    class ListItemView
    {
        private TextView tv_title;
        private TextView tv_content;

        ListItemView(View convertView)
        {
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        }
    }
}
