/* Stand-in for JPTabBar (com.jpeng:JPTabBar), not served: a bottom tab bar over a ViewPager. Only the members the app calls.
   generate() builds one tab per title (icon, title, badge) and a middle "+" view between the two halves. */
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class JPTabBar extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFF23030;

    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];

    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private TextView middleView;

    private ViewPager pager;
    private OnTabSelectListener tabListener;
    private boolean useScrollAnimate;
    private boolean useFilter;
    private int selected;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        middleView = new TextView(context);
        middleView.setText("+");
        middleView.setGravity(Gravity.CENTER);
        middleView.setTextColor(0xFFFFFFFF);
        middleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(COLOR_SELECTED);
        middleView.setBackground(circle);
        middleView.setClickable(true);
    }

    public JPTabBar setTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        this.normalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        this.selectedIcons = icons;
        return this;
    }

    /** Builds the tabs from the titles and icons set before. */
    public void generate() {
        removeAllViews();
        icons.clear();
        labels.clear();
        badges.clear();
        int count = Math.max(titles.length, normalIcons.length);
        for (int i = 0; i < count; i++) {
            if (i == count / 2) {
                addMiddleView();
            }
            addTab(i);
        }
        if (count == 0) {
            addMiddleView();
        }
        highlight(Math.min(selected, Math.max(count - 1, 0)));
    }

    private void addMiddleView() {
        int size = dp(44);
        FrameLayout holder = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        if (middleView.getParent() != null) {
            ((android.view.ViewGroup) middleView.getParent()).removeView(middleView);
        }
        holder.addView(middleView, lp);
        addView(holder, new LayoutParams(0, dp(56), 1f));
    }

    private void addTab(final int index) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        column.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView label = new TextView(context);
        label.setText(index < titles.length ? titles[index] : "");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER);
        column.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        TextView badge = new TextView(context);
        badge.setTextColor(0xFFFFFFFF);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable round = new GradientDrawable();
        round.setCornerRadius(dp(8));
        round.setColor(0xFFFF3B30);
        badge.setBackground(round);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeLp.leftMargin = dp(20);
        badgeLp.topMargin = dp(4);
        tab.addView(badge, badgeLp);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index != selected || pager == null) {
                    highlight(index);
                    if (pager != null && pager.getCurrentItem() != index) {
                        pager.setCurrentItem(index, useScrollAnimate);
                    }
                    if (tabListener != null) {
                        tabListener.onTabSelect(index);
                    }
                }
            }
        });
        icons.add(icon);
        labels.add(label);
        badges.add(badge);
        addView(tab, new LayoutParams(0, dp(56), 1f));
    }

    /** Tab clicks switch this pager; page changes highlight the tab. */
    public void setContainer(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) {
                    highlight(position);
                    if (tabListener != null) {
                        tabListener.onTabSelect(position);
                    }
                }
            }
        });
        highlight(pager.getCurrentItem());
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.tabListener = listener;
    }

    public void setUseScrollAnimate(boolean use) {
        this.useScrollAnimate = use;
    }

    /** When on, the selected icon is tinted with the selected title colour. */
    public void setUseFilter(boolean use) {
        this.useFilter = use;
        highlight(selected);
    }

    public View getMiddleView() {
        return middleView;
    }

    public void showBadge(int position, int count) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        TextView badge = badges.get(position);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(VISIBLE);
    }

    public void hideBadge(int position) {
        if (position >= 0 && position < badges.size()) {
            badges.get(position).setVisibility(GONE);
        }
    }

    private void highlight(int index) {
        if (index < 0 || index >= icons.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < icons.size(); i++) {
            boolean on = i == index;
            int[] set = on && i < selectedIcons.length ? selectedIcons : normalIcons;
            ImageView icon = icons.get(i);
            if (i < set.length && set[i] != 0) {
                icon.setImageResource(set[i]);
            }
            if (on && useFilter) {
                icon.setColorFilter(COLOR_SELECTED, PorterDuff.Mode.SRC_IN);
            } else {
                icon.clearColorFilter();
            }
            labels.get(i).setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
