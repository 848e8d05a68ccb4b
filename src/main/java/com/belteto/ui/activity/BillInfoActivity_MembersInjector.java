/*
 * Fills a BillInfoActivity's injected fields: members declared on BaseActivity through the
 * supertype injector, then billInfoPresenter from its provider.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.BillInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillInfoActivity_MembersInjector implements MembersInjector<BillInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BillInfoPresenter> billInfoPresenterProvider;

  public BillInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BillInfoPresenter> billInfoPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise the references are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert billInfoPresenterProvider != null;
    this.billInfoPresenterProvider = billInfoPresenterProvider;
  }

  @Override
  public void injectMembers(BillInfoActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first, so BaseActivity's fields are ready before the presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.billInfoPresenter = billInfoPresenterProvider.get();
  }

  /**
   * Static factory that takes the same two parts as the constructor.
   */
  public static MembersInjector<BillInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BillInfoPresenter> billInfoPresenterProvider) {
    return new BillInfoActivity_MembersInjector(supertypeInjector, billInfoPresenterProvider);
  }
}
