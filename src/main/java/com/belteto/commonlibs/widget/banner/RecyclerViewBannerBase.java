/*
 * Base class for image banners: a horizontal RecyclerView snapping one page at a time, with a row
 * of dots drawn over its bottom edge. initBannerImageView copies the given URLs, asks the subclass
 * for a new layout manager and adapter, rebuilds the dots and starts auto-play. Scroll callbacks
 * are forwarded to the subclass, which reports the settled page through setCurrentIndex, usually
 * with findSnapPosition; the auto-play Runnable also calls setCurrentIndex, so the dots always
 * follow currentIndex. Every start and stop of auto-play, whether from touch, window attach and
 * visibility or a new URL list, goes through setPlaying.
 */
package com.belteto.commonlibs.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 RecyclerView 的图片轮播基类：一页一张图，按页吸附，底部居中一排圆点指示当前页。
 * 多于一张时每隔 autoPlayDuration 毫秒自动翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停，离开界面或不可见时停止。
 * 子类决定 LayoutManager 和 Adapter（getLayoutManager / getAdapter），并处理滚动回调，
 * 通常在滚动停下时调用 setCurrentIndex 更新当前页。
 */
public abstract class RecyclerViewBannerBase<L extends RecyclerView.LayoutManager, A extends RecyclerView.Adapter>
        extends FrameLayout {

    protected static final int DEFAULT_AUTO_PLAY_DURATION = 4000;

    /**
     * 自动翻页间隔（毫秒）
     */
    protected int autoPlayDuration = DEFAULT_AUTO_PLAY_DURATION;
    /**
     * When false, createIndicators keeps the dots hidden whatever the page count.
     */
    protected boolean showIndicator = true;
    /**
     * When false, setPlaying never starts auto-play; stopping still works.
     */
    protected boolean isAutoPlaying = true;
    /**
     * True while autoPlayTask is posted or about to be reposted; setPlaying uses it so only one
     * copy is ever posted.
     */
    protected boolean isPlaying;

    protected RecyclerView mRecyclerView;
    protected LinearLayout indicatorContainer;
    protected L mLayoutManager;
    protected A adapter;
    protected PagerSnapHelper snapHelper;

    /**
     * 图片张数
     */
    protected int bannerSize;
    /**
     * 当前页
     */
    protected int currentIndex;
    /**
     * The list passed to every adapter; it is cleared and refilled on each initBannerImageView
     * call, so an adapter that keeps it sees the new URLs.
     */
    protected List<String> tempUrlList = new ArrayList<>();
    protected OnBannerItemClickListener onBannerItemClickListener;

    /**
     * Turns one page and reposts itself until setPlaying(false) removes it or the page count falls
     * below two, which also clears isPlaying so it can be started again.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (bannerSize < 2) {
                isPlaying = false;
                return;
            }
            int next = currentIndex + 1;
            if (next >= bannerSize) {
                next = 0;
                mRecyclerView.scrollToPosition(next);
            } else {
                mRecyclerView.smoothScrollToPosition(next);
            }
            // With 4 pages and currentIndex 3, next wraps to 0 and the view jumps without
            // animation; setCurrentIndex then moves the highlighted dot at once.
            setCurrentIndex(next);
            // autoPlayDuration is read on each post, so a new value takes effect from the next
            // turn.
            postDelayed(this, autoPlayDuration);
        }
    };

    public RecyclerViewBannerBase(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        // Both scroll callbacks go straight to the subclass; this class does not update
        // currentIndex from scrolling itself.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onBannerScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onBannerScrollStateChanged(recyclerView, newState);
            }
        });
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorContainer, indicatorParams);
    }

    /**
     * Called on every initBannerImageView; the result replaces the RecyclerView's current layout
     * manager and is what the snap helper and findSnapPosition use.
     */
    protected abstract L getLayoutManager(Context context, int orientation);

    /**
     * Receives the shared tempUrlList and the click listener; its positions should match
     * tempUrlList indices, since the dots count bannerSize from that list.
     */
    protected abstract A getAdapter(Context context, List<String> list,
                                    OnBannerItemClickListener onBannerItemClickListener);

    protected abstract void onBannerScrolled(RecyclerView recyclerView, int dx, int dy);

    protected abstract void onBannerScrollStateChanged(RecyclerView recyclerView, int newState);

    /**
     * 设置图片地址并开始轮播；点击某张图时回调它的下标（0 起）。再次调用会替换全部图片并回到第一张。
     */
    public void initBannerImageView(List<String> newList, OnBannerItemClickListener onBannerItemClickListener) {
        // Stopping first clears isPlaying, so the closing setPlaying(true) posts a fresh task with
        // the full delay.
        setPlaying(false);
        this.onBannerItemClickListener = onBannerItemClickListener;
        // A null list is treated as empty: zero pages, no dots and no auto-play.
        tempUrlList.clear();
        if (newList != null) {
            tempUrlList.addAll(newList);
        }
        bannerSize = tempUrlList.size();
        // Always requested as horizontal.
        mLayoutManager = getLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL);
        adapter = getAdapter(getContext(), tempUrlList, onBannerItemClickListener);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Reset before the dots are rebuilt so the first dot is the highlighted one.
        currentIndex = 0;
        createIndicators();
        setPlaying(true);
    }

    /**
     * 开始或停止自动翻页；只有允许自动轮播且多于一张时才会开始
     */
    protected synchronized void setPlaying(boolean playing) {
        // Starts only when asked to, allowed, not already playing and with at least two pages;
        // stops only when playing.
        if (playing && isAutoPlaying && !isPlaying && bannerSize > 1) {
            isPlaying = true;
            postDelayed(autoPlayTask, autoPlayDuration);
        } else if (!playing && isPlaying) {
            isPlaying = false;
            removeCallbacks(autoPlayTask);
        }
    }

    /**
     * 记下当前页并刷新指示器
     */
    protected void setCurrentIndex(int index) {
        // With no pages the index is pinned to 0 and no dots need repainting.
        if (bannerSize == 0) {
            currentIndex = 0;
            return;
        }
        // Clamps into range: with 5 pages, 7 becomes 4 and -1 becomes 0, so a -1 from
        // findSnapPosition passed in directly selects the first page.
        currentIndex = Math.max(0, Math.min(index, bannerSize - 1));
        refreshIndicator();
    }

    /**
     * 按吸附停下的那一页算出的位置；没有页时为 -1
     */
    protected int findSnapPosition() {
        // Before initBannerImageView has set a layout manager there is nothing to snap.
        if (mLayoutManager == null) {
            return -1;
        }
        View snapView = snapHelper.findSnapView(mLayoutManager);
        // getChildAdapterPosition can also report no position (-1) for a child whose adapter
        // position is not known.
        return snapView == null ? -1 : mRecyclerView.getChildAdapterPosition(snapView);
    }

    /**
     * One 6dp dot per page with 3dp on each side, replacing any earlier dots.
     */
    protected void createIndicators() {
        indicatorContainer.removeAllViews();
        for (int i = 0; i < bannerSize; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorContainer.addView(dot, params);
        }
        // Hidden when dots are switched off or there is only one page or none.
        indicatorContainer.setVisibility(showIndicator && bannerSize > 1 ? VISIBLE : GONE);
        refreshIndicator();
    }

    /**
     * Repaints every dot: opaque white for currentIndex, half-transparent white otherwise, each
     * with a faint dark outline.
     */
    protected void refreshIndicator() {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == currentIndex ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dot.setStroke(1, Color.parseColor("#33000000"));
            indicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * 宽度由布局决定；高度没有写死时取宽度的一半
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Width 1080 with height AT_MOST 2000 gives 540; with AT_MOST 400 resolveSize keeps
            // 400. The result is then passed on as an exact height; a fixed height or an unbounded
            // width is left alone.
            int height = resolveSize(MeasureSpec.getSize(widthMeasureSpec) / 2, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 手指按住时暂停自动翻页，松开后继续
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Resumes auto-play when the view is back on screen; setPlaying still checks the page count
     * and isAutoPlaying.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any visibility other than VISIBLE stops auto-play.
        setPlaying(visibility == VISIBLE);
    }

    /**
     * Converts dp to pixels for the current density and truncates; 6dp at density 3.0 gives 18px.
     */
    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 图片点击回调
     */
    public interface OnBannerItemClickListener {
        /**
         * @param position 被点图片的下标，从 0 开始
         */
        void onItemClick(int position);
    }
}
