/*
 * A callback with one method that receives an SnsPlatform and a title string.
 */
package com.belteto.ui.popwindow;

public interface ShareBoardlistener{
    void onclick(SnsPlatform snsPlatform, String title);

}
