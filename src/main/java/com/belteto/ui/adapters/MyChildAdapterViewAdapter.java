/*
 * Binds AdminUserInfo records into list rows through the BGA adapter base, using the child-list
 * row layout. fillData writes the real name, account, date and count. setItemChildListener marks
 * the list_item_data view as a clickable child, so taps on it can reach an item-child click
 * listener set on the adapter.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.AdminUserInfo;

import javax.inject.Inject;

public class MyChildAdapterViewAdapter extends BGAAdapterViewAdapter<AdminUserInfo> {
    @Inject
    public MyChildAdapterViewAdapter(Context context) {
        super(context, R.layout.fragment_my_child_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.list_item_data);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, AdminUserInfo model) {
        viewHolderHelper
                .setText(R.id.my_child_real_name, model.real_name)
                .setText(R.id.my_child_account, model.account)
                .setText(R.id.my_child_date, model.format_date)
                .setText(R.id.my_child_count,model.count);
    }
}
