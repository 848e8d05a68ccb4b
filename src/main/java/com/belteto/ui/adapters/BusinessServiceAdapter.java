/*
 * Lists BusinessService entries in a RecyclerView adapter that supports headers and footers, and
 * each row shows the service title and whether it has been promised. buildViewHolder looks up the
 * two TextViews once per row view, and bindDataToHolder fills them on every bind.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.BusinessService;

public class BusinessServiceAdapter extends HFSingleTypeRecyAdapter<BusinessService
        , BusinessServiceAdapter.RecyViewHolder> {

    public Context mContext;

    public BusinessServiceAdapter(int resId,Context _mContext) {
        super(resId);
        this.mContext=_mContext;
    }
    @Override
    public RecyViewHolder buildViewHolder(View convertView) {
        return new RecyViewHolder(convertView);
    }

    @Override
    public void bindDataToHolder(RecyViewHolder holder, BusinessService businessService,int position) {
        holder.tv_title.setText(businessService.title);

        // Both branches set the state text, so a recycled row never keeps the previous service's
        // label; isSign true reads as promised and false as not promised.
        if(businessService.isSign)
        {
            holder.tv_state.setText("已承诺");
        }
        else
        {
            holder.tv_state.setText("未承诺");
        }

    }

    class RecyViewHolder extends BasicRecyViewHolder{

        private TextView tv_title;
        private TextView tv_state;

        RecyViewHolder(View convertView) {
            super(convertView);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_state = (TextView)convertView.findViewById(R.id.tv_state);
        }
    }
}
