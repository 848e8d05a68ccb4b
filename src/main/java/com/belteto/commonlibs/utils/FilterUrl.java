package com.belteto.commonlibs.utils;

/**
 * The drop-down filter's current choice, shared by the filter menus: the chosen left and right
 * entries of the two-level list, the tab position and the title shown on that tab.
 */
public class FilterUrl {

    private static volatile FilterUrl filterUrl;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        if (filterUrl == null) {
            synchronized (FilterUrl.class) {
                if (filterUrl == null) {
                    filterUrl = new FilterUrl();
                }
            }
        }
        return filterUrl;
    }

    /**
     * Left (parent) entry of the two-level list.
     */
    public String doubleListLeft;
    /**
     * Right (child) entry; empty when a parent without children was chosen.
     */
    public String doubleListRight;

    /**
     * Index of the filter tab the choice was made on.
     */
    public int position;
    /**
     * Title shown on that tab for the choice.
     */
    public String positionTitle;

    @Override
    public String toString() {
        return "FilterUrl{" +
                "doubleListLeft='" + doubleListLeft + '\'' +
                ", doubleListRight='" + doubleListRight + '\'' +
                ", position=" + position +
                ", positionTitle='" + positionTitle + '\'' +
                '}';
    }
}
