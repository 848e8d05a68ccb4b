/*
 * Shows pages from an outside RecyclerView.Adapter in a horizontal RecyclerView that snaps one
 * page at a time, with a row of dots drawn over the bottom. The current page is tracked in
 * currentIndex, which both the auto-play Runnable and the scroll-idle listener write, and
 * refreshIndicator repaints the dots from it. Adapter data changes go through onDataChanged, which
 * recounts pages, rebuilds the dots and starts or stops auto-play. Every start and stop, whether
 * from touch, window attach and visibility or data changes, goes through setPlaying, which keeps
 * at most one posted task.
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

/**
 * 首页顶部的轮播图：页面内容由外部的 RecyclerView.Adapter 提供（setAdapter），一页一项，按页吸附，
 * 底部一排圆点指示当前页。多于一页时每 4 秒自动翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停，离开界面或不可见时停止。高度没有写死时取宽度的一半。
 * 点击回调由 Adapter 负责（见 OnBannerItemClickListener）。
 */
public class BannerLayout extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page turns, and before the first turn after playing
     * starts.
     */
    private static final int AUTO_PLAY_DURATION = 4000;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper snapHelper;
    private LinearLayout indicatorContainer;
    private RecyclerView.Adapter mAdapter;

    /**
     * Page count cached from the adapter in onDataChanged; auto-play, the dots and the scroll
     * listener all read this rather than asking the adapter.
     */
    private int bannerSize;
    private int currentIndex;
    /**
     * True while an autoPlayTask is posted or about to be reposted; setPlaying uses it to avoid
     * posting a second copy.
     */
    private boolean isPlaying;

    /**
     * Only count-changing events recount pages; in-place item changes and moves fall to the
     * observer's default no-op methods, which leave the count as it is.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    /**
     * Turns one page and reposts itself, so once started it keeps running until setPlaying(false)
     * removes it or the page count falls below two.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag here lets a later setPlaying(true) post the task again once there
            // are enough pages.
            if (bannerSize < 2) {
                isPlaying = false;
                return;
            }
            int next = currentIndex + 1;
            // With 3 pages and currentIndex 2, next becomes 3, wraps to 0, and the view jumps back
            // to the first page without animation; other steps animate.
            if (next >= bannerSize) {
                next = 0;
                mRecyclerView.scrollToPosition(next);
            } else {
                mRecyclerView.smoothScrollToPosition(next);
            }
            // Set right away instead of waiting for the scroll to stop, so the dots change
            // together with the page turn; the idle listener later sets the same value.
            currentIndex = next;
            refreshIndicator();
            postDelayed(this, AUTO_PLAY_DURATION);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动停下时，吸附到的那一页就是当前页
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Asks the snap helper which child is centred after snapping; that child's
                    // adapter position becomes the current page.
                    View snapView = snapHelper.findSnapView(mLayoutManager);
                    if (snapView != null) {
                        int position = recyclerView.getChildAdapterPosition(snapView);
                        // Positions at or beyond bannerSize are skipped so currentIndex never
                        // points past the dots that were created.
                        if (position != RecyclerView.NO_POSITION && position < bannerSize) {
                            currentIndex = position;
                            refreshIndicator();
                        }
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the RecyclerView, so the FrameLayout draws the dots on top of the pages.
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorContainer, indicatorParams);
    }

    /**
     * 设置轮播内容并从第一页开始；再次设置会替换上一个 Adapter。
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Stopping first clears isPlaying, so the setPlaying(true) in onDataChanged posts a fresh
        // task with the full delay instead of keeping the old one.
        setPlaying(false);
        // Unregistering keeps changes in a replaced adapter from recounting pages for this view.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        currentIndex = 0;
        onDataChanged();
    }

    /**
     * Recounts pages; a null adapter counts as zero pages, which hides the dots and stops
     * auto-play.
     */
    private void onDataChanged() {
        bannerSize = mAdapter == null ? 0 : mAdapter.getItemCount();
        // If the current page no longer exists, for example currentIndex 4 after the count drops
        // to 3, it falls back to the first page and jumps there.
        if (currentIndex >= bannerSize) {
            currentIndex = 0;
            mRecyclerView.scrollToPosition(0);
        }
        createIndicators();
        if (bannerSize > 1) {
            setPlaying(true);
        } else {
            setPlaying(false);
        }
    }

    private synchronized void setPlaying(boolean playing) {
        // Starting requires more than one page and no task already posted; stopping only acts when
        // playing, so repeated calls with the same value do nothing.
        if (playing && !isPlaying && bannerSize > 1) {
            isPlaying = true;
            postDelayed(autoPlayTask, AUTO_PLAY_DURATION);
        } else if (!playing && isPlaying) {
            isPlaying = false;
            removeCallbacks(autoPlayTask);
        }
    }

    /**
     * Creates one 6dp dot per page with 3dp on each side, replacing any earlier dots.
     */
    private void createIndicators() {
        indicatorContainer.removeAllViews();
        for (int i = 0; i < bannerSize; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorContainer.addView(dot, params);
        }
        // A single page or none shows no dots.
        indicatorContainer.setVisibility(bannerSize > 1 ? VISIBLE : GONE);
        refreshIndicator();
    }

    private void refreshIndicator() {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white; the rest are half-transparent white, each
            // with a faint dark outline.
            dot.setColor(i == currentIndex ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dot.setStroke(1, Color.parseColor("#33000000"));
            indicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a height that is not fixed is replaced, and only when the width is bounded. With
        // width 1080 and height AT_MOST 2000 the height becomes 540; with AT_MOST 400 it becomes
        // 400, since resolveSize keeps the smaller value; the result is then passed on as an exact
        // height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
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
        // Runs before any child sees the event, so auto-play pauses for every touch on the banner,
        // including swipes on the RecyclerView.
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
     * Resumes auto-play once the view is on screen again; setPlaying still does nothing with fewer
     * than two pages.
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
     * Converts dp to pixels for the current density and truncates; 8dp at density 2.0 gives 16px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 轮播图点击回调
     */
    public interface OnBannerItemClickListener {
        /**
         * @param position 被点那一页的下标，从 0 开始
         */
        void onItemClick(int position);
    }
}
