/*
 * Builds SignUpPresenter instances for Dagger injection. Each get call takes a RemoteAPI and a
 * SignUpActivity from their providers, runs the constructor, and then applies member injection to
 * the new instance. The static create method builds the factory from the members injector and the
 * two providers.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.SignUpActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<SignUpActivity> _mSignUpActivityProvider;

  public SignUpPresenter_Factory(
      MembersInjector<SignUpPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SignUpActivity> _mSignUpActivityProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mSignUpActivityProvider != null;
    this._mSignUpActivityProvider = _mSignUpActivityProvider;
  }

  @Override
  public SignUpPresenter get() {
    SignUpPresenter instance =
        new SignUpPresenter(remoteAPIProvider.get(), _mSignUpActivityProvider.get());
    // Member injection follows construction, so it works on a presenter whose view is already
    // attached.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SignUpActivity> _mSignUpActivityProvider) {
    return new SignUpPresenter_Factory(membersInjector, remoteAPIProvider, _mSignUpActivityProvider);
  }
}
