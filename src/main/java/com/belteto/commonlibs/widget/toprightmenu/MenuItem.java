package com.belteto.commonlibs.widget.toprightmenu;

/**
 * One entry of TopRightMenu: an icon resource and its text.
 */
public class MenuItem {
    int icon;
    String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
