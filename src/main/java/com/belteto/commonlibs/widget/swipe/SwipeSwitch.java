package com.belteto.commonlibs.widget.swipe;

/**
 * Desc: swipe switch
 */

public interface SwipeSwitch extends Openable,Closeable{

}
