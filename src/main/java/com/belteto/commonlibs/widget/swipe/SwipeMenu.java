/*
 * Holds the item views for one side of a row's swipe menu in the order they were added.
 * SwipeMenuAdapter builds a new one per side on each bind, and SwipeMenuLayout moves its items
 * into that side's container.
 */
package com.belteto.commonlibs.widget.swipe;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的一侧（左或右）的侧滑菜单：SwipeMenuCreator 往里加菜单项（任意 View，如带背景色的 TextView），
 * 菜单项按添加顺序从左到右排列，宽度取各自的 LayoutParams 宽度，没有时按内容宽度。
 * 没有菜单项的一侧不能滑出。
 */
public class SwipeMenu {

    private Context mContext;
    private List<View> mMenuItems = new ArrayList<>();

    SwipeMenu(Context context) {
        this.mContext = context;
    }

    /**
     * 用来创建菜单项的 Context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 加一个菜单项；点它时回调 OnSwipeMenuItemClickListener，menuPosition 为添加的顺序（0 起）
     */
    public void addMenuItem(View item) {
        mMenuItems.add(item);
    }

    /**
     * Returns the backing list itself; its order gives each item's menuPosition.
     */
    public List<View> getMenuItems() {
        return mMenuItems;
    }

    public boolean hasMenuItems() {
        return !mMenuItems.isEmpty();
    }
}
