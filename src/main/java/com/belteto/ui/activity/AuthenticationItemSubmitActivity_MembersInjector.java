/*
 * Dagger members injector for AuthenticationItemSubmitActivity: injectMembers runs the
 * BaseActivity injector first, then sets authenticationItemSubmitPresenter from its provider.
 * Calling get() once per injection means the provider's scope decides whether the presenter is
 * shared between injections.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.AuthenticationItemSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationItemSubmitActivity_MembersInjector implements MembersInjector<AuthenticationItemSubmitActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthenticationItemSubmitPresenter> authenticationItemSubmitPresenterProvider;

  public AuthenticationItemSubmitActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthenticationItemSubmitPresenter> authenticationItemSubmitPresenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authenticationItemSubmitPresenterProvider != null;
    this.authenticationItemSubmitPresenterProvider = authenticationItemSubmitPresenterProvider;
  }

  @Override
  public void injectMembers(AuthenticationItemSubmitActivity instance) {
    // A null activity fails fast, before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authenticationItemSubmitPresenter = authenticationItemSubmitPresenterProvider.get();
  }

  /**
   * Static factory that the generated component uses to obtain this injector.
   */
  public static MembersInjector<AuthenticationItemSubmitActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthenticationItemSubmitPresenter> authenticationItemSubmitPresenterProvider) {
    return new AuthenticationItemSubmitActivity_MembersInjector(
        supertypeInjector, authenticationItemSubmitPresenterProvider);
  }
}
