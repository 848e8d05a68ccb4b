/*
 * Builds the whole panel in code during construction: a vertical layout holding the title, a grid
 * of platforms, a divider and the cancel button. The grid's PlatformAdapter and its click listener
 * both index the one mPlatforms list by position, so the cell a user taps maps to the platform
 * drawn there. addPlatform appends to that list and refreshes the grid, so platforms can be added
 * before or after show. The panel is a full-width PopupWindow shown at the bottom of the
 * activity's window.
 */
package com.belteto.ui.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belteto.R;
import com.belteto.commonlibs.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的分享面板："分享到"标题、按 addPlatform 顺序排列的平台（图标加文字，每行 4 个）和"取消"按钮。
 * 点某个平台时先关闭面板，再回调 ShareBoardlistener.onclick(平台, 平台名 mKeyword)。
 */
public class ShareBoard extends PopupWindow {

    private static final int NUM_COLUMNS = 4;

    private Activity mContext;
    /**
     * Screen order equals the order of addPlatform calls.
     */
    private List<SnsPlatform> mPlatforms = new ArrayList<>();
    private ShareBoardlistener mListener;
    private PlatformAdapter mAdapter;

    public ShareBoard(Activity context) {
        super(context);
        this.mContext = context;
        // Runs here so that mAdapter exists before any addPlatform call notifies it.
        initView();
    }

    /**
     * 创建一个平台
     *
     * @param showWord 显示的文字
     * @param keyword  平台名，回调时原样交回
     * @param icon     图标资源 id，0 表示没有
     * @param grayIcon 灰色图标资源名
     * @param index    序号
     */
    public static SnsPlatform createSnsPlatform(String showWord, String keyword, int icon, String grayIcon, int index) {
        // Only fills the fields; the platform appears on the panel after it is passed to
        // addPlatform.
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        platform.mIndex = index;
        return platform;
    }

    /**
     * 在面板末尾加一个平台
     */
    public void addPlatform(SnsPlatform platform) {
        mPlatforms.add(platform);
        // Without the notify the grid would keep its old item count and not show the new platform.
        mAdapter.notifyDataSetChanged();
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.mListener = listener;
    }

    /**
     * 在界面底部弹出
     */
    public void show() {
        // The decor view only supplies the window to attach to; the gravity puts the panel at the
        // bottom, centred, with no offset.
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(mContext);
        title.setText("分享到");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#DE000000"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(14), 0, dp(10));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView gridView = new MyGridView(mContext);
        // With 4 columns the row count is the platform count divided by 4, rounded up, e.g. 6
        // platforms take 2 rows, the second holding 2 cells.
        gridView.setNumColumns(NUM_COLUMNS);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalSpacing(dp(10));
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new PlatformAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The platform is looked up before dismiss, and dismiss comes first, so the panel
                // is already closed when the listener runs; with no listener set a tap only closes
                // it.
                SnsPlatform platform = mPlatforms.get(position);
                dismiss();
                if (mListener != null) {
                    mListener.onclick(platform, platform.mKeyword);
                }
            }
        });
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridParams.setMargins(dp(10), dp(6), dp(10), dp(12));
        root.addView(gridView, gridParams);

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#1F000000"));
        // The height 1 is raw pixels, not dp, so the divider stays one pixel thick at every
        // density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(Color.parseColor("#DE000000"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, dp(14), 0, dp(14));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the panel take key input such as back; outside-touchable lets touches
        // outside the panel reach it so they can close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_add_ainm);
        // Black at alpha 0x66, about 40 percent opacity.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates, e.g. at density 3 dp(14) is 42 px, and at density
        // 1.5 dp(6) is 9 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * 平台格子：图标在上，文字在下
     */
    private class PlatformAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPlatforms.size();
        }

        @Override
        public SnsPlatform getItem(int position) {
            return mPlatforms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item;
            // A recycled convertView is reused as is, so text and icon are set on every call
            // below, not only when the cell is created.
            if (convertView == null) {
                item = new TextView(mContext);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                item.setTextColor(Color.parseColor("#757575"));
                item.setCompoundDrawablePadding(dp(6));
                // AbsListView params because the grid is the parent; MATCH_PARENT fills the
                // stretched column width.
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                item = (TextView) convertView;
            }
            SnsPlatform platform = mPlatforms.get(position);
            item.setText(platform.mShowWord);
            // An icon id of 0 sets no drawable, leaving only the text in the cell.
            item.setCompoundDrawablesWithIntrinsicBounds(0, platform.mIcon, 0, 0);
            return item;
        }
    }
}
