/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: an item picked in a list view. */
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {

    void onItemClick(T item);
}
