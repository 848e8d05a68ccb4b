/*
 * Creates AuthenticationPresenter objects on request. get() takes a RemoteAPI and the
 * AuthenticationActivity from their providers, constructs the presenter, and then applies member
 * injection before returning it. Each call yields a new presenter, and create() simply wraps the
 * constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.ui.activity.AuthenticationActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  private final MembersInjector<AuthenticationPresenter> membersInjector;

  private final Provider<com.belteto.global.RemoteAPI> remoteAPIProvider;

  private final Provider<AuthenticationActivity> _mAuthenticationActivityProvider;

  public AuthenticationPresenter_Factory(
      MembersInjector<AuthenticationPresenter> membersInjector,
      Provider<com.belteto.global.RemoteAPI> remoteAPIProvider,
      Provider<AuthenticationActivity> _mAuthenticationActivityProvider) {
    // The null checks are Java asserts, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mAuthenticationActivityProvider != null;
    this._mAuthenticationActivityProvider = _mAuthenticationActivityProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    AuthenticationPresenter instance =
        new AuthenticationPresenter(
            remoteAPIProvider.get(), _mAuthenticationActivityProvider.get());
    // Members are injected after construction, so injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthenticationPresenter> create(
      MembersInjector<AuthenticationPresenter> membersInjector,
      Provider<com.belteto.global.RemoteAPI> remoteAPIProvider,
      Provider<AuthenticationActivity> _mAuthenticationActivityProvider) {
    return new AuthenticationPresenter_Factory(
        membersInjector, remoteAPIProvider, _mAuthenticationActivityProvider);
  }
}
