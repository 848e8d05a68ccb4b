/*
 * Declares nothing beyond the inherited BaseView callbacks.
 */
package com.belteto.mvp.view;

public interface SearchView extends BaseView {
}
