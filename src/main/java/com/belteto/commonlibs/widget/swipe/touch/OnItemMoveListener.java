package com.belteto.commonlibs.widget.swipe.touch;

/**
 * <p>Listeners of this interface will be notified when an item
 * {@link android.support.v7.widget.RecyclerView.ViewHolder} is moved or removed.</p>
 **/

public interface OnItemMoveListener {

    /**
     * Handles {@link android.support.v7.widget.RecyclerView.ViewHolder} when it's dragging.
     * @param srcPosition the adapterPosition of item which should be dragged.
     * @param targetPosition the adapterPosition of item which should be moved to.
     * @return true if the state has been handled, false otherwise.
     */
    boolean onItemMove(int srcPosition, int targetPosition);

    /**
     * Handles {@link android.support.v7.widget.RecyclerView.ViewHolder} when it's been removed.
     * @param position the adapterPosition of item which should be removed.
     */
    void onItemDismiss(int position);
}
