/*
 * Injects the presenter into LoginActivity. The BaseActivity members are filled first, then
 * loginPresenter is assigned from its Provider.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> loginPresenterProvider) {
    // These null checks happen only when assertions are enabled at runtime. Without them, a null
    // provider shows up only when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  /**
   * A null instance is rejected with a NullPointerException. Otherwise the parent injector runs
   * before loginPresenter is taken from the provider.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Equivalent to the constructor. It is a static entry point that takes the parent injector and
   * the presenter provider.
   */
  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
