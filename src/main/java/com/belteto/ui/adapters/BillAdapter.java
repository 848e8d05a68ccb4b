/*
 * Lists Bill entries and opens a bill detail page when a row is tapped. Each row shows a signed
 * amount, a kind label, a detail line and a date. bindDataToHolder works out the sign, label and
 * detail line from bill.type and stores the Bill as the row's tag. The click listener reads that
 * tag back to pick a numeric type code for the route, so it always acts on the row's current bill,
 * even after recycling. Every withdrawal row uses the one bank card string given to the
 * constructor.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Bill;

public class BillAdapter extends HFSingleTypeRecyAdapter<Bill, BillAdapter.RecyViewHolder> {

    public Context mContext;
    private String bankCard;

    public BillAdapter(int resId, Context _mContext,String _bankCard) {
        super(resId);
        this.mContext=_mContext;
        this.bankCard = _bankCard;
    }
    @Override
    public RecyViewHolder buildViewHolder(View convertView) {
        return new RecyViewHolder(convertView);
    }

    @Override
    public void bindDataToHolder(RecyViewHolder holder, Bill bill,int position) {
        String money = bill.money;
        String type = "";

        // Withdrawals and "user" payouts show as debits with a leading minus, and bond and profit
        // show as credits with a plus; for example, money "50" of type "profit" shows "+50". A
        // type that matches no case keeps the raw amount and an empty label.
        switch (bill.type){
            case "withdrawals":
                money = "-"+money;
                type = "自助提现";
                holder.tv_project.setText("到账卡号"+bankCard);
                break;
            case "bond":
                money = "+"+money;
                type = "充缴保证金";
                holder.tv_project.setText("后台人工充缴");
                break;
            case "profit":
                money = "+"+money;
                type = "创客利润收入";
                holder.tv_project.setText(bill.project_title);
                break;
            case "user":
                money = "-"+money;
                type = "创客利润支出";
                holder.tv_project.setText(bill.project_title);
                break;
        }

        holder.tv_money.setText(money);
        holder.tv_type.setText(type);
        holder.tv_date.setText(bill.format_date);


        holder.ll_item.setTag(bill);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes sent to the detail page are profit 1, user 2, bond 3 and withdrawals 4;
                // any other type is sent as -1.
                int type = -1;
                Bill billInfo = (Bill)v.getTag();
                switch (billInfo.type){
                    case "withdrawals":
                        type = 4;
                        break;
                    case "bond":
                        type = 3;
                        break;
                    case "profit":
                        type = 1;
                        break;
                    case "user":
                        type = 2;
                        break;
                }

                // The detail route receives the type code and the bill id as int extras named
                // "type" and "billId".
                ARouter.getInstance()
                        .build("/activity/billinfo")
                        .withInt("type",type)
                        .withInt("billId",billInfo.id)
                        .navigation();
            }
        });
    }

    class RecyViewHolder extends BasicRecyViewHolder {

        private TextView tv_money;
        private TextView tv_project;
        private TextView tv_date;
        private TextView tv_type;
        private LinearLayout ll_item;
        RecyViewHolder(View convertView) {
            super(convertView);
            tv_money = (TextView)convertView.findViewById(R.id.tv_money);
            tv_project = (TextView) convertView.findViewById(R.id.tv_project);
            tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        }
    }
}
