/*
 * Shows Material entries in a single-type RecyclerView list. The holder looks up the title and
 * count text views once, and bindDataToHolder fills them for each position.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.igeek.hfrecyleviewlib.BasicRecyViewHolder;
import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.R;
import com.belteto.commonlibs.entity.Material;

/**
 * 素材库  列表 Adapter
 */

public class MaterialListAdapter extends HFSingleTypeRecyAdapter<Material,MaterialListAdapter.RecyViewHolder> {

    public Context mContext;

    public MaterialListAdapter(int layoutResId,Context mcontext) {
        super(layoutResId);
        this.mContext = mcontext;
    }
    class RecyViewHolder extends BasicRecyViewHolder{

        private TextView tvTitle;
        private TextView tvCount;

        RecyViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            tvCount = (TextView)itemView.findViewById(R.id.tv_count);
        }
    }

    @Override
    public RecyViewHolder buildViewHolder(View view) {
        return new RecyViewHolder(view);
    }



    @Override
    public void bindDataToHolder(RecyViewHolder holder, Material material, int pos) {
        // Concatenating with an empty string turns non-string values into text, and a null title
        // becomes the text null.
        holder.tvTitle.setText(material.title+"");
        holder.tvCount.setText(material.count+"");
    }



}
