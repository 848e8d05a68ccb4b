/*
 * Builds AuthenticationItemSubmitPresenter objects on request. get() asks the two providers for a
 * RemoteAPI and an AuthenticationItemSubmitActivity and constructs the presenter from them. It
 * then runs the members injector on that instance. The factory holds only the injector and the
 * providers and creates a new presenter on every call. Whether the presenters share a RemoteAPI or
 * an activity depends on what those providers return.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.AuthenticationItemSubmitActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationItemSubmitPresenter_Factory implements Factory<AuthenticationItemSubmitPresenter> {
  private final MembersInjector<AuthenticationItemSubmitPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<AuthenticationItemSubmitActivity> _mAuthenticationItemSubmitActivityProvider;

  public AuthenticationItemSubmitPresenter_Factory(
      MembersInjector<AuthenticationItemSubmitPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AuthenticationItemSubmitActivity> _mAuthenticationItemSubmitActivityProvider) {
    // When assertions are enabled, a null argument fails construction here. Without them, the null
    // is stored and breaks the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mAuthenticationItemSubmitActivityProvider != null;
    this._mAuthenticationItemSubmitActivityProvider = _mAuthenticationItemSubmitActivityProvider;
  }

  @Override
  public AuthenticationItemSubmitPresenter get() {
    AuthenticationItemSubmitPresenter instance =
        new AuthenticationItemSubmitPresenter(
            remoteAPIProvider.get(), _mAuthenticationItemSubmitActivityProvider.get());
    // Field injection is done after construction, so the presenter's constructor, which attaches
    // the view, cannot rely on any injected member.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper producing the same factory as the public constructor, with the same null checks.
   */
  public static Factory<AuthenticationItemSubmitPresenter> create(
      MembersInjector<AuthenticationItemSubmitPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AuthenticationItemSubmitActivity> _mAuthenticationItemSubmitActivityProvider) {
    return new AuthenticationItemSubmitPresenter_Factory(
        membersInjector, remoteAPIProvider, _mAuthenticationItemSubmitActivityProvider);
  }
}
