package com.belteto.commonlibs.widget.swipe;

/**
 * The handler gets the Closeable to close the open menu after acting. The direction tells which
 * side's menu was clicked.
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * on menu item clicked.
     *
     * @param closeable     closeable.
     * @param adapterPosition adapter position.
     * @param menuPosition    menu position.
     * @param direction       direction of the menu.
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);

}
