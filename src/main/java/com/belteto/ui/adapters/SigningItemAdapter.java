/*
 * Shows a list of strings as one text row each and passes a row tap to ItemClickListener with that
 * row's position. The list is kept by reference, so the caller changes it and then notifies the
 * adapter.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteto.R;

import java.util.List;

/**
 * 签约页面的列表 Adapter：每行一段文字（下载或上传哪份协议），点一行回调它的下标。
 */
public class SigningItemAdapter extends RecyclerView.Adapter<SigningItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<String> mData;
    private ItemClickListener mItemClickListener;

    public SigningItemAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_signing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(mData.get(position));
        // A new listener on each bind captures the position this row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * 行点击回调
     */
    public interface ItemClickListener {
        /**
         * @param position 行号，对应构造时传入列表的下标
         */
        void onItemClick(int position);
    }
}
