package com.belteto.commonlibs.widget.swipe;

/**
 * 可打开的：按列表位置打开某一行的左侧或右侧菜单
 */

public interface Openable {

    /**
     * Open the left menu of the item at the specify adapter position.
     * @param position
     */
    public void smoothOpenLeftMenu(int position);

    /**
     * Open the right menu of the item at the specify adapter position.
     * @param position
     */
    public void smoothOpenRightMenu(int position);

}
