/*
 * Draws starCount stars side by side and fills them from the left up to starMark, which is kept
 * within 0..starCount. Drawing reuses one five-pointed Path built at starSize. Each star is drawn
 * grey, then clipped to its filled fraction and drawn again in the fill colour. While enabled,
 * down and move events turn the x position into a mark through markAt. setStarMark then rounds,
 * clamps, notifies the listener and redraws.
 */
package com.belteto.commonlibs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星条：5 颗星，评分 0~5，可显示半颗（按小数部分填充）。
 * 手指在星星上点按或滑动可以改分；只做展示时把控件设为 disabled（android:enabled="false" 或 setEnabled(false)），
 * 触摸就不再改分。
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    /**
     * 星星个数
     */
    private int starCount = STAR_COUNT;
    /**
     * 星星大小（正方形边长，px）
     */
    private int starSize;
    /**
     * 星星间距（px）
     */
    private int starDistance;
    /**
     * 当前评分
     */
    private float starMark = 0.0F;
    /**
     * 为 true 时评分只取整数（向上取整）
     */
    private boolean integerMark = false;
    private Paint fillPaint;
    private Paint emptyPaint;
    private Path starPath;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The sizes are set once here, and starPath is built for this starSize, so a different
        // size would also need a new path.
        starSize = dp(18);
        starDistance = dp(4);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FFB300"));
        emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        starPath = createStarPath(starSize);
    }

    /**
     * 设置评分，超出 0~星星数 的部分截掉；非整数模式保留一位小数。
     */
    public void setStarMark(float mark) {
        if (integerMark) {
            // Integer mode rounds up: 2.1 becomes 3 and 3.0 stays 3.
            starMark = (float) Math.ceil(mark);
        } else {
            // Keeps one decimal place: 2.34 gives round(23.4) = 23, so 2.3; 2.36 gives 24, so 2.4.
            starMark = Math.round(mark * 10) * 1.0f / 10;
        }
        if (starMark < 0) {
            starMark = 0;
        }
        if (starMark > starCount) {
            starMark = starCount;
        }
        // Called on every set, even when the mark has not changed, and always with the rounded and
        // clamped value.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    /**
     * 当前评分
     */
    public float getStarMark() {
        return starMark;
    }

    /**
     * 设置是否只取整数分
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 18dp stars plus four 4dp gaps make 90 + 16 = 106dp of width before padding.
        int width = starSize * starCount + starDistance * (starCount - 1)
                + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            float top = getPaddingTop();
            // save and restore undo each star's translation and clip before the next star.
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // Example: a mark of 2.3 fills stars 0 and 1 fully and 30% of star 2. Stars 3 and 4
            // get a negative fill and stay grey.
            float fill = starMark - i;
            if (fill > 0) {
                // 部分填充：只画左边 fill 比例的那一段
                canvas.clipRect(0, 0, starSize * Math.min(1f, fill), starSize);
                canvas.drawPath(starPath, fillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag while the mark is being set;
                    // the parent is released on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setStarMark(markAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setStarMark(markAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * x 位置对应的评分：整颗星加上所在星星内的比例，落在间距里算整颗
     */
    private float markAt(float x) {
        float pos = x - getPaddingLeft();
        if (pos <= 0) {
            return 0;
        }
        int unit = starSize + starDistance;
        // Example at density 1 with no padding: the unit is 22px. x = 50 gives index 2 and (50 -
        // 44) / 18 = 0.33, so 2.33, stored as 2.3. x = 40 lies in the gap after star 1, where
        // inStar is 1.0, so the mark is 2.
        int index = (int) (pos / unit);
        if (index >= starCount) {
            // Any point past the last star gives the full mark.
            return starCount;
        }
        float inStar = (pos - index * unit) / starSize;
        return index + Math.min(1f, inStar);
    }

    /**
     * 边长为 size 的五角星
     */
    private Path createStarPath(int size) {
        Path path = new Path();
        float cx = size / 2f;
        // The centre sits 5% of the size below the middle, which lowers the star within its
        // square.
        float cy = size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten vertices 36 degrees apart, starting straight up at -90 degrees and alternating
        // between the outer radius and an inner radius of 40% of it.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
        return path;
    }

    private int dp(int value) {
        // The float result is truncated: 18dp at density 2.75 is 49.5 and becomes 49px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 评分变化监听
     */
    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
