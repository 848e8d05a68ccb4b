/*
 * Extends BaseView with one callback that receives a String name to open.
 */
package com.belteto.mvp.view;

public interface SplashView extends BaseView {
    void openActivity(String name);
}
