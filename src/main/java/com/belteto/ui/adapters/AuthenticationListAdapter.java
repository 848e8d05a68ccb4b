/*
 * Shows Authentication records in a RecyclerView adapter that supports headers and footers.
 * buildViewHolder creates a holder that looks up the title and state TextViews once, and
 * bindDataToHolder fills them for each row. The numeric state becomes a label: 0 means applying, 1
 * means approved and 2 means rejected.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Authentication;

public class AuthenticationListAdapter extends HFSingleTypeRecyAdapter<Authentication
        ,AuthenticationListAdapter.RecyViewHolder>{

    public Context mContext;

    public AuthenticationListAdapter(int resId,Context _mContext) {
        super(resId);
        this.mContext=_mContext;
    }
    @Override
    public RecyViewHolder buildViewHolder(View convertView) {
        return new RecyViewHolder(convertView);
    }

    @Override
    public void bindDataToHolder(RecyViewHolder holder, Authentication authentication,int position) {
        holder.tv_title.setText(authentication.title);

        // Any state other than 0, 1 or 2 leaves the label empty, and the label is set on every
        // bind, so a recycled row never keeps the previous row's state text.
        String state="";
        if(authentication.state==0){
            state="申请中";
        }else if(authentication.state==1){
            state="审核通过";
        }else if(authentication.state==2){
            state="已驳回";
        }

        holder.tv_state.setText(state);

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
