/* Stand-in for hfrecyleviewlib (com.igeek.hfrecyleviewlib), not served: a scroll listener for paging lists.
   Only the members the app calls. Scrolling down until the last item shows calls loadMore() once; finished()
   allows the next call. Scrolling up until the first item shows calls refresh(). */
package com.igeek.hfrecyleviewlib;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecycleScrollListener extends RecyclerView.OnScrollListener {

    private boolean loading;

    public abstract void loadMore();

    public abstract void refresh();

    /** The page asked for by loadMore() has arrived; the next scroll to the end asks again. */
    public void finished() {
        loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int childCount = recyclerView.getChildCount();
        if (adapter == null || childCount == 0) {
            return;
        }
        if (dy > 0 && !loading) {
            View last = recyclerView.getChildAt(childCount - 1);
            if (recyclerView.getChildAdapterPosition(last) >= adapter.getItemCount() - 1) {
                loading = true;
                loadMore();
            }
        } else if (dy < 0) {
            View first = recyclerView.getChildAt(0);
            if (recyclerView.getChildAdapterPosition(first) == 0 && !recyclerView.canScrollVertically(-1)) {
                refresh();
            }
        }
    }
}
