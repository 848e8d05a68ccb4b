/* Stand-in for Scrollable (ru.noties:scrollable), not served: the fling-over listener interface. Only the members the app calls. */
package ru.noties.scrollable;

public interface OnFlingOverListener {

    void onFlingOver(int y, long duration);
}
