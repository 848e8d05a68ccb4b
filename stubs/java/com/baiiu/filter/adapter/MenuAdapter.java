/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: what the menu asks its adapter.
   Only the members the app calls or implements. */
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.bean.DropMenuBean;

public interface MenuAdapter {

    int getMenuCount();

    DropMenuBean getMenuTitle(int position);

    /** Space left free under the column's drop-down view, in pixels. */
    int getBottomMargin(int position);

    /** The drop-down view of a column; parentContainer is the frame the views are put in. */
    View getView(int position, FrameLayout parentContainer);
}
