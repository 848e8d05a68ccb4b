/*
 * Dagger members injector for ConfirmEditPaymentPasswordActivity: each injectMembers call hands
 * the instance to the BaseActivity injector and then sets the payment-password presenter from its
 * provider, so a single call fills fields from both class levels.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.ConfirmEditPaymentPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills confirmEditPaymentPasswordPresenter after BaseActivity's fields.
 */
public final class ConfirmEditPaymentPasswordActivity_MembersInjector implements MembersInjector<ConfirmEditPaymentPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * A provider rather than a presenter, so the presenter is obtained when an activity is injected,
   * not when this injector is built.
   */
  private final Provider<ConfirmEditPaymentPasswordPresenter> confirmEditPaymentPasswordPresenterProvider;

  public ConfirmEditPaymentPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ConfirmEditPaymentPasswordPresenter> confirmEditPaymentPasswordPresenterProvider) {
    // These asserts only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert confirmEditPaymentPasswordPresenterProvider != null;
    this.confirmEditPaymentPasswordPresenterProvider = confirmEditPaymentPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(ConfirmEditPaymentPasswordActivity instance) {
    // Null is rejected before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether it returns a shared instance depends on its
    // scope.
    instance.confirmEditPaymentPasswordPresenter = confirmEditPaymentPasswordPresenterProvider.get();
  }

  /**
   * Factory with the constructor's two arguments, which are still checked by its asserts.
   */
  public static MembersInjector<ConfirmEditPaymentPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ConfirmEditPaymentPasswordPresenter> confirmEditPaymentPasswordPresenterProvider) {
    return new ConfirmEditPaymentPasswordActivity_MembersInjector(supertypeInjector, confirmEditPaymentPasswordPresenterProvider);
  }
}
