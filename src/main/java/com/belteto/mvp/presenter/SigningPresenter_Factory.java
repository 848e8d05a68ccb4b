/*
 * Creates SigningPresenter objects for Dagger injection. On every get it asks the RemoteAPI and
 * SigningActivity providers for instances, constructs the presenter with them, and then runs
 * member injection on it. create is the static way to build the factory from its three
 * dependencies.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.SigningActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigningPresenter_Factory implements Factory<SigningPresenter> {
  private final MembersInjector<SigningPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<SigningActivity> mSigningActivityProvider;

  public SigningPresenter_Factory(
      MembersInjector<SigningPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SigningActivity> mSigningActivityProvider) {
    // These asserts guard the providers only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mSigningActivityProvider != null;
    this.mSigningActivityProvider = mSigningActivityProvider;
  }

  @Override
  public SigningPresenter get() {
    SigningPresenter instance =
        new SigningPresenter(remoteAPIProvider.get(), mSigningActivityProvider.get());
    // Injection happens after the constructor has attached the activity as the view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SigningPresenter> create(
      MembersInjector<SigningPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SigningActivity> mSigningActivityProvider) {
    return new SigningPresenter_Factory(membersInjector, remoteAPIProvider, mSigningActivityProvider);
  }
}
