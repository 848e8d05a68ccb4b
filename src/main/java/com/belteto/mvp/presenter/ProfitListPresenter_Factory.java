/*
 * Dagger factory that produces a fresh ProfitListPresenter per get() call. It builds the presenter
 * from the RemoteAPI and ProfitListFragment returned by its providers, then runs the members
 * injector on it. The static create method is equivalent to calling the constructor directly.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.ProfitListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfitListPresenter_Factory implements Factory<ProfitListPresenter> {
  private final MembersInjector<ProfitListPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<ProfitListFragment> _mProfitListFragmentProvider;

  public ProfitListPresenter_Factory(
      MembersInjector<ProfitListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ProfitListFragment> _mProfitListFragmentProvider) {
    // These asserts check arguments only when assertions are enabled; with them off, no validation
    // happens.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mProfitListFragmentProvider != null;
    this._mProfitListFragmentProvider = _mProfitListFragmentProvider;
  }

  @Override
  public ProfitListPresenter get() {
    ProfitListPresenter instance =
        new ProfitListPresenter(remoteAPIProvider.get(), _mProfitListFragmentProvider.get());
    // Runs after construction, so anything injected here is unavailable inside the
    // ProfitListPresenter constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfitListPresenter> create(
      MembersInjector<ProfitListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ProfitListFragment> _mProfitListFragmentProvider) {
    return new ProfitListPresenter_Factory(
        membersInjector, remoteAPIProvider, _mProfitListFragmentProvider);
  }
}
