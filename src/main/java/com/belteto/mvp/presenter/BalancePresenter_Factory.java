/*
 * Supplies BalancePresenter instances. get() constructs one from the RemoteAPI and BalanceActivity
 * providers, then runs member injection on it, so every call makes a new presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.ui.activity.BalanceActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final MembersInjector<BalancePresenter> membersInjector;

  private final Provider<com.belteto.global.RemoteAPI> remoteAPIProvider;

  private final Provider<BalanceActivity> _mBalanceActivityProvider;

  public BalancePresenter_Factory(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<com.belteto.global.RemoteAPI> remoteAPIProvider,
      Provider<BalanceActivity> _mBalanceActivityProvider) {
    // Null providers are caught here only when Java assertions are enabled; otherwise they surface
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBalanceActivityProvider != null;
    this._mBalanceActivityProvider = _mBalanceActivityProvider;
  }

  @Override
  public BalancePresenter get() {
    BalancePresenter instance =
        new BalancePresenter(remoteAPIProvider.get(), _mBalanceActivityProvider.get());
    // Injection happens after the constructor returns, so any fields it fills are not yet set
    // inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BalancePresenter> create(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<com.belteto.global.RemoteAPI> remoteAPIProvider,
      Provider<BalanceActivity> _mBalanceActivityProvider) {
    return new BalancePresenter_Factory(
        membersInjector, remoteAPIProvider, _mBalanceActivityProvider);
  }
}
