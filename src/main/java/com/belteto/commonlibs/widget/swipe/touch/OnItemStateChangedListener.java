package com.belteto.commonlibs.widget.swipe.touch;

import android.support.v7.widget.RecyclerView;

/**
 * <p>Listeners of this interface will be convey some info about item states with
 * {@link android.support.v7.widget.RecyclerView.ViewHolder}.</p>
 **/

public interface OnItemStateChangedListener {
    /**
     * These are exclusive states, not bit flags: an item is idle, swiped or dragged. The numbers
     * match ItemTouchHelper's action states.
     */
    int ACTION_STATE_IDLE = 0;

    int ACTION_STATE_SWIPE = 1;

    int ACTION_STATE_DRAG = 2;

    /**
     * Handle state changes of {@link android.support.v7.widget.RecyclerView.ViewHolder}
     * @param viewHolder specific item to be selected.
     * @param actionState specific state of the item.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

}
