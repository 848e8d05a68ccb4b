/*
 * Wraps each row's content in a SwipeMenuLayout when a SwipeMenuCreator is set at view-holder
 * creation time, and rebuilds the row's left and right menus from the creator on every bind before
 * handing off to the subclass's usual onBindViewHolder. SwipeMenuLayout keeps the content at its
 * normal place, lays each menu just outside one edge and shows a menu by scrolling itself
 * horizontally: a negative scrollX reveals the left menu and a positive one the right. Touch
 * handling decides between a tap, a horizontal drag and a vertical scroll left to the parent; on
 * release settle snaps to open or closed. Menu item clicks report the row's adapter position, the
 * item's index and the side.
 */
package com.belteto.commonlibs.widget.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 支持侧滑菜单的 Adapter：子类用 onCreateContentView 创建行内容，用 onCompatCreateViewHolder 创建 ViewHolder，
 * 数据照常在 onBindViewHolder(VH, int) 里绑定。
 * 放在设置了 SwipeMenuCreator 的 SwipeMenuRecyclerView 里时，行内容外面会包一层可左右滑动的布局，
 * 每次绑定时由 SwipeMenuCreator 为该位置创建左、右菜单；否则行内容原样使用，和普通 Adapter 一样。
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Read when a view holder is created, so setting it only affects holders created afterwards;
     * earlier holders stay unwrapped.
     */
    private SwipeMenuCreator mSwipeMenuCreator;
    private OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    /**
     * 由 SwipeMenuRecyclerView 设置
     */
    void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.mSwipeMenuCreator = swipeMenuCreator;
    }

    /**
     * 由 SwipeMenuRecyclerView 设置
     */
    void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.mSwipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        // Without a creator the content view is used as the row directly, with no swipe handling.
        if (mSwipeMenuCreator != null) {
            SwipeMenuLayout swipeMenuLayout = new SwipeMenuLayout(parent.getContext());
            swipeMenuLayout.setContentView(contentView);
            contentView = swipeMenuLayout;
        }
        // The subclass gets the wrapper when there is one, so holder.itemView is the
        // SwipeMenuLayout that onBindViewHolder checks for.
        return onCompatCreateViewHolder(contentView, viewType);
    }

    /**
     * 创建一行的内容 View（不含菜单）
     */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /**
     * 用 realContentView 创建 ViewHolder；有侧滑菜单时它是包着内容的外层布局，在它上面 findViewById 照样能找到内容里的 View
     */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    /**
     * Final so the menus are always rebuilt; payloads are not passed on, and the subclass is
     * always bound through the two-argument onBindViewHolder.
     */
    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        View itemView = holder.itemView;
        if (itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) itemView;
            // New, empty menus each bind; if the creator has since been cleared they stay empty
            // and the row cannot be swiped.
            SwipeMenu leftMenu = new SwipeMenu(itemView.getContext());
            SwipeMenu rightMenu = new SwipeMenu(itemView.getContext());
            if (mSwipeMenuCreator != null) {
                mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, position);
            }
            // The listener is passed on each bind, so a listener set later reaches existing rows
            // at their next bind.
            swipeMenuLayout.bind(holder, leftMenu, rightMenu, mSwipeMenuItemClickListener);
        }
        onBindViewHolder(holder, position);
    }

    /**
     * 一行的外层布局：内容铺满一行，左菜单藏在左边外面，右菜单藏在右边外面；左右拖动超过菜单宽度一半松手就打开，
     * 否则收回。菜单打开时点内容区域会先收起菜单。
     */
    static class SwipeMenuLayout extends ViewGroup {

        /**
         * Length in milliseconds of each open or close animation.
         */
        private static final int DURATION = 200;

        private View mContentView;
        private LinearLayout mLeftMenuView;
        private LinearLayout mRightMenuView;
        private RecyclerView.ViewHolder mViewHolder;
        private OnSwipeMenuItemClickListener mListener;

        private ValueAnimator mScrollAnimator;
        private int mTouchSlop;
        /**
         * Down coordinates used to decide when a move becomes a horizontal drag.
         */
        private float mDownX;
        private float mDownY;
        /**
         * Last x applied to the scroll; each move scrolls by the difference from it rather than
         * from mDownX.
         */
        private float mLastX;
        private boolean mDragging;

        /**
         * The two menu containers start as children 0 and 1; setContentView later puts the content
         * in front of them at index 0.
         */
        SwipeMenuLayout(Context context) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            mLeftMenuView = new LinearLayout(context);
            mLeftMenuView.setOrientation(LinearLayout.HORIZONTAL);
            mRightMenuView = new LinearLayout(context);
            mRightMenuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(mLeftMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mRightMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void setContentView(View contentView) {
            mContentView = contentView;
            // The content's layout params are moved to the wrapper so the RecyclerView sizes the
            // row as it would have sized the content, keeping any margins.
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            RecyclerView.LayoutParams rowParams;
            if (lp instanceof MarginLayoutParams) {
                rowParams = new RecyclerView.LayoutParams((MarginLayoutParams) lp);
            } else if (lp != null) {
                rowParams = new RecyclerView.LayoutParams(lp);
            } else {
                rowParams = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            setLayoutParams(rowParams);
            // Inside the wrapper the content fills the width and keeps the height it asked for.
            int contentHeight = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
            addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
        }

        void bind(RecyclerView.ViewHolder holder, SwipeMenu leftMenu, SwipeMenu rightMenu,
                  OnSwipeMenuItemClickListener listener) {
            mViewHolder = holder;
            mListener = listener;
            // A recycled row may have been left open or animating, so it is stopped and shown
            // closed before its new menus are filled.
            stopScrollAnimation();
            scrollTo(0, 0);
            fillMenu(mLeftMenuView, leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION);
            fillMenu(mRightMenuView, rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION);
        }

        private void fillMenu(LinearLayout menuView, SwipeMenu menu, final int direction) {
            menuView.removeAllViews();
            List<View> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                View item = items.get(i);
                // A view can have only one parent, and adding it while attached elsewhere throws,
                // so any earlier parent gives it up first.
                ViewParent oldParent = item.getParent();
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(item);
                }
                ViewGroup.LayoutParams lp = item.getLayoutParams();
                // An item keeps its own width, for example 200px if its params say so, and wraps
                // its content when it has no params; its height always fills the row.
                int width = lp != null ? lp.width : LayoutParams.WRAP_CONTENT;
                final int menuPosition = i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null && mViewHolder != null) {
                            // The adapter position is read at click time, so the row's current
                            // position is reported even if it moved since binding.
                            mListener.onItemClick(getCloseable(), mViewHolder.getAdapterPosition(),
                                    menuPosition, direction);
                        }
                    }
                });
                menuView.addView(item, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
            }
        }

        /**
         * Lets the click listener close menus: the parent list when it implements Closeable,
         * otherwise an object that closes only this row.
         */
        private Closeable getCloseable() {
            ViewParent parent = getParent();
            if (parent instanceof Closeable) {
                return (Closeable) parent;
            }
            return new Closeable() {
                @Override
                public void smoothCloseMenu() {
                    SwipeMenuLayout.this.smoothCloseMenu();
                }

                @Override
                public void smoothCloseLeftMenu() {
                    if (isLeftMenuOpen()) {
                        SwipeMenuLayout.this.smoothCloseMenu();
                    }
                }

                @Override
                public void smoothCloseRightMenu() {
                    if (isRightMenuOpen()) {
                        SwipeMenuLayout.this.smoothCloseMenu();
                    }
                }

                @Override
                public void smoothCloseMenu(int position) {
                    SwipeMenuLayout.this.smoothCloseMenu();
                }
            };
        }

        /**
         * The left menu sits left of x = 0, so scrolling negative reveals it; a 300px left menu is
         * fully open at scrollX -300.
         */
        boolean isLeftMenuOpen() {
            return getScrollX() < 0;
        }

        boolean isRightMenuOpen() {
            return getScrollX() > 0;
        }

        boolean isMenuOpen() {
            return getScrollX() != 0;
        }

        /**
         * Opening uses the measured container width and does nothing when that side has no items.
         */
        void smoothOpenLeftMenu() {
            if (mLeftMenuView.getChildCount() > 0) {
                notifyOpening();
                smoothScrollTo(-mLeftMenuView.getMeasuredWidth());
            }
        }

        void smoothOpenRightMenu() {
            if (mRightMenuView.getChildCount() > 0) {
                notifyOpening();
                smoothScrollTo(mRightMenuView.getMeasuredWidth());
            }
        }

        void smoothCloseMenu() {
            smoothScrollTo(0);
        }

        /**
         * 让列表收起其他行已打开的菜单
         */
        private void notifyOpening() {
            ViewParent parent = getParent();
            if (parent instanceof SwipeMenuRecyclerView) {
                ((SwipeMenuRecyclerView) parent).onMenuOpening(this);
            }
        }

        /**
         * Cancels any running animation first so two animators never drive the scroll at once;
         * nothing starts if already at x.
         */
        private void smoothScrollTo(int x) {
            stopScrollAnimation();
            if (getScrollX() == x) {
                return;
            }
            mScrollAnimator = ValueAnimator.ofInt(getScrollX(), x);
            mScrollAnimator.setDuration(DURATION);
            mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((int) animation.getAnimatedValue(), 0);
                }
            });
            mScrollAnimator.start();
        }

        private void stopScrollAnimation() {
            if (mScrollAnimator != null) {
                mScrollAnimator.cancel();
                mScrollAnimator = null;
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The row takes its width from the parent and its height from the content.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (mContentView != null) {
                LayoutParams lp = mContentView.getLayoutParams();
                mContentView.measure(
                        getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                        getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
                height = mContentView.getMeasuredHeight();
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    width = mContentView.getMeasuredWidth();
                }
            }
            // Menus are measured at their natural width, the sum of their items, and at exactly
            // the content's height, so a 120px row gets 120px menus; with no content the height is
            // 0.
            int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            mLeftMenuView.measure(menuWidthSpec, menuHeightSpec);
            mRightMenuView.measure(menuWidthSpec, menuHeightSpec);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            if (mContentView != null) {
                mContentView.layout(0, 0, width, height);
            }
            // Both menus are laid out outside the row's bounds, the left one ending at 0 and the
            // right one starting at the row width, so only scrolling brings them into view.
            mLeftMenuView.layout(-mLeftMenuView.getMeasuredWidth(), 0, 0, height);
            mRightMenuView.layout(width, 0, width + mRightMenuView.getMeasuredWidth(), height);
        }

        private boolean hasMenus() {
            return mLeftMenuView.getChildCount() > 0 || mRightMenuView.getChildCount() > 0;
        }

        /**
         * 横向移动超过 touch slop 且比纵向多时开始拖动
         */
        private boolean startDragIfNeeded(MotionEvent ev) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            // With a touch slop of 24, dx 30 and dy 10 start a drag, while dx 30 and dy 40 do not
            // and leave the gesture to the parent's vertical scroll. A row with no menus can still
            // be dragged if it is open.
            if (!mDragging && (hasMenus() || isMenuOpen())
                    && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mDragging = true;
                mLastX = ev.getX();
                stopScrollAnimation();
                notifyOpening();
                if (getParent() != null) {
                    // Stops the RecyclerView from taking over the gesture once the row is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            return mDragging;
        }

        /**
         * 触点是否落在内容区域（不在菜单上）
         */
        private boolean isOnContent(float x) {
            // Converts a touch x into content coordinates. With width 1000 and the right menu open
            // at scrollX 300, a touch at 800 maps to 1100 and is on the menu, while a touch at 500
            // maps to 800 and is on the content.
            float contentX = x + getScrollX();
            return contentX >= 0 && contentX < getWidth();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mLastX = mDownX;
                    mDragging = false;
                    stopScrollAnimation();
                    // 菜单打开时按在内容上：拦下来，松手时收起菜单
                    return isMenuOpen() && isOnContent(ev.getX());
                case MotionEvent.ACTION_MOVE:
                    return startDragIfNeeded(ev);
                default:
                    // Once a drag has started, the rest of the gesture, including the release, is
                    // kept from the children.
                    return mDragging;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mLastX = mDownX;
                    mDragging = false;
                    super.onTouchEvent(ev);
                    // Returning true keeps the following move and up events coming here even when
                    // no child took the down.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    boolean wasDragging = mDragging;
                    if (startDragIfNeeded(ev)) {
                        // Happens once per drag, on the first move that starts it.
                        if (!wasDragging) {
                            // 开始拖动后取消按下状态，松手时不再算作点击
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // Moving the finger left by 50px raises scrollX by 50, revealing more of
                        // the right menu; clampScroll keeps it within the menu widths.
                        int x = getScrollX() + (int) (mLastX - ev.getX());
                        mLastX = ev.getX();
                        scrollTo(clampScroll(x), 0);
                        return true;
                    }
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                    if (mDragging) {
                        mDragging = false;
                        settle();
                        return true;
                    }
                    // A tap on the content of an open row only closes the menu; the cancel keeps
                    // it from counting as a click on the row.
                    if (isMenuOpen() && isOnContent(ev.getX())) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        smoothCloseMenu();
                        return true;
                    }
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled drag still snaps open or closed instead of staying half-open.
                    if (mDragging) {
                        mDragging = false;
                        settle();
                    }
                    return super.onTouchEvent(ev);
                default:
                    return super.onTouchEvent(ev);
            }
        }

        /**
         * With a 200px left menu and a 300px right menu the scroll stays within [-200, 300], so
         * 350 becomes 300; a side with no items contributes 0.
         */
        private int clampScroll(int x) {
            int min = -mLeftMenuView.getMeasuredWidth();
            int max = mRightMenuView.getMeasuredWidth();
            return Math.max(min, Math.min(max, x));
        }

        /**
         * 松手：拖出超过菜单宽度一半就打开，否则收回
         */
        private void settle() {
            int scrollX = getScrollX();
            if (scrollX > 0) {
                // With a 300px right menu, scrollX 160 opens it fully, while exactly 150 closes
                // it, since the test is strictly greater than half.
                if (scrollX > mRightMenuView.getMeasuredWidth() / 2) {
                    smoothScrollTo(mRightMenuView.getMeasuredWidth());
                } else {
                    smoothCloseMenu();
                }
            } else if (scrollX < 0) {
                if (-scrollX > mLeftMenuView.getMeasuredWidth() / 2) {
                    smoothScrollTo(-mLeftMenuView.getMeasuredWidth());
                } else {
                    smoothCloseMenu();
                }
            }
        }
    }
}
