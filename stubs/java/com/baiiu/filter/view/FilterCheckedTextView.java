/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: a list row text that shows its
   checked state in colour. Only what the filter lists need. */
package com.baiiu.filter.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

public class FilterCheckedTextView extends TextView implements Checkable {

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_CHECKED = 0xFFF23030;

    private boolean checked;

    public FilterCheckedTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(COLOR_NORMAL);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
