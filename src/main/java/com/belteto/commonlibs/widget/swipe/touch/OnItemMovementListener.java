package com.belteto.commonlibs.widget.swipe.touch;

import android.support.v7.widget.RecyclerView;

/**
 * <p>Listeners of this interface will be convey some various flags of one
 * {@link android.support.v7.widget.RecyclerView.ViewHolder}.</p>
 **/

public interface OnItemMovementListener {
    /**
     * Each direction is a single bit; return several OR-ed together. For example, LEFT | RIGHT =
     * 12 allows both horizontal directions. Returning INVALID (0) disables drag or swipe for that
     * holder.
     */
    int INVALID = 0;

    int UP = 1 << 0;

    int DOWN = 1 << 1;
    
    int LEFT = 1 << 2;

    int RIGHT = 1 << 3;

    /**
     * Returns the drag directions of a {@link android.support.v7.widget.RecyclerView.ViewHolder}.
     *
     * @param source the {@link android.support.v7.widget.RecyclerView}.
     * @param holder the {@link android.support.v7.widget.RecyclerView.ViewHolder} source.
     * @return the drag directions, if equals {@link OnItemMovementListener#INVALID}, drag disabled.
     */
    int onDragFlags(RecyclerView source, RecyclerView.ViewHolder holder);

    /**
     * Returns the swipe directions of a {@link android.support.v7.widget.RecyclerView.ViewHolder}.
     *
     * @param source the {@link android.support.v7.widget.RecyclerView}.
     * @param holder the {@link android.support.v7.widget.RecyclerView.ViewHolder} source.
     * @return the swipe directions, if equals {@link OnItemMovementListener#INVALID}, swipe disabled.
     */
    int onSwipeFlags(RecyclerView source, RecyclerView.ViewHolder holder);
    
}
