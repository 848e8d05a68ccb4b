/*
 * Gives Dagger a way to build MineUserPresenter: each get() call asks the RemoteAPI and
 * MineUserActivity providers for values and constructs a new presenter with them. Only then does
 * it apply member injection. The static create method is an equivalent route to a factory
 * instance.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MineUserActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineUserPresenter_Factory implements Factory<MineUserPresenter> {
  private final MembersInjector<MineUserPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<MineUserActivity> _mMineUserActivityProvider;

  public MineUserPresenter_Factory(
      MembersInjector<MineUserPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineUserActivity> _mMineUserActivityProvider) {
    // Java asserts guard these arguments only when assertions are switched on; otherwise nulls are
    // stored and fail later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMineUserActivityProvider != null;
    this._mMineUserActivityProvider = _mMineUserActivityProvider;
  }

  @Override
  public MineUserPresenter get() {
    MineUserPresenter instance =
        new MineUserPresenter(
            remoteAPIProvider.get(), _mMineUserActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineUserPresenter> create(
      MembersInjector<MineUserPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineUserActivity> _mMineUserActivityProvider) {
    return new MineUserPresenter_Factory(
        membersInjector, remoteAPIProvider, _mMineUserActivityProvider);
  }
}
