/*
 * Each startAnimator call builds a fresh float animator from the start, end and duration stored at
 * that moment, with a linear interpolator. The update and end callbacks are read from fields on
 * every frame, so a listener set or replaced after start still takes effect.
 */
package com.belteto.commonlibs.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 动画工具类：对 ValueAnimator 的简单封装。
 * setValueAnimator 设定起始值、结束值和时长，startAnimator 每次都新建一个动画，
 * 过程中的值交给 UpdateListener，结束时回调 EndListener。
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;
    /**
     * With start, end and duration all 0 until setValueAnimator runs, a start before it ends at
     * once on 0.
     */
    private long duration;
    private float start;
    private float end;
    /**
     * Linear and never replaced here: running from 0 to 100 over 1000 ms, the update value is
     * about 50 at 500 ms.
     */
    private Interpolator interpolator = new LinearInterpolator();

    public AnimUtil() {
    }

    /**
     * 设置动画的起始值、结束值和时长（毫秒）。在下次 startAnimator 时生效。
     */
    public void setValueAnimator(float start, float end, long duration) {
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    /**
     * 开始动画。正在运行的上一个动画先取消（不再回调），再按当前设置新建一个。
     */
    public void startAnimator() {
        if (valueAnimator != null) {
            // Listeners go before cancel because cancelling fires onAnimationEnd, which would
            // otherwise reach the end callback for the abandoned run.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener == null) {
                    return;
                }
                // ofFloat produces Float values, so the cast holds.
                float cur = (float) animation.getAnimatedValue();
                updateListener.progress(cur);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With no end listener set, the end is silently dropped.
                if (endListener == null) {
                    return;
                }
                endListener.endUpdate(animation);
            }
        });
        valueAnimator.start();
    }

    /**
     * 过程回调；再次设置会替换上一个。
     */
    public void addUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * 结束回调；再次设置会替换上一个。
     */
    public void addEndListner(EndListener endListener) {
        this.endListener = endListener;
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public interface UpdateListener {
        void progress(float progress);
    }
}
