/*
 * Fills a list view row for each Withdrawals record with a fixed type label, its amount, its
 * formatted date and a state label, using the row layout passed to the base adapter.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.Withdrawals;

import javax.inject.Inject;

public class WithdrawalsListViewAdapter extends BGAAdapterViewAdapter<Withdrawals> {
    @Inject
    WithdrawalsListViewAdapter(Context context) {
        super(context, R.layout.fragment_withdrawals_list_item);
    }

    /**
     * Registers no child view listeners for these rows.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, Withdrawals model) {
        // A state of 0 shows the processing label; every other value, including unknown codes,
        // shows the success label.
        String state = "成功";
        if (model.state == 0){
            state = "处理中";
        }
        viewHolderHelper.setText(R.id.withdrawals_list_type,"提现").setText(R.id.withdrawals_list_money,model.money)
                .setText(R.id.withdrawals_list_date,model.format_date);
        viewHolderHelper.setText(R.id.withdrawals_list_state,state);
    }
}
