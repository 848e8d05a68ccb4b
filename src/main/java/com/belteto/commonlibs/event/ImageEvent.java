/*
 * Event that carries an int flag; the flag is set once at construction and never changed.
 */
package com.belteto.commonlibs.event;

public class ImageEvent {

    private int mFlag;

    public ImageEvent(int flag){
        mFlag = flag;
    }

    public int getFlag() {
        return mFlag;
    }
}
