/* Stand-in for LRecyclerView (com.github.jdsjlzx), not served: the pull-to-refresh callback. Only the members the app calls. */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    void onRefresh();
}
