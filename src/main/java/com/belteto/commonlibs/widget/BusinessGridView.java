package com.belteto.commonlibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 商家中心的功能格子：放在 ScrollView 里使用，不自己滚动，高度撑开到显示全部行。
 */
public class BusinessGridView extends GridView {

    public BusinessGridView(Context context) {
        super(context);
    }

    public BusinessGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * AT_MOST with the largest size makes the grid measure every row, so the surrounding scroll
     * view does the scrolling.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * The cells take their height from the grid's width (a quarter of it), which is still 0 on the
     * first measure; once the width is known the grid is measured again.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }
}
