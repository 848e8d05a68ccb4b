/*
 * Fills each profit row with its date, project title, two amounts and their sum, each amount
 * prefixed with "￥-".
 */
package com.belteto.ui.adapters;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.Profit;

import javax.inject.Inject;

public class ProfitListAdapter extends BGAAdapterViewAdapter<Profit> {


    @Inject
    public ProfitListAdapter(Context context) {
        super(context, R.layout.fragment_profit_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, Profit model) {
        viewHolderHelper.setText(R.id.tv_time, model.profit_date_format);
        viewHolderHelper.setText(R.id.tv_project_title, model.project_title);
        // A null amount is shown as 0.0 instead of the text null.
        if (model.jzw_profit_money != null) {
            viewHolderHelper.setText(R.id.tv_profit_money, "￥-" + model.jzw_profit_money);
        } else {
            viewHolderHelper.setText(R.id.tv_profit_money,"￥-" + "0.0");

        }
        if (model.jzw_profit_other_money != null) {
            viewHolderHelper.setText(R.id.tv_profit_other_money, "￥-" + model.jzw_profit_other_money);

        } else {
            viewHolderHelper.setText(R.id.tv_profit_other_money,"￥-" + "0.0");
        }
        // The total is computed only when both amounts are present and non-empty; otherwise it
        // stays 0.0. For example, "12.5" and "3" give 15.5, while a missing second amount gives
        // 0.0 even if the first is set. Non-numeric text makes parseFloat throw
        // NumberFormatException.
        float count = 0.0f;
        if (model.jzw_profit_money != null &&
                model.jzw_profit_other_money != null &&
                !"".equals(model.jzw_profit_money) &&
                !"".equals(model.jzw_profit_other_money)) {
            count = Float.parseFloat(model.jzw_profit_money) + Float.parseFloat(model.jzw_profit_other_money);
        }
        viewHolderHelper.setText(R.id.tv_count_money,"￥-" + count );

    }
}
