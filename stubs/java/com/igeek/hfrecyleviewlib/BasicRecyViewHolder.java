/* Stand-in for hfrecyleviewlib (com.igeek.hfrecyleviewlib), not served: the base row holder and the click listener
   interfaces. Only the members the app calls. The holder is its row's click and long-click listener (the adapter
   sets it on the row; app holders also pass `this` to setOnClickListener) and reports the adapter position. */
package com.igeek.hfrecyleviewlib;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BasicRecyViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public BasicRecyViewHolder(View itemView) {
        super(itemView);
    }

    void setItemListeners(OnItemClickListener click, OnItemLongClickListener longClick) {
        itemClickListener = click;
        itemLongClickListener = longClick;
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
            itemClickListener.OnItemClick(v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = getAdapterPosition();
        if (itemLongClickListener != null && position != RecyclerView.NO_POSITION) {
            itemLongClickListener.OnItemLongClick(v, position);
            return true;
        }
        return false;
    }

    /** A row was clicked; the position is the adapter position (a head view counts as position 0). */
    public interface OnItemClickListener {
        void OnItemClick(View v, int adapterPosition);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View v, int adapterPosition);
    }

    /** The head view was clicked: the head view and the clicked view. */
    public interface OnHeadViewClickListener {
        void onRecycleHeadClick(View view, View clickView);
    }

    /** The foot view was clicked: the foot view and the clicked view. */
    public interface OnFootViewClickListener {
        void onReCycleFootClick(View view, View clickView);
    }
}
