/*
 * Fills a SingleChoseImageActivity's injected fields. It runs the BaseActivity injector first, so
 * base-class fields are set before the subclass field, and then assigns singleChoseImagePresenter
 * from its provider. create is a static factory that wraps the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.SingleChoseImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleChoseImageActivity_MembersInjector
    implements MembersInjector<SingleChoseImageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SingleChoseImagePresenter> singleChoseImagePresenterProvider;

  public SingleChoseImageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SingleChoseImagePresenter> singleChoseImagePresenterProvider) {
    // These asserts are checked only when the VM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert singleChoseImagePresenterProvider != null;
    this.singleChoseImagePresenterProvider = singleChoseImagePresenterProvider;
  }

  @Override
  public void injectMembers(SingleChoseImageActivity instance) {
    // A null activity is rejected before any injection, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether the presenter instance is shared depends on the
    // provider's scope.
    instance.singleChoseImagePresenter = singleChoseImagePresenterProvider.get();
  }

  public static MembersInjector<SingleChoseImageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SingleChoseImagePresenter> singleChoseImagePresenterProvider) {
    return new SingleChoseImageActivity_MembersInjector(supertypeInjector, singleChoseImagePresenterProvider);
  }
}
