/*
 * Fills a BillActivity's injected fields: first the members declared on BaseActivity, through the
 * supertype injector, then billPresenter from its provider.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BillPresenter> billPresenterProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise null providers are stored
   * without a check.
   */
  public BillActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BillPresenter> billPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert billPresenterProvider != null;
    this.billPresenterProvider = billPresenterProvider;
  }

  @Override
  public void injectMembers(BillActivity instance) {
    // A null activity is rejected with an exception before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, so BaseActivity's fields are set before the presenter
    // is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider for the presenter; whether that gives a new or a shared instance
    // depends on the provider's binding.
    instance.billPresenter = billPresenterProvider.get();
  }

  /**
   * Static factory that builds the injector from the same two parts as the constructor.
   */
  public static MembersInjector<BillActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BillPresenter> billPresenterProvider) {
    return new BillActivity_MembersInjector(supertypeInjector, billPresenterProvider);
  }
}
