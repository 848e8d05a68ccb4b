package com.belteto.commonlibs.event;

/**
 * Posted on EventBus to switch the home tab's pager; the type is the page index HomeFragment
 * moves to.
 */
public class HomeFragemntPageEvent {

    private int type;

    public HomeFragemntPageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
