/*
 * Extends RecyclerView so that, when its adapter is a SwipeMenuAdapter, the stored menu creator
 * and item-click listener are pushed into that adapter and each row's SwipeMenuLayout can be
 * driven from here. The two setters and setAdapter keep the adapter in step whichever is called
 * first: the fields hold the latest values and setAdapter copies them in. Calls that take a
 * position look up that row's holder among the laid-out rows. Close-all calls and onMenuOpening
 * walk the attached child views instead. Starting a drag closes every open menu.
 */
package com.belteto.commonlibs.widget.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支持侧滑菜单的 RecyclerView。Adapter 是 SwipeMenuAdapter 且设置了 SwipeMenuCreator 时，每行可以左右滑出菜单，
 * 同一时间只开一行，列表开始滚动时收起；点菜单项回调 OnSwipeMenuItemClickListener。
 * 其他情况和普通 RecyclerView 一样（任何 Adapter 都可以用）。
 */
public class SwipeMenuRecyclerView extends RecyclerView implements SwipeSwitch {

    /**
     * 左侧菜单
     */
    public static final int LEFT_DIRECTION = 1;
    /**
     * 右侧菜单
     */
    public static final int RIGHT_DIRECTION = -1;

    /**
     * Kept here so that an adapter set later still receives it; it may stay null and is passed on
     * as is.
     */
    private SwipeMenuCreator mSwipeMenuCreator;
    private OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置每行菜单的创建者；已有 Adapter 时各行会重新创建
     */
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.mSwipeMenuCreator = swipeMenuCreator;
        // Passing the current adapter back through setAdapter is what hands it the new creator.
        // With any other adapter type, the creator just waits in the field.
        Adapter adapter = getAdapter();
        if (adapter instanceof SwipeMenuAdapter) {
            setAdapter(adapter);
        }
    }

    /**
     * 设置菜单项点击监听
     */
    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.mSwipeMenuItemClickListener = swipeMenuItemClickListener;
        Adapter adapter = getAdapter();
        if (adapter instanceof SwipeMenuAdapter) {
            ((SwipeMenuAdapter) adapter).setSwipeMenuItemClickListener(swipeMenuItemClickListener);
            // Only the listener changed, so refreshing the bound rows is enough here, unlike
            // setSwipeMenuCreator, which sets the adapter again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Both values are copied before super.setAdapter, so the adapter already has them when the
        // first rows are bound; they are copied even when null.
        if (adapter instanceof SwipeMenuAdapter) {
            SwipeMenuAdapter swipeMenuAdapter = (SwipeMenuAdapter) adapter;
            swipeMenuAdapter.setSwipeMenuCreator(mSwipeMenuCreator);
            swipeMenuAdapter.setSwipeMenuItemClickListener(mSwipeMenuItemClickListener);
        }
        super.setAdapter(adapter);
    }

    /**
     * 某一行开始打开菜单：收起其他行
     */
    void onMenuOpening(SwipeMenuAdapter.SwipeMenuLayout opening) {
        // Only rows currently attached as children are checked. The opening row is skipped so it
        // can go on opening, and only rows that report an open menu are closed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != opening && child instanceof SwipeMenuAdapter.SwipeMenuLayout) {
                SwipeMenuAdapter.SwipeMenuLayout layout = (SwipeMenuAdapter.SwipeMenuLayout) child;
                if (layout.isMenuOpen()) {
                    layout.smoothCloseMenu();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The drag state is entered when the user starts moving the list, so open menus collapse
        // at the start of a scroll but not again while it flings or settles.
        if (state == SCROLL_STATE_DRAGGING) {
            smoothCloseMenu();
        }
    }

    /**
     * Returns null when the position is not currently laid out or its row is not a
     * SwipeMenuLayout, and callers then do nothing.
     */
    private SwipeMenuAdapter.SwipeMenuLayout findLayout(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof SwipeMenuAdapter.SwipeMenuLayout) {
            return (SwipeMenuAdapter.SwipeMenuLayout) holder.itemView;
        }
        return null;
    }

    @Override
    public void smoothOpenLeftMenu(int position) {
        // This method itself closes no other row; it only opens the one found.
        SwipeMenuAdapter.SwipeMenuLayout layout = findLayout(position);
        if (layout != null) {
            layout.smoothOpenLeftMenu();
        }
    }

    @Override
    public void smoothOpenRightMenu(int position) {
        SwipeMenuAdapter.SwipeMenuLayout layout = findLayout(position);
        if (layout != null) {
            layout.smoothOpenRightMenu();
        }
    }

    @Override
    public void smoothCloseMenu() {
        // Walks every attached row and closes any open menu, whichever side it is on.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuAdapter.SwipeMenuLayout
                    && ((SwipeMenuAdapter.SwipeMenuLayout) child).isMenuOpen()) {
                ((SwipeMenuAdapter.SwipeMenuLayout) child).smoothCloseMenu();
            }
        }
    }

    @Override
    public void smoothCloseLeftMenu() {
        // Same walk as smoothCloseMenu(), but only rows whose left menu is open are closed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuAdapter.SwipeMenuLayout
                    && ((SwipeMenuAdapter.SwipeMenuLayout) child).isLeftMenuOpen()) {
                ((SwipeMenuAdapter.SwipeMenuLayout) child).smoothCloseMenu();
            }
        }
    }

    @Override
    public void smoothCloseRightMenu() {
        // Same walk as smoothCloseMenu(), but only rows whose right menu is open are closed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuAdapter.SwipeMenuLayout
                    && ((SwipeMenuAdapter.SwipeMenuLayout) child).isRightMenuOpen()) {
                ((SwipeMenuAdapter.SwipeMenuLayout) child).smoothCloseMenu();
            }
        }
    }

    @Override
    public void smoothCloseMenu(int position) {
        // Closes only the row at this position, whichever side is open, and only if that row is
        // laid out.
        SwipeMenuAdapter.SwipeMenuLayout layout = findLayout(position);
        if (layout != null) {
            layout.smoothCloseMenu();
        }
    }
}
