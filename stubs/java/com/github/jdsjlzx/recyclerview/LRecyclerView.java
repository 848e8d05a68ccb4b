/* Stand-in for LRecyclerView (com.github.jdsjlzx), not served: a RecyclerView with pull-to-refresh. Only the members
   the app calls. Dragging down by 60dp while the list is at its top and letting go calls the listener; the list
   follows the finger and stays pulled down a little until refreshComplete. */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Ends the refresh started by a pull. The page size the app passes is not needed here. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        pulling = false;
        setTranslationY(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float threshold = 60 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (!refreshing && dy > 0 && !canScrollVertically(-1)) {
                    pulling = true;
                    setTranslationY(Math.min(dy / 2, threshold * 1.5f));
                } else if (pulling && dy <= 0) {
                    pulling = false;
                    setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    if (ev.getRawY() - downY >= threshold && refreshListener != null) {
                        refreshing = true;
                        setTranslationY(threshold / 2);
                        refreshListener.onRefresh();
                    } else {
                        setTranslationY(0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    setTranslationY(0);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
