/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: the filter-done callback the app
   implements. */
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {

    void onFilterDone(int position, String positionTitle, String urlValue);
}
