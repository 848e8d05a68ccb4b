/* Stand-in for Scrollable (ru.noties:scrollable), not served: the scroll delegate interface. Only the members the app calls. */
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {

    boolean canScrollVertically(int direction);
}
