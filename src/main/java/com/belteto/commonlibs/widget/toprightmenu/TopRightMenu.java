/*
 * Shows a popup list of the collected MenuItem entries under an anchor view and reports the index
 * of the entry tapped. The builder-style setters only record options; apart from setWidth, nothing
 * takes effect until showAsDropDown. That call builds a fresh list of TextViews, applies the
 * animation, shows the popup and dims the activity window. Every dismissal, whether by an outside
 * tap or by choosing an entry, restores the window alpha through the dismiss listener.
 */
package com.belteto.commonlibs.widget.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The title bar's drop-down menu: a popup list of entries that reports the position clicked.
 */
public class TopRightMenu {
    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    /**
     * Only grows: addMenuList appends, so calling it twice lists both batches. The positions
     * reported to the listener are indexes into this list.
     */
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    /**
     * Zero means no style was chosen, and showAsDropDown then leaves the popup's default animation
     * in place.
     */
    private int animationStyle;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public TopRightMenu(Activity activity) {
        mActivity = activity;
        mPopupWindow = new PopupWindow(activity);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside the popup dismiss it, which fires the
        // dismiss listener below.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal ends here, so alpha returns to 1 even when dimming was off; in
                // that case the change has no effect.
                setBackgroundAlpha(1f);
            }
        });
    }

    public TopRightMenu setWidth(int width) {
        // Unlike the other setters, this applies to the popup at once. It takes pixels or a
        // LayoutParams constant such as WRAP_CONTENT.
        mPopupWindow.setWidth(width);
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        showIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> items) {
        mMenuItems.addAll(items);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
        return this;
    }

    public void showAsDropDown(View anchor, int xoff) {
        // The content is rebuilt on each show, so entries or options changed between shows are
        // picked up.
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mMenuItems.size(); i++) {
            // Copied to a final local so that each click listener captures its own index.
            final int position = i;
            TextView item = new TextView(mActivity);
            item.setText(mMenuItems.get(i).text);
            item.setGravity(Gravity.CENTER_VERTICAL);
            // The padding is in raw pixels, not dp.
            item.setPadding(24, 24, 24, 24);
            if (showIcon) {
                // An icon value of 0 shows no drawable.
                item.setCompoundDrawablesWithIntrinsicBounds(mMenuItems.get(i).icon, 0, 0, 0);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback, so the window is already
                    // undimmed when the listener acts.
                    mPopupWindow.dismiss();
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(position);
                    }
                }
            });
            list.addView(item);
        }
        mPopupWindow.setContentView(list);
        if (needAnimationStyle && animationStyle != 0) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        // xoff is negated, so a positive value shifts the popup left; for example, xoff 100 places
        // it 100 px left of the anchor's left edge.
        mPopupWindow.showAsDropDown(anchor, -xoff, 0);
        if (dimBackground) {
            // Window alpha fades the whole activity window, not only the area behind the popup,
            // and only the dismiss listener undoes it.
            setBackgroundAlpha(0.75f);
        }
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        // Changing the attributes object alone does not update the window; it must be written
        // back.
        mActivity.getWindow().setAttributes(params);
    }
}
