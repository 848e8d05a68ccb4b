/*
 * Extends BaseView with a single argument-free loadResult signal.
 */
package com.belteto.mvp.view;

public interface ConfirmEditPaymentPasswordView extends BaseView {
    void loadResult();
}
