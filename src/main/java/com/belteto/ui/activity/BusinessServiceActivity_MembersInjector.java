/*
 * Dagger members injector for BusinessServiceActivity: it runs the BaseActivity injector first,
 * then fills the businessServicePresenter field from its provider, so a new presenter instance or
 * a shared one depends on the provider's scope.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.BusinessServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessServiceActivity_MembersInjector implements MembersInjector<BusinessServiceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BusinessServicePresenter> businessServicePresenterProvider;

  public BusinessServiceActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusinessServicePresenter> businessServicePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert businessServicePresenterProvider != null;
    this.businessServicePresenterProvider = businessServicePresenterProvider;
  }

  @Override
  public void injectMembers(BusinessServiceActivity instance) {
    // A null activity is rejected at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the superclass members first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.businessServicePresenter = businessServicePresenterProvider.get();
  }

  /**
   * Static factory that Dagger components use to build this injector.
   */
  public static MembersInjector<BusinessServiceActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusinessServicePresenter> businessServicePresenterProvider) {
    return new BusinessServiceActivity_MembersInjector(
        supertypeInjector, businessServicePresenterProvider);
  }
}
