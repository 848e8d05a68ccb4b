/*
 * Spinner that colours its first entry as a hint and reports when its drop-down opens and closes.
 * initializeStringValues installs a fresh ArrayAdapter whose getView and getDropDownView recolour
 * each row by its position, then selects the hint. performClick sets mOpenInitiated and reports
 * onSpinnerOpened before the base class opens the list. The next gain of window focus while that
 * flag is set reports onSpinnerClosed and clears the flag, so each open is followed by at most one
 * close.
 */
package com.belteto.commonlibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 带提示项的下拉框：initializeStringValues 把提示文字放在第 0 项（灰色），
 * 真正的选项从第 1 项开始，所以选中位置减 1 就是选项的下标，-1 表示还没选。
 * 下拉框打开和关闭时通知 OnSpinnerEventsListener。
 */
public class CustomSpinner extends Spinner {

    private static final int HINT_COLOR = Color.parseColor("#9E9E9E");
    private static final int TEXT_COLOR = Color.parseColor("#DE000000");

    private OnSpinnerEventsListener mListener;
    /**
     * Set only by performClick and cleared only by performClosedEvent, so a focus change that no
     * click came before reports nothing.
     */
    private boolean mOpenInitiated = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    /**
     * Replaces the entries: position 0 shows hint, positions 1..n show values in order. The hint
     * is selected afterwards.
     */
    public void initializeStringValues(String[] values, String hint) {
        // With a null values array the adapter holds only the hint, so the selected position minus
        // 1 can only be -1.
        List<String> items = new ArrayList<>();
        items.add(hint);
        if (values != null) {
            items.addAll(Arrays.asList(values));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextColor(position == 0 ? HINT_COLOR : TEXT_COLOR);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextColor(position == 0 ? HINT_COLOR : TEXT_COLOR);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // Every re-initialisation shows the hint again, so any earlier choice is dropped.
        setSelection(0);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        mListener = onSpinnerEventsListener;
    }

    /**
     * A click opens the drop-down.
     */
    @Override
    public boolean performClick() {
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened();
        }
        // The flag and the callback come first, so the listener hears about the open before the
        // drop-down appears.
        return super.performClick();
    }

    /**
     * The drop-down takes the window focus while it is open, so focus coming back means it has
     * closed.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mOpenInitiated && hasWindowFocus) {
            performClosedEvent();
        }
    }

    private void performClosedEvent() {
        mOpenInitiated = false;
        if (mListener != null) {
            mListener.onSpinnerClosed();
        }
    }

    public interface OnSpinnerEventsListener {

        void onSpinnerOpened();

        void onSpinnerClosed();
    }
}
