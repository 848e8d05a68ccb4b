package com.belteto.commonlibs.widget.swipe.touch;

/**
 * Receives only the clicked item's adapter position, not its view or data.
 */
public interface OnItemClickListener {

    /**
     * handle item clicked event.
     *
     * @param position item position.
     */
    void onItemClick(int position);

}
