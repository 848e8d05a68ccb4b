/*
 * Thin horizontal bar whose filled width is drawn from mCurProgress, which is the state every
 * method shares. The direct setter writes a clamped value and redraws. The animated setter runs a
 * decelerating ValueAnimator between the current and the clamped target value, writing
 * mCurProgress and invalidating on each frame. Both setters start with cancelAnimator, and
 * detaching from the window calls it too, so at most one animator writes the value at a time.
 */
package com.belteto.commonlibs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 网页加载时顶部的横向进度条（0~100）。
 * setNormalProgress 直接跳到某个进度；setCurProgress 在给定时长内平滑走到目标进度，走完回调 OnEndListener。
 */
public class HProgressBarLoading extends View {

    /**
     * 进度条默认高度（dp），布局里高度为 wrap_content 时使用
     */
    private static final int DEFAULT_HEIGHT_DP = 3;
    private static final int MAX_PROGRESS = 100;

    /**
     * Always within 0..100, because it is written only with clamped values or with values animated
     * between two clamped ends.
     */
    private int mCurProgress = 0;
    private Paint mPaint;
    private ValueAnimator mAnimator;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#03A9F4"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 3dp is 4.5 + 0.5
        // = 5px. resolveSize keeps this height for wrap_content and gives way to an exact height.
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a width of 1000px at progress 40 fills 0..400px. The float divisor keeps the
        // fraction from being truncated to zero.
        float right = getWidth() * mCurProgress / (float) MAX_PROGRESS;
        canvas.drawRect(0, 0, right, getHeight(), mPaint);
    }

    /**
     * 直接设置进度（0~100），会停止正在进行的平滑动画。
     */
    public void setNormalProgress(int newProgress) {
        cancelAnimator();
        mCurProgress = clamp(newProgress);
        invalidate();
    }

    /**
     * 在 duration 毫秒内从当前进度走到 progress，走完后回调 onEndListener（可为 null）。
     * 新的调用会取消上一个还没走完的动画，上一个的回调不再触发。
     */
    public void setCurProgress(int progress, long duration, final OnEndListener onEndListener) {
        cancelAnimator();
        // The animation starts from the current value, so a new call carries on from wherever the
        // previous animation was cut off.
        mAnimator = ValueAnimator.ofInt(mCurProgress, clamp(progress));
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() also triggers onAnimationEnd, so this flag is what keeps a replaced or
            // detached animation from calling its OnEndListener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEndListener != null) {
                    onEndListener.onEnd();
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            // The field is cleared before cancel(), so the callbacks that cancel fires at once
            // already see no current animator.
            mAnimator = null;
            animator.cancel();
        }
    }

    private int clamp(int progress) {
        if (progress < 0) {
            return 0;
        }
        // Example: -5 becomes 0, 150 becomes 100 and 42 stays 42.
        return progress > MAX_PROGRESS ? MAX_PROGRESS : progress;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
    }

    public interface OnEndListener {
        void onEnd();
    }
}
