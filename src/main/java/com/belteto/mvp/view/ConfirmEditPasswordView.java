/*
 * Extends BaseView with one argument-free loadResult signal.
 */
package com.belteto.mvp.view;

public interface ConfirmEditPasswordView extends BaseView{
    void loadResult();
}
