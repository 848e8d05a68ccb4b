/*
 * Binds Guest records into list rows through the BGA adapter base class, which inflates the income
 * row layout and calls fillData for each position; no child click listeners are registered.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.Guest;

import javax.inject.Inject;

public class MyBalanceIncomeAdapter extends BGAAdapterViewAdapter<Guest> {

    @Inject
    public MyBalanceIncomeAdapter(Context context) {
        super(context, R.layout.fragment_my_balance_income_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, Guest model) {
        // Each row gets the guest's user number, formatted date, project title and total through
        // chained setText calls on the row's views.
        viewHolderHelper
                .setText(R.id.number,model.user_number)
                .setText(R.id.time,model.format_date)
                .setText(R.id.project,model.project_title)
                .setText(R.id.money,model.total);
    }
}
