/*
 * Builds AuthenticationListPresenter instances for Dagger. get() pulls a RemoteAPI and the
 * activity from their providers, calls the package-private constructor, then runs the members
 * injector on the new object. Each get() call returns a fresh presenter, and create() is only a
 * static way to build the factory.
 */
package com.belteto.mvp.presenter;

import com.belteto.ui.activity.AuthenticationListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationListPresenter_Factory
    implements Factory<AuthenticationListPresenter> {
  private final MembersInjector<AuthenticationListPresenter> membersInjector;
  private final Provider<com.belteto.global.RemoteAPI> remoteAPIProvider;
  private final Provider<AuthenticationListActivity> _mAuthenticationListActivityProvider;

  public AuthenticationListPresenter_Factory(
      MembersInjector<AuthenticationListPresenter> membersInjector,
      Provider<com.belteto.global.RemoteAPI> remoteAPIProvider,
      Provider<AuthenticationListActivity> _mAuthenticationListActivityProvider) {
    // These are Java asserts, so null providers are rejected only when the JVM runs with
    // assertions enabled; otherwise a null is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mAuthenticationListActivityProvider != null;
    this._mAuthenticationListActivityProvider = _mAuthenticationListActivityProvider;
  }

  @Override
  public AuthenticationListPresenter get() {
    AuthenticationListPresenter instance =
        new AuthenticationListPresenter(
            remoteAPIProvider.get(), _mAuthenticationListActivityProvider.get());
    // Field injection runs after the constructor, so the constructor cannot rely on injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthenticationListPresenter> create(
      MembersInjector<AuthenticationListPresenter> membersInjector,
      Provider<com.belteto.global.RemoteAPI> remoteAPIProvider,
      Provider<AuthenticationListActivity> _mAuthenticationListActivityProvider) {
    return new AuthenticationListPresenter_Factory(
        membersInjector, remoteAPIProvider, _mAuthenticationListActivityProvider);
  }
}
