/*
 * Produces a new WithdrawalsPresenter on each get(). It pulls the RemoteAPI and
 * WithdrawalsActivity from their providers and constructs the presenter. It then runs the members
 * injector on it before returning it. create is the static way to build the factory from the three
 * providers.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.WithdrawalsActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalsPresenter_Factory implements Factory<WithdrawalsPresenter> {
  private final MembersInjector<WithdrawalsPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<WithdrawalsActivity> _mWithdrawalsActivityProvider;

  public WithdrawalsPresenter_Factory(
      MembersInjector<WithdrawalsPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<WithdrawalsActivity> _mWithdrawalsActivityProvider) {
    // Null checks here hold only when Java assertions are enabled; otherwise a null argument is
    // kept and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mWithdrawalsActivityProvider != null;
    this._mWithdrawalsActivityProvider = _mWithdrawalsActivityProvider;
  }

  @Override
  public WithdrawalsPresenter get() {
    WithdrawalsPresenter instance =
        new WithdrawalsPresenter(remoteAPIProvider.get(), _mWithdrawalsActivityProvider.get());
    // Injection of members comes after the constructor, which has already attached the activity as
    // the view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WithdrawalsPresenter> create(
      MembersInjector<WithdrawalsPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<WithdrawalsActivity> _mWithdrawalsActivityProvider) {
    return new WithdrawalsPresenter_Factory(
        membersInjector, remoteAPIProvider, _mWithdrawalsActivityProvider);
  }
}
