/* Stand-in for JPTabBar (com.jpeng:JPTabBar), not served: the badge dismiss callback. Only the members the app calls. */
package com.jpeng.jptabbar;

public interface BadgeDismissListener {

    void onDismiss(int position);
}
