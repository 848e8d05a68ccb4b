/*
 * All motion comes down to one float, mSlideOffset. onLayout places the front page at that offset
 * and the back page one layout-height below it. Touch handling turns a vertical drag into offsets
 * through processDrag. On release, finishDrag picks a target, and switchTo reaches it either at
 * once or through a ValueAnimator that requests a layout each frame. mStatus takes the target as
 * soon as a switch starts, while mNotifiedStatus changes only when the listener is told, and
 * comparing the two keeps a bounce-back silent.
 */
package com.belteto.commonlibs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上拉查看详情的两页布局：第一个子 View 是前页（如商品信息），第二个子 View 是后页（如图文详情），
 * 两页都和本布局一样高，上下叠放。
 * 前页滑到底后继续上拉超过高度的 20% 打开（显示后页），后页在顶部时下拉超过 20% 关闭（回到前页），
 * 不够 20% 就弹回。也可以用 smoothOpen / smoothClose 切换。
 * 状态真正改变后回调 OnSlideDetailsListener.onStatucChanged；已经是目标状态时再调用不会回调。
 */
public class SlideDetailsLayout extends ViewGroup {

    /**
     * 状态改变监听
     */
    public interface OnSlideDetailsListener {

        /**
         * @param status 改变后的状态
         */
        void onStatucChanged(Status status);
    }

    public enum Status {
        /**
         * 关闭：显示前页
         */
        CLOSE,
        /**
         * 打开：显示后页
         */
        OPEN
    }

    /**
     * 拖动超过高度的这个比例才切换
     */
    private static final float DEFAULT_PERCENT = 0.2f;
    private static final int DEFAULT_DURATION = 300;

    private View mFrontView;
    private View mBehindView;

    /**
     * Minimum vertical travel, in pixels, before a move counts as a drag.
     */
    private float mTouchSlop;
    /**
     * The down position. mInitMotionY is moved to the point where a drag starts, so the page
     * follows from there without a jump.
     */
    private float mInitMotionX;
    private float mInitMotionY;
    /**
     * True from the move that passes shouldStartDrag until up or cancel. While it is true,
     * onLayout leaves mSlideOffset alone.
     */
    private boolean mDragging;

    /**
     * 前页的纵向偏移：关闭时为 0，打开时为 -高度
     */
    private float mSlideOffset;
    /**
     * Takes the target as soon as a switch begins, so it can run ahead of mNotifiedStatus while an
     * animation runs.
     */
    private Status mStatus = Status.CLOSE;
    /**
     * 最近一次回调出去的状态
     */
    private Status mNotifiedStatus = Status.CLOSE;
    /**
     * The fraction of the height a drag must pass. mDuration is the animation length in
     * milliseconds for drag releases and smooth switches.
     */
    private float mPercent = DEFAULT_PERCENT;
    private long mDuration = DEFAULT_DURATION;

