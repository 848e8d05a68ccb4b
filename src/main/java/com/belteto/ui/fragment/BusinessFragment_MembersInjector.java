/*
 * Fills in BusinessFragment's injected field. Each call first runs the BaseFragment injector so
 * the superclass members are set, then asks the provider for a presenter and stores it in
 * businessFragmentPresenter. Whether fragments share one presenter depends on the provider's
 * scope, since the provider is asked on every call.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.BusinessFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessFragment_MembersInjector implements MembersInjector<BusinessFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BusinessFragmentPresenter> businessFragmentPresenterProvider;

  public BusinessFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BusinessFragmentPresenter> businessFragmentPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert businessFragmentPresenterProvider != null;
    this.businessFragmentPresenterProvider = businessFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(BusinessFragment instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, so BaseFragment's fields are
    // already in place when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.businessFragmentPresenter = businessFragmentPresenterProvider.get();
  }

  public static MembersInjector<BusinessFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BusinessFragmentPresenter> businessFragmentPresenterProvider) {
    return new BusinessFragment_MembersInjector(
        supertypeInjector, businessFragmentPresenterProvider);
  }
}
