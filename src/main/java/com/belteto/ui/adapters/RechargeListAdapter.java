/*
 * Fills the rows of a list of Bond records, where each row shows either a recharge or a withdrawal
 * together with its date and amount. Dagger builds the adapter with a Context, and the row layout
 * is fixed in the constructor.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belteto.R;
import com.belteto.commonlibs.entity.Bond;

import javax.inject.Inject;

/**
 * 创客金充值/提现记录的适配器
 */

public class RechargeListAdapter extends BGAAdapterViewAdapter<Bond> {
    /**
     * Left empty, so this adapter attaches no listeners to child views inside a row.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {

    }

    /**
     * 填充item数据的时候调用
     *
     * @param helper     该item的帮助类
     * @param position   该item的position
     * @param recharge 该item对应的model
     */
    @Override
    public void fillData(BGAViewHolderHelper helper, int position, Bond recharge) {
        // Only state 0 counts as a recharge and shows recharge_date_format; every other state,
        // negative values included, is shown as a withdrawal with withdrawals_date_format.
        if(recharge.state == 0){
            helper.setText(R.id.type,"创客金充值");
            helper.setText(R.id.time,recharge.recharge_date_format);

        }else{
            helper.setText(R.id.type,"创客金提现");
            helper.setText(R.id.time,recharge.withdrawals_date_format);
        }
        // Concatenating with an empty string turns money into text, so a money of 100 shows as
        // 100.
        helper.setText(R.id.money,""+recharge.money);
    }

    @Inject
    public RechargeListAdapter(Context context) {
        super(context, R.layout.fragment_recharge_list_item);
    }
}
