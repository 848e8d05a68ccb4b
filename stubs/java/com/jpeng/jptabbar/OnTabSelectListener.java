/* Stand-in for JPTabBar (com.jpeng:JPTabBar), not served: the tab selection callback. Only the members the app calls. */
package com.jpeng.jptabbar;

public interface OnTabSelectListener {

    void onTabSelect(int index);
}
