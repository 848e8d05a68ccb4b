/*
 * Builds a new ConfirmEditPasswordPresenter on each get call. It reads a RemoteAPI and a
 * ConfirmEditPasswordActivity from providers, calls the constructor, and then applies the members
 * injector. The static create method takes the same three dependencies and returns a factory wired
 * with them.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.ConfirmEditPasswordActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmEditPasswordPresenter_Factory
    implements Factory<ConfirmEditPasswordPresenter> {
  private final MembersInjector<ConfirmEditPasswordPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<ConfirmEditPasswordActivity> _mConfirmEditPasswordActivityProvider;

  public ConfirmEditPasswordPresenter_Factory(
      MembersInjector<ConfirmEditPasswordPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ConfirmEditPasswordActivity> _mConfirmEditPasswordActivityProvider) {
    // These null checks only run with assertions enabled; otherwise a missing provider surfaces in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mConfirmEditPasswordActivityProvider != null;
    this._mConfirmEditPasswordActivityProvider = _mConfirmEditPasswordActivityProvider;
  }

  @Override
  public ConfirmEditPasswordPresenter get() {
    ConfirmEditPasswordPresenter instance =
        new ConfirmEditPasswordPresenter(
            remoteAPIProvider.get(), _mConfirmEditPasswordActivityProvider.get());
    // Injection runs after the constructor, which has already attached the view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfirmEditPasswordPresenter> create(
      MembersInjector<ConfirmEditPasswordPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ConfirmEditPasswordActivity> _mConfirmEditPasswordActivityProvider) {
    return new ConfirmEditPasswordPresenter_Factory(
        membersInjector, remoteAPIProvider, _mConfirmEditPasswordActivityProvider);
  }
}
