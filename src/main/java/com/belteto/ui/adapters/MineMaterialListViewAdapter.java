/*
 * List adapter that shows Material records, filling each row with the title, the quantity with its
 * unit, and the formatted date. It registers no child click listeners.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.Material;

import javax.inject.Inject;

public class MineMaterialListViewAdapter extends BGAAdapterViewAdapter<Material> {

    @Inject
    MineMaterialListViewAdapter(Context context){
        super(context,R.layout.fragment_mine_material_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, Material model) {
        // Prefixing with an empty string turns each value into text, so a null field shows as
        // null. The count joins number and unit with no space, so 5 and kg give 5kg.
        viewHolderHelper.setText(R.id.material_list_title,""+model.title)
                .setText(R.id.material_list_count,""+model.material_number+model.unit)
                .setText(R.id.material_list_date,""+model.format_date)
        ;
    }
}
