/*
 * Creates a new WithdrawalsListPresenter on every get(). The RemoteAPI and WithdrawalsListFragment
 * come from their providers into the constructor, and the members injector then fills injected
 * members before the instance is returned. create is the static entry that wires the three
 * providers.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.WithdrawalsListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalsListPresenter_Factory implements Factory<WithdrawalsListPresenter> {
  private final MembersInjector<WithdrawalsListPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<WithdrawalsListFragment> _mWithdrawalsListFragmentProvider;

  public WithdrawalsListPresenter_Factory(
      MembersInjector<WithdrawalsListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<WithdrawalsListFragment> _mWithdrawalsListFragmentProvider) {
    // The asserts run only with Java assertions enabled; without them a null argument is stored
    // and surfaces as a NullPointerException when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mWithdrawalsListFragmentProvider != null;
    this._mWithdrawalsListFragmentProvider = _mWithdrawalsListFragmentProvider;
  }

  @Override
  public WithdrawalsListPresenter get() {
    WithdrawalsListPresenter instance =
        new WithdrawalsListPresenter(
            remoteAPIProvider.get(), _mWithdrawalsListFragmentProvider.get());
    // Member injection follows construction, so the constructor's attachView call runs before any
    // injected members are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WithdrawalsListPresenter> create(
      MembersInjector<WithdrawalsListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<WithdrawalsListFragment> _mWithdrawalsListFragmentProvider) {
    return new WithdrawalsListPresenter_Factory(
        membersInjector, remoteAPIProvider, _mWithdrawalsListFragmentProvider);
  }
}
