/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: a row of titles over the content,
   each opening its drop-down view. Only the members the app calls.
   Layout rule: DropDownMenu is a vertical LinearLayout: the titles row, then a frame holding the children declared
   inside it in XML (the content, e.g. mFilterContentView), with a dim mask and the drop-down views laid over them.
   A title whose DropMenuBean has istext true opens or closes its view (adapter.getView); one with istext false
   closes the menu, is highlighted, and posts an EventBus MessageEvent carrying its type. A tap on the mask closes. */
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.bean.DropMenuBean;
import com.baiiu.filter.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFF23030;

    private final LinearLayout titleRow;
    private final FrameLayout frame;
    private final View mask;
    private final FrameLayout popup;
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<DropMenuBean> beans = new ArrayList<>();
    private int openPosition = -1;
    private int switchPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setBackgroundColor(0xFFFFFFFF);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        View line = new View(context);
        line.setBackgroundColor(0xFFE0E0E0);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        popup = new FrameLayout(context);
        popup.setVisibility(GONE);
        // Keeps the mask and the views above content children that have an elevation (buttons).
        mask.setTranslationZ(16 * density);
        popup.setTranslationZ(16 * density);
        frame.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children declared in XML follow the titles row, the line and the frame: they become the content.
        int index = 0;
        while (getChildCount() > 3) {
            View child = getChildAt(3);
            removeViewAt(3);
            frame.addView(child, index++);
        }
    }

    /** Builds the titles from the beans and asks the adapter for every column's view now. */
    public void setMenuAdapter(MenuAdapter adapter, ArrayList<DropMenuBean> titles) {
        close();
        titleRow.removeAllViews();
        titleViews.clear();
        beans.clear();
        popup.removeAllViews();
        switchPosition = -1;
        int count = adapter.getMenuCount();
        for (int i = 0; i < count; i++) {
            DropMenuBean bean = titles != null && i < titles.size() ? titles.get(i) : adapter.getMenuTitle(i);
            beans.add(bean);
            addTitle(i, bean);

            View view = adapter.getView(i, popup);
            if (view == null) {
                view = new View(getContext());
            }
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            lp.bottomMargin = adapter.getBottomMargin(i);
            view.setVisibility(GONE);
            view.setClickable(true);
            popup.addView(view, lp);
            if (switchPosition < 0 && bean != null && !bean.isIstext()) {
                switchPosition = i;
            }
        }
        updateTitleColors();
    }

    private void addTitle(final int position, DropMenuBean bean) {
        TextView title = new TextView(getContext());
        title.setText(bean != null ? bean.getTitle() : "");
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick(position);
            }
        });
        titleViews.add(title);
        titleRow.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void onTitleClick(int position) {
        DropMenuBean bean = beans.get(position);
        if (bean == null || bean.isIstext()) {
            if (openPosition == position) {
                close();
            } else {
                open(position);
            }
            return;
        }
        close();
        switchPosition = position;
        updateTitleColors();
        EventBus.getDefault().post(new MessageEvent(bean.getType()));
    }

    private void open(int position) {
        openPosition = position;
        for (int i = 0; i < popup.getChildCount(); i++) {
            popup.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        mask.setVisibility(VISIBLE);
        popup.setVisibility(VISIBLE);
        updateTitleColors();
    }

    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < titleViews.size()) {
            titleViews.get(position).setText(text);
        }
    }

    public void close() {
        openPosition = -1;
        popup.setVisibility(GONE);
        mask.setVisibility(GONE);
        updateTitleColors();
    }

    public boolean isShowing() {
        return popup.getVisibility() == VISIBLE;
    }

    private void updateTitleColors() {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean on = i == openPosition || i == switchPosition;
            titleViews.get(i).setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
