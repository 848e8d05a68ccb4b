/*
 * Dagger factory that builds a new RechargeListPresenter for each get() call. It obtains a
 * RemoteAPI and a RechargeListFragment from its providers, constructs the presenter with them, and
 * then runs member injection on the new instance. The static create method produces a factory that
 * behaves the same as one made with the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.RechargeListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeListPresenter_Factory implements Factory<RechargeListPresenter> {
  private final MembersInjector<RechargeListPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<RechargeListFragment> _mRechargeListFragmentProvider;

  public RechargeListPresenter_Factory(
      MembersInjector<RechargeListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RechargeListFragment> _mRechargeListFragmentProvider) {
    // These asserts guard against null providers only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mRechargeListFragmentProvider != null;
    this._mRechargeListFragmentProvider = _mRechargeListFragmentProvider;
  }

  @Override
  public RechargeListPresenter get() {
    RechargeListPresenter instance =
        new RechargeListPresenter(remoteAPIProvider.get(), _mRechargeListFragmentProvider.get());
    // Member injection must come after construction, so the RechargeListPresenter constructor
    // cannot depend on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RechargeListPresenter> create(
      MembersInjector<RechargeListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RechargeListFragment> _mRechargeListFragmentProvider) {
    return new RechargeListPresenter_Factory(
        membersInjector, remoteAPIProvider, _mRechargeListFragmentProvider);
  }
}
