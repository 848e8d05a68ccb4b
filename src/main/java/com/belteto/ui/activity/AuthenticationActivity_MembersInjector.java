/*
 * Dagger members injector for AuthenticationActivity: injectMembers runs the BaseActivity injector
 * first, then fills authenticationPresenter and mContext from their providers. Each provider's
 * get() is called once per injection, so whether instances are shared depends on the provider's
 * scope.
 */
package com.belteto.ui.activity;

import android.content.Context;

import com.belteto.mvp.presenter.AuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthenticationPresenter> authenticationPresenterProvider;

  private final Provider<Context> mContextProvider;

  public AuthenticationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthenticationPresenter> authenticationPresenterProvider,
      Provider<Context> mContextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authenticationPresenterProvider != null;
    this.authenticationPresenterProvider = authenticationPresenterProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // A null activity fails fast, before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.authenticationPresenter = authenticationPresenterProvider.get();
    instance.mContext = mContextProvider.get();
  }

  /**
   * Static factory that the generated component uses instead of the constructor.
   */
  public static MembersInjector<AuthenticationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthenticationPresenter> authenticationPresenterProvider,
      Provider<Context> mContextProvider) {
    return new AuthenticationActivity_MembersInjector(
        supertypeInjector, authenticationPresenterProvider, mContextProvider);
  }
}
