package com.belteto.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belteto.commonlibs.widget.banner.RecyclerViewBannerBase;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品详情顶部的图片轮播：横向一页一张图（居中裁剪铺满），点图片回调它的下标。
 */
public class RecyclerViewBannerNormal extends RecyclerViewBannerBase<LinearLayoutManager, RecyclerViewBannerNormal.NormalAdapter> {

    public RecyclerViewBannerNormal(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LinearLayoutManager getLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    @Override
    protected NormalAdapter getAdapter(Context context, List<String> list,
                                       OnBannerItemClickListener onBannerItemClickListener) {
        return new NormalAdapter(context, list, onBannerItemClickListener);
    }

    @Override
    protected void onBannerScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * 滚动停下时，吸附到的那一页就是当前页
     */
    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int position = findSnapPosition();
            if (position != RecyclerView.NO_POSITION) {
                setCurrentIndex(position);
            }
        }
    }

    /**
     * 每页一张网络图片
     */
    static class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.NormalHolder> {

        private Context context;
        private List<String> urlList;
        private OnBannerItemClickListener onBannerItemClickListener;

        NormalAdapter(Context context, List<String> urlList, OnBannerItemClickListener onBannerItemClickListener) {
            this.context = context;
            this.urlList = urlList;
            this.onBannerItemClickListener = onBannerItemClickListener;
        }

        @Override
        public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            return new NormalHolder(imageView);
        }

        @Override
        public void onBindViewHolder(NormalHolder holder, final int position) {
            Glide.with(context).load(urlList.get(position)).centerCrop().into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return urlList == null ? 0 : urlList.size();
        }

        static class NormalHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            NormalHolder(ImageView itemView) {
                super(itemView);
                imageView = itemView;
            }
        }
    }
}
