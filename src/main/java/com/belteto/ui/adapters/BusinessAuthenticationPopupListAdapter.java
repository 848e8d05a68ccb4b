/*
 * Feeds a popup list with Authentication items, and each row shows a title and its description.
 * setListItems swaps in a whole new list and notifies the view, which then calls getCount and
 * getView. getView reuses a recycled row's ListItemView from the tag instead of looking up the
 * TextViews again.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.entity.Authentication;

import java.util.List;

public class BusinessAuthenticationPopupListAdapter extends BaseAdapter{

    private LayoutInflater layoutInflater;						//视图容器
    private List<Authentication> listItems;

    public BusinessAuthenticationPopupListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public List<Authentication> getListItems() {
        return listItems;
    }

    public void setListItems(List<Authentication> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    public int getCount() {
        // A null list and an empty list both count as zero rows, so getView is asked for no
        // position until setListItems supplies data.
        return listItems != null && listItems.size() != 0 ? listItems.size() : 0;
    }
    public Object getItem(int arg0) { return null; }
    public long getItemId(int arg0) { return 0; }

    public View getView(int position, View convertView, ViewGroup parent) {

        ListItemView myListItemView;

        // A fresh row is inflated without a parent and tagged with its holder; when that row is
        // reused later, the holder comes from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_goos_business_authentication_item, null);
            myListItemView = new ListItemView(convertView);
            convertView.setTag(myListItemView);
        }
        else
        {
            myListItemView = (ListItemView)convertView.getTag();
        }

        myListItemView.tv_title.setText(listItems.get(position).title);
        myListItemView.tv_content.setText(listItems.get(position).describe);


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
