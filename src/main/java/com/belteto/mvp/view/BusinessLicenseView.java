/*
 * Adds no methods, so implementors need only the BaseView callbacks.
 */
package com.belteto.mvp.view;

public interface BusinessLicenseView extends BaseView {
}
