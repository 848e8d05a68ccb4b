/*
 * Extends BaseView with one callback that passes a user id as an int.
 */
package com.belteto.mvp.view;

public interface QRCodeView extends BaseView {
    void setUserId(int id);
}
