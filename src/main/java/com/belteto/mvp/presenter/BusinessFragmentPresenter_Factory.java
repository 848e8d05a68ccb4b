/*
 * Creates BusinessFragmentPresenter instances for Dagger. get() asks the RemoteAPI provider and
 * the BusinessFragment provider for their values, calls the presenter's constructor with them,
 * then runs the members injector. It returns a new presenter on each call.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.BusinessFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessFragmentPresenter_Factory implements Factory<BusinessFragmentPresenter> {
  private final MembersInjector<BusinessFragmentPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<BusinessFragment> _mBusinessFragmentProvider;

  public BusinessFragmentPresenter_Factory(
      MembersInjector<BusinessFragmentPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessFragment> _mBusinessFragmentProvider) {
    // Checked only when assertions are enabled. Otherwise a null argument surfaces as a
    // NullPointerException the first time get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBusinessFragmentProvider != null;
    this._mBusinessFragmentProvider = _mBusinessFragmentProvider;
  }

  @Override
  public BusinessFragmentPresenter get() {
    BusinessFragmentPresenter instance =
        new BusinessFragmentPresenter(remoteAPIProvider.get(), _mBusinessFragmentProvider.get());
    // Injection happens after the constructor, which has already attached the fragment as the
    // view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusinessFragmentPresenter> create(
      MembersInjector<BusinessFragmentPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessFragment> _mBusinessFragmentProvider) {
    return new BusinessFragmentPresenter_Factory(
        membersInjector, remoteAPIProvider, _mBusinessFragmentProvider);
  }
}
