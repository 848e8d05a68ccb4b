package com.belteto.commonlibs.widget.swipe;

/**
 * 可关闭的
 */

public interface Closeable {
    /**
     * Close the entire menu.
     */
    public void smoothCloseMenu();

    /**
     * Close left menu in case a direction menu supports two menus.
     */
    public void smoothCloseLeftMenu();

    /**
     * Close right menu in case a direction menu supports two menus.
     */
    public void smoothCloseRightMenu();

    /**
     * Close the menu of the specify position.
     * @param position
     */
    public void smoothCloseMenu(int position);

}
