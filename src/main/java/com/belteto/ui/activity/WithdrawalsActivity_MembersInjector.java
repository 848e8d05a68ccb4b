/*
 * Dagger injector that fills WithdrawalsActivity's injected fields from providers after the
 * BaseActivity members are injected. Instances come from create(), which passes the three
 * dependencies to the constructor, and each injectMembers call gets fresh values from the
 * providers.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.WithdrawalsPresenter;
import com.belteto.ui.popwindow.PopEnterPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsActivity_MembersInjector implements MembersInjector<WithdrawalsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WithdrawalsPresenter> withdrawalsPresenterProvider;
  private final Provider<PopEnterPassword> popEnterPasswordProvider;

  public WithdrawalsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WithdrawalsPresenter> withdrawalsPresenterProvider,
      Provider<PopEnterPassword> popEnterPasswordProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert withdrawalsPresenterProvider != null;
    this.withdrawalsPresenterProvider = withdrawalsPresenterProvider;
    assert popEnterPasswordProvider != null;
    this.popEnterPasswordProvider = popEnterPasswordProvider;
  }

  @Override
  public void injectMembers(WithdrawalsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's two fields, in the same order on
    // every call.
    supertypeInjector.injectMembers(instance);
    instance.withdrawalsPresenter = withdrawalsPresenterProvider.get();
    instance.popEnterPassword = popEnterPasswordProvider.get();
  }

  public static MembersInjector<WithdrawalsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WithdrawalsPresenter> withdrawalsPresenterProvider,
      Provider<PopEnterPassword> popEnterPasswordProvider) {
    return new WithdrawalsActivity_MembersInjector(
        supertypeInjector, withdrawalsPresenterProvider, popEnterPasswordProvider);
  }
}
