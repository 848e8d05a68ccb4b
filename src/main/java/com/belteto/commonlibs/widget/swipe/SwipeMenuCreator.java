package com.belteto.commonlibs.widget.swipe;

/**
 * Called per adapter position, so different rows can get different left and right menus.
 */
public interface SwipeMenuCreator {

    /**
     * Create menu per item.
     *
     * @param leftMenu  Left menu, you can add menu.
     * @param rightMenu Right menu, you can add menu.
     * @param position  the position corresponding to the current menu of the item per position.
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
