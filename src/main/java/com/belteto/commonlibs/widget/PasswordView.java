/*
 * Builds the panel in code as a title bar, a row of six masked boxes and a VirtualKeyboardView,
 * then drives the input from clicks on that keyboard's grid. currentIndex is the only cursor:
 * digit keys raise it and fill a box, the delete key empties a box and lowers it, and reaching the
 * last box joins the six box texts and passes them on. initView must run before setupView, because
 * the click listener goes on the grid and reads the value list that initView takes from the
 * keyboard.
 */
package com.belteto.commonlibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 六位支付密码输入：标题栏（左侧关闭图标 getImgCancel）、六个密码格和下方的数字键盘（getVirtualKeyboardView）。
 * 只能用下方键盘输入：数字键依次填入下一格，小数点键无效，退格键清掉最后一格。
 * 第六位填入时把六位密码交给 OnPasswordInputFinish。
 */
public class PasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    private Context context;
    /**
     * 输入的密码
     */
    private String strPassword;
    /**
     * 六个密码格
     */
    private TextView[] tvList;
    private GridView gridView;
    /**
     * A digit key's text is read from the entry at the clicked position, under the key "name".
     */
    private ArrayList<Map<String, String>> valueList;
    private ImageView imgCancel;
    /**
     * 最后一个已填的格子，-1 表示一格都没填
     */
    private int currentIndex = -1;
    private VirtualKeyboardView virtualKeyboardView;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Order matters here: setupView uses gridView and valueList, which initView fills.
        initView();
        setupView();
    }

    private void initView() {
        // 标题栏
        RelativeLayout titleBar = new RelativeLayout(context);
        imgCancel = new ImageView(context);
        imgCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imgCancel.setPadding(dp(10), dp(10), dp(10), dp(10));
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(imgCancel, cancelParams);
        TextView tvTitle = new TextView(context);
        tvTitle.setText("请输入支付密码");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#DE000000"));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(tvTitle, titleParams);
        // The title bar spans the full width at a fixed 48dp.
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // 六个密码格
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // The stroke width is in raw pixels, not dp, so the borders stay 1px lines on any density.
        border.setStroke(1, Color.parseColor("#BDBDBD"));
        boxes.setBackground(border);
        tvList = new TextView[PASSWORD_LENGTH];
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(Color.BLACK);
            // Masking changes only what is drawn; getText still returns the digit, which
            // finishInput reads back.
            tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            GradientDrawable cell = new GradientDrawable();
            cell.setColor(Color.WHITE);
            cell.setStroke(1, Color.parseColor("#BDBDBD"));
            tv.setBackground(cell);
            // Zero width with weight 1 splits the row into six cells of equal width.
            boxes.addView(tv, new LayoutParams(0, dp(48), 1));
            tvList[i] = tv;
        }
        LayoutParams boxesParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        boxesParams.setMargins(dp(20), dp(12), dp(20), dp(20));
        addView(boxes, boxesParams);

        // 键盘
        virtualKeyboardView = new VirtualKeyboardView(context);
        addView(virtualKeyboardView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView = virtualKeyboardView.getGridView();
        valueList = virtualKeyboardView.getValueList();
    }

    private void setupView() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below KEY_DELETE other than KEY_POINT are digits. KEY_POINT and
                // positions past KEY_DELETE match neither branch and are ignored.
                if (position < VirtualKeyboardView.KEY_DELETE && position != VirtualKeyboardView.KEY_POINT) {
                    // 数字键：填入下一格，六格都满时不再接受
                    if (currentIndex >= -1 && currentIndex < PASSWORD_LENGTH - 1) {
                        // Example: with five digits entered, currentIndex is 4. The sixth press
                        // moves it to 5, fills the last box and calls finishInput. Further digits
                        // are ignored until a delete lowers the index again.
                        ++currentIndex;
                        tvList[currentIndex].setText(valueList.get(position).get("name"));
                        if (currentIndex == PASSWORD_LENGTH - 1) {
                            finishInput();
                        }
                    }
                } else if (position == VirtualKeyboardView.KEY_DELETE) {
                    // 退格键：清掉最后一格
                    if (currentIndex >= 0) {
                        // After a finished entry, a delete reopens the sixth box, and the next
                        // digit calls finishInput again with the new password.
                        tvList[currentIndex].setText("");
                        currentIndex--;
                    }
                }
            }
        });
    }

    private void finishInput() {
        StringBuilder password = new StringBuilder();
        for (TextView tv : tvList) {
            // The boxes are read in order, so the digits of the password follow the order in which
            // the keys were pressed.
            password.append(tv.getText().toString().trim());
        }
        // The password is kept in the field as well as passed on; with no callback set, the entry
        // ends without any notice.
        strPassword = password.toString();
        if (onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish(strPassword);
        }
    }

    /**
     * 设置输入完六位后的回调
     */
    public void setOnFinishInput(OnPasswordInputFinish pass) {
        this.onPasswordInputFinish = pass;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }

    private int dp(int value) {
        // applyDimension returns a float that the cast truncates: 10dp at density 2.75 is 27.5 and
        // becomes 27px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
