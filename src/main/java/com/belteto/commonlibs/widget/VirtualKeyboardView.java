/*
 * Builds a numeric keypad as a vertical LinearLayout: a 40dp collapse bar on top and a
 * three-column GridView of twelve keys below it. The key values sit in one list that the
 * constructor fills once and the grid's adapter reads each time a key view is drawn, so a key's
 * grid position is also its index in that list. The view handles no input itself; callers reach
 * the bar and the grid through the getters and attach their own listeners.
 */
package com.belteto.commonlibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义数字键盘：顶部一条收起栏（getLayoutBack），下面 4 行 3 列的按键（getGridView）。
 * 按键的值在 getValueList 中，按格子位置取 "name"：
 * 位置 0~8 为 "1"~"9"，9 为 "."，10 为 "0"，11 为退格（值为 ""）。
 * 点击按键时键盘本身不做处理，由使用者给 GridView 设置 OnItemClickListener。
 */
public class VirtualKeyboardView extends LinearLayout {

    /**
     * 小数点键的位置
     */
    public static final int KEY_POINT = 9;
    /**
     * 退格键的位置
     */
    public static final int KEY_DELETE = 11;

    private Context context;
    private GridView gridView;
    /**
     * Twelve entries indexed by grid position, each holding the key's value under "name"; the
     * adapter's count and labels come straight from it.
     */
    private ArrayList<Map<String, String>> valueList;
    private RelativeLayout layoutBack;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E0E0E0"));
        valueList = new ArrayList<>();
        // Filled before initView so the list already holds all twelve entries when the adapter is
        // attached.
        initValueList();
        initView();
    }

    /**
     * 1~9、小数点、0、退格，共 12 个键
     */
    private void initValueList() {
        // The list index is i - 1, so i = 10 lands at index 9 (KEY_POINT) and i = 12 at index 11
        // (KEY_DELETE); changing the bounds or branches shifts those constants out of step with
        // the keys.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", ".");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else {
                map.put("name", "");
            }
            valueList.add(map);
        }
    }

    private void initView() {
        // 收起栏：点击后由使用者隐藏键盘
        layoutBack = new RelativeLayout(context);
        layoutBack.setBackgroundColor(Color.WHITE);
        // Marked clickable so taps on the bar are handled by the bar and do not reach views
        // beneath it.
        layoutBack.setClickable(true);
        ImageView imgBack = new ImageView(context);
        imgBack.setImageResource(android.R.drawable.arrow_down_float);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutBack.addView(imgBack, backParams);
        addView(layoutBack, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        gridView = new MyGridView(context);
        gridView.setNumColumns(3);
        // The 1-pixel gaps here and the grid's 1-pixel top margin let the keyboard's grey
        // background show between the opaque key backgrounds as thin divider lines.
        gridView.setHorizontalSpacing(1);
        gridView.setVerticalSpacing(1);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // Each key draws its own pressed colour through keyBackground, so the grid's default
        // highlight is replaced with a transparent one.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        LayoutParams gridParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = 1;
        addView(gridView, gridParams);
        gridView.setAdapter(new KeyBoardAdapter());
    }

    /**
     * Returns the same list the adapter reads, so positions reported by the grid's item click
     * listener can be looked up here to get the key's value.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    /**
     * Callers attach their OnItemClickListener here and compare the position with KEY_POINT and
     * KEY_DELETE to tell the special keys apart.
     */
    public GridView getGridView() {
        return gridView;
    }

    /**
     * Converts dp to pixels for the current screen density and truncates; for example 40dp at
     * density 2.0 gives 80px and 52dp at density 3.0 gives 156px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 按键：数字和小数点显示值，退格键显示"删除"
     */
    private class KeyBoardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView key;
            // A reused view may have shown a different key before, so text, size and background
            // are set again below for every position, not only when the view is new.
            if (convertView == null) {
                key = new TextView(context);
                key.setGravity(Gravity.CENTER);
                key.setTextColor(Color.parseColor("#DE000000"));
                key.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
            } else {
                key = (TextView) convertView;
            }
            // The delete key's stored value is empty, so it gets a fixed label instead of its
            // value.
            if (position == KEY_DELETE) {
                key.setText("删除");
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                key.setBackground(keyBackground(Color.parseColor("#F5F5F5")));
            } else {
                key.setText(valueList.get(position).get("name"));
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                // The point key shares the delete key's light grey; the digits stay white.
                key.setBackground(keyBackground(position == KEY_POINT
                        ? Color.parseColor("#F5F5F5") : Color.WHITE));
            }
            return key;
        }

        private StateListDrawable keyBackground(int normalColor) {
            StateListDrawable drawable = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, so the pressed entry must
            // come before the empty set, which matches every state.
            drawable.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(Color.parseColor("#BDBDBD")));
            drawable.addState(new int[]{}, new ColorDrawable(normalColor));
            return drawable;
        }
    }
}
