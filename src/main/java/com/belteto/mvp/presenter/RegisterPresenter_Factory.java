/*
 * Creates a RegisterPresenter on each get() call from the RemoteAPI and RegisterActivity
 * providers, then runs the members injector on it. The static create() method bundles the three
 * collaborators into a factory instance.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.RegisterActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter>
      membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<RegisterActivity> mRegisterActivityProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RegisterActivity> mRegisterActivityProvider) {
    // These asserts take effect only when assertions are enabled. Without them a null collaborator
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mRegisterActivityProvider != null;
    this.mRegisterActivityProvider = mRegisterActivityProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance =
        new RegisterPresenter(remoteAPIProvider.get(), mRegisterActivityProvider.get());
    // Injection follows construction, so the constructor's attachView runs before any injected
    // members are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RegisterActivity> mRegisterActivityProvider) {
    return new RegisterPresenter_Factory(membersInjector, remoteAPIProvider, mRegisterActivityProvider);
  }
}
