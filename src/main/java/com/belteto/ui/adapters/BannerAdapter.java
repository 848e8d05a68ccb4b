/*
 * Feeds a RecyclerView-based banner. Each page is an ImageView built in code and filled by Glide
 * from the copied URL list. A click reports the page index to a listener that can be set at any
 * time.
 */
package com.belteto.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belteto.commonlibs.widget.banner.BannerLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图（BannerLayout）的 Adapter：每页一张网络图片（居中裁剪铺满），点图片回调它在地址列表里的下标。
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private Context context;
    private List<String> urlList;
    /**
     * May stay null; clicks are then ignored.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    /**
     * @param urlList 图片地址，按显示顺序；会复制一份，之后改动原列表不影响轮播
     */
    public BannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList == null ? new ArrayList<String>() : new ArrayList<>(urlList);
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, and it fills the parent in both
        // directions.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The fixed background shows behind the image until Glide has loaded it.
        imageView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, final int position) {
        // The bind position is captured by the click listener below, so the index reported is the
        // one at bind time. With an empty list getItemCount is 0 and this method is never called.
        Glide.with(context).load(urlList.get(position)).centerCrop().into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