    private ValueAnimator mAnimator;
    private OnSlideDetailsListener mOnSlideDetailsListener;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置状态改变监听
     */
    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.mOnSlideDetailsListener = listener;
    }

    /**
     * 打开后页
     *
     * @param smooth true 时动画滑过去，false 时立即切换
     */
    public void smoothOpen(boolean smooth) {
        if (mStatus != Status.OPEN) {
            // Does nothing when already OPEN, even while an earlier open animation is still
            // running; smooth false jumps at once.
            switchTo(Status.OPEN, smooth ? mDuration : 0);
        }
    }

    /**
     * 回到前页
     *
     * @param smooth true 时动画滑回来，false 时立即切换
     */
    public void smoothClose(boolean smooth) {
        if (mStatus != Status.CLOSE) {
            switchTo(Status.CLOSE, smooth ? mDuration : 0);
        }
    }

    private void findPages() {
        // Only children 0 and 1 are pages. With fewer than two children a page stays null, and the
        // touch handlers then pass every gesture on.
        mFrontView = getChildCount() > 0 ? getChildAt(0) : null;
        mBehindView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findPages();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Repeated here so that children added in code after inflation are picked up too.
        findPages();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (getChildCount() == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        // 每一页都和本布局一样高；在不限高度的父布局里（如 ScrollView）取最高的一页
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int childWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxChildHeight = 0;
        int maxChildWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
        }
        // In an unbounded parent the layout takes the height of the tallest page: pages of 800px
        // and 1200px give 1200px.
        int measuredHeight = heightMode == MeasureSpec.UNSPECIFIED ? maxChildHeight : height;
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? maxChildWidth : width;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // The specs are passed straight through, ignoring the child's LayoutParams and this
        // layout's padding; that is how every page gets the layout's exact size.
        child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // While dragging or animating, the offset written by processDrag or by the animator is
        // kept.
        boolean animating = mAnimator != null && mAnimator.isRunning();
        if (!mDragging && !animating) {
            // 静止时偏移总是跟随状态，尺寸变化或还没布局就切换过状态时也对得上
            mSlideOffset = mStatus == Status.OPEN ? -height : 0;
        }
        // Example: a height of 1000 and an offset of -300 put the front page at -300..700 and the
        // back page at 700..1700, so 300px of the back page show.
        int offset = (int) mSlideOffset;
        if (mFrontView != null) {
            mFrontView.layout(0, offset, width, offset + mFrontView.getMeasuredHeight());
        }
        if (mBehindView != null) {
            mBehindView.layout(0, height + offset, width, height + offset + mBehindView.getMeasuredHeight());
        }
        // 第三个及以后的子 View 不参与滑动，叠在前页位置
        for (int i = 2; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, offset, width, offset + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mFrontView == null || mBehindView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitMotionX = ev.getX();
                mInitMotionY = ev.getY();
                // Each gesture starts undragged. The down itself is not intercepted, so the
                // children still receive it.
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && shouldStartDrag(ev)) {
                    mDragging = true;
                    mInitMotionY = ev.getY();
                    cancelAnimator();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Returning true once dragging starts sends ACTION_CANCEL to the children and sends the
        // rest of the gesture to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mFrontView == null || mBehindView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子 View 接收按下事件时由这里开始跟踪
                mInitMotionX = ev.getX();
                mInitMotionY = ev.getY();
                // Consuming the down keeps the later events of this gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (!shouldStartDrag(ev)) {
                        return true;
                    }
                    mDragging = true;
                    // Re-basing at the start point stops the slop distance from making the page
                    // jump. A running animation is cancelled so that it stops writing the offset.
                    mInitMotionY = ev.getY();
                    cancelAnimator();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // dy is measured from the start of the drag: negative means pulling up, positive
                // means pulling down.
                processDrag(ev.getY() - mInitMotionY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    finishDrag();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 竖向移动超过 touch slop，且方向对：关闭时前页已到底并上拉，打开时后页已到顶并下拉
     */
    private boolean shouldStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mInitMotionX;
        float dy = ev.getY() - mInitMotionY;
        // Example with a 16px slop: dx 10, dy -30 passes this check; dy -12 does not, and neither
        // does dx 40, dy -30.
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (mStatus == Status.CLOSE) {
            // When closed, only an upward move counts, and only if nothing in the front page under
            // the down point can scroll further down.
            return dy < 0 && !canScrollVertically(mFrontView, 1,
                    mInitMotionX - mFrontView.getLeft(), mInitMotionY - mFrontView.getTop());
        } else {
            return dy > 0 && !canScrollVertically(mBehindView, -1,
                    mInitMotionX - mBehindView.getLeft(), mInitMotionY - mBehindView.getTop());
        }
    }

    /**
     * view 或手指下的某个子 View 还能往 direction 方向滚动（1 向下看更多，-1 向上）
     */
    private boolean canScrollVertically(View view, int direction, float x, float y) {
        // The view itself is checked first. The search then descends into the visible child under
        // the point, converting the point into that child's coordinates and adding the group's
        // scroll.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from last to first, so the child drawn on top under the point
            // wins, and only that child is searched.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (childX >= 0 && childX < child.getWidth() && childY >= 0 && childY < child.getHeight()) {
                    return canScrollVertically(child, direction, childX, childY);
                }
            }
        }
        return false;
    }

    private void processDrag(float dy) {
        float height = getMeasuredHeight();
        // Example with a height of 1000: closed, dy -150 gives -150; open, dy +150 gives -850. The
        // clamps keep the offset within -1000..0 for any drag.
        float offset = mStatus == Status.CLOSE ? dy : -height + dy;
        if (offset > 0) {
            offset = 0;
        }
        if (offset < -height) {
            offset = -height;
        }
        mSlideOffset = offset;
        // The pages are moved by layout, not by drawing, so each move requests a new layout.
        requestLayout();
    }

    /**
     * 松手：拖过高度的 20% 就切换，否则弹回原状态
     */
    private void finishDrag() {
        float height = getMeasuredHeight();
        Status target;
        if (mStatus == Status.CLOSE) {
            // Example with a height of 1000: released at -250, the drag is 250 > 200, so the
            // layout opens; released at -150 it bounces back closed.
            target = -mSlideOffset > height * mPercent ? Status.OPEN : Status.CLOSE;
        } else {
            // When open, height + offset is how much of the front page shows: -850 shows 150px,
            // which is under 200, so the layout stays open.
            target = height + mSlideOffset > height * mPercent ? Status.CLOSE : Status.OPEN;
        }
        switchTo(target, mDuration);
    }

    private void switchTo(final Status target, long duration) {
        cancelAnimator();
        // The target is compared with the last status the listener was told, not with mStatus. A
        // bounce-back, or a switch back after an interrupted animation, therefore reports nothing.
        final boolean changed = target != mNotifiedStatus;
        mStatus = target;
        float to = target == Status.OPEN ? -getMeasuredHeight() : 0;
        // Jumps without animating when no duration is given or the offset is already at the
        // target.
        if (duration <= 0 || to == mSlideOffset) {
            mSlideOffset = to;
            requestLayout();
            if (changed) {
                notifyStatusChanged();
            }
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mSlideOffset, to);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSlideOffset = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also calls onAnimationEnd. This flag keeps an interrupted switch from
                // reporting, so mNotifiedStatus stays as it was.
                if (!cancelled) {
                    // A final layout places the pages at the resting offset once the animator
                    // stops.
                    requestLayout();
                    if (changed) {
                        notifyStatusChanged();
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void notifyStatusChanged() {
        // Updated before the callback, so a switch that the listener starts is compared against
        // the status just reported.
        mNotifiedStatus = mStatus;
        if (mOnSlideDetailsListener != null) {
            mOnSlideDetailsListener.onStatucChanged(mStatus);
        }
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            // The field is cleared before cancel(), so the animator's callbacks find no current
            // animator.
            mAnimator = null;
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps to the final offset and runs the end listener, so a pending status change is
        // still reported.
        if (mAnimator != null) {
            // 直接停在目标状态，避免离开界面后还在刷新布局
            mAnimator.end();
        }
    }
}
