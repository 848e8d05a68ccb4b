/*
 * Builds BillInfoPresenter objects for the Dagger graph. get() pulls a RemoteAPI and a
 * BillInfoActivity from their providers, passes both to the presenter's constructor, then runs the
 * members injector on the new object. Each get() call makes a fresh presenter rather than caching
 * one.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.BillInfoActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillInfoPresenter_Factory implements Factory<BillInfoPresenter> {
  private final MembersInjector<BillInfoPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<BillInfoActivity> _mBillInfoActivityProvider;

  public BillInfoPresenter_Factory(
      MembersInjector<BillInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BillInfoActivity> _mBillInfoActivityProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBillInfoActivityProvider != null;
    this._mBillInfoActivityProvider = _mBillInfoActivityProvider;
  }

  @Override
  public BillInfoPresenter get() {
    BillInfoPresenter instance =
        new BillInfoPresenter(remoteAPIProvider.get(), _mBillInfoActivityProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BillInfoPresenter> create(
      MembersInjector<BillInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BillInfoActivity> _mBillInfoActivityProvider) {
    return new BillInfoPresenter_Factory(
        membersInjector, remoteAPIProvider, _mBillInfoActivityProvider);
  }
}
