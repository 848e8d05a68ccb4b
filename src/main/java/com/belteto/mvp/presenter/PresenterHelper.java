/*
 * Contract for binding a view, unbinding it, and creating a model.
 */
package com.belteto.mvp.presenter;

public interface PresenterHelper<V, M> {
    public void attachView(V view);

    public void detachView();

    public M setUpModel();
}
