/*
 * Callbacks an adapter implements so that drag-and-swipe handling can report item moves,
 * dismissals, selection and release by view holder.
 */
package com.belteto.ui.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * ItemTouchHelper回调Adapter
 */

public interface ItemTouchHelperAdapter {
    void onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder);

    void onItemDissmiss(RecyclerView.ViewHolder holder);

    void onItemSelect(RecyclerView.ViewHolder holder);

    void onItemClear(RecyclerView.ViewHolder holder);
}
