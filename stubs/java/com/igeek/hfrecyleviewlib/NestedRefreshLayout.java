/* Stand-in for hfrecyleviewlib (com.igeek.hfrecyleviewlib), not served: a pull-to-refresh layout around one child
   (declared in XML). Only the members the app calls. Pulling the child down from its top by 60dp and letting go
   calls onRefresh(); a tip text shows above the child until refreshFinish(). */
package com.igeek.hfrecyleviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class NestedRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView tip;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public NestedRefreshLayout(Context context) {
        this(context, null);
    }

    public NestedRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(0xFF999999);
        tip.setVisibility(INVISIBLE);
        addView(tip, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshFinish() {
        refreshing = false;
        dragging = false;
        moveContent(0);
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (offset <= 0) {
            tip.setVisibility(INVISIBLE);
        } else {
            tip.setVisibility(VISIBLE);
            tip.setText(refreshing ? "正在刷新..." : offset >= threshold() / 2 ? "释放刷新" : "下拉刷新");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content() == null || refreshing) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveContent(Math.max(0, Math.min(dy / 2, threshold() * 1.5f)));
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (dy >= threshold() && listener != null) {
                    refreshing = true;
                    moveContent(threshold() / 2);
                    listener.onRefresh();
                } else {
                    moveContent(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveContent(0);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        measureChild(tip, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        int tipHeight = tip.getMeasuredHeight();
        int tipTop = top + (int) (threshold() / 4) - tipHeight / 2;
        tip.layout(left, tipTop, left + tip.getMeasuredWidth(), tipTop + tipHeight);
    }
}
