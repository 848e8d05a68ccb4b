/*
 * Injects a BalanceActivity by running the BaseActivity injector and then setting balancePresenter
 * from its provider. The create factory simply forwards both dependencies to the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.BalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceActivity_MembersInjector implements MembersInjector<BalanceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BalancePresenter> balancePresenterProvider;

  public BalanceActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BalancePresenter> balancePresenterProvider) {
    // These checks run only with JVM assertions enabled. Without them, a null dependency fails
    // only when injectMembers is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert balancePresenterProvider != null;
    this.balancePresenterProvider = balancePresenterProvider;
  }

  @Override
  public void injectMembers(BalanceActivity instance) {
    // Rejects a null target before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass part is filled before the presenter field, matching the order in the other
    // activity injector.
    supertypeInjector.injectMembers(instance);
    instance.balancePresenter = balancePresenterProvider.get();
  }

  public static MembersInjector<BalanceActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BalancePresenter> balancePresenterProvider) {
    return new BalanceActivity_MembersInjector(supertypeInjector, balancePresenterProvider);
  }
}
