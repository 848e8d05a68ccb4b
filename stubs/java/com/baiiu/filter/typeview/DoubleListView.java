/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: a two-column pick list.
   Only the members the app calls. A left click asks the listener for the right list (shown when not empty);
   a right click reports the selected left item and the right position. */
package com.baiiu.filter.typeview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

public class DoubleListView<L, R> extends LinearLayout {

    public interface OnLeftItemClickListener<L, R> {
        /** Returns the right list for this left item; an empty or null list means the pick is final. */
        List<R> provideRightList(L leftItem, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        List<R> onRightItemClick(L leftItem, int position);
    }

    private final ListView leftList;
    private final ListView rightList;
    private SimpleTextAdapter<L> leftAdapter;
    private SimpleTextAdapter<R> rightAdapter;
    private OnLeftItemClickListener<L, R> leftListener;
    private OnRightItemClickListener<L, R> rightListener;
    private L selectedLeft;

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        leftList = new ListView(context);
        leftList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightList = new ListView(context);
        rightList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightList.setVisibility(GONE);
        addView(leftList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(rightList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedLeft = leftAdapter.getItem(position);
                List<R> right = leftListener != null ? leftListener.provideRightList(selectedLeft, position) : null;
                setRightList(right, -1);
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (rightListener != null) {
                    rightListener.onRightItemClick(selectedLeft, position);
                }
            }
        });
    }

    public DoubleListView<L, R> leftAdapter(SimpleTextAdapter<L> adapter) {
        leftAdapter = adapter;
        leftList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(SimpleTextAdapter<R> adapter) {
        rightAdapter = adapter;
        rightList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> listener) {
        leftListener = listener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> listener) {
        rightListener = listener;
        return this;
    }

    /** Shows the left items and checks checkedPosition (-1 checks none). */
    public void setLeftList(List<L> list, int checkedPosition) {
        leftAdapter.setList(list);
        leftList.clearChoices();
        selectedLeft = null;
        if (checkedPosition >= 0 && checkedPosition < leftAdapter.getCount()) {
            leftList.setItemChecked(checkedPosition, true);
            selectedLeft = leftAdapter.getItem(checkedPosition);
        }
    }

    /** Shows the right items (the right column is hidden when there are none). */
    public void setRightList(List<R> list, int checkedPosition) {
        rightAdapter.setList(list);
        rightList.clearChoices();
        if (checkedPosition >= 0 && checkedPosition < rightAdapter.getCount()) {
            rightList.setItemChecked(checkedPosition, true);
        }
        rightList.setVisibility(rightAdapter.getCount() == 0 ? GONE : VISIBLE);
    }

    public ListView getLeftListView() {
        return leftList;
    }
}
