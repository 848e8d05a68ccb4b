/*
 * Supplies BillPresenter instances to Dagger. Each get() takes a RemoteAPI and a BillActivity from
 * the providers and constructs the presenter, which attaches the activity as its view, then
 * applies member injection.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.BillActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<BillActivity> _mBillActivityProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BillActivity> _mBillActivityProvider) {
    // These null checks depend on assertions being enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBillActivityProvider != null;
    this._mBillActivityProvider = _mBillActivityProvider;
  }

  @Override
  public BillPresenter get() {
    BillPresenter instance =
        new BillPresenter(remoteAPIProvider.get(), _mBillActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BillActivity> _mBillActivityProvider) {
    return new BillPresenter_Factory(membersInjector, remoteAPIProvider, _mBillActivityProvider);
  }
}
