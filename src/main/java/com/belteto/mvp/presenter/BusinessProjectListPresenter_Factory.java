/*
 * Builds BusinessProjectListPresenter instances for Dagger. get() takes one value from the
 * RemoteAPI provider and one from the activity provider, then constructs the presenter, whose
 * constructor attaches the activity as its view. It applies member injection before returning, and
 * makes a new presenter on each get() call.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.BusinessProjectListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessProjectListPresenter_Factory implements Factory<BusinessProjectListPresenter> {
  private final MembersInjector<BusinessProjectListPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<BusinessProjectListActivity> _mBusinessProjectListActivityProvider;

  public BusinessProjectListPresenter_Factory(
      MembersInjector<BusinessProjectListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessProjectListActivity> _mBusinessProjectListActivityProvider) {
    // These asserts are evaluated only when assertions are enabled. Without them a null provider
    // is accepted here and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBusinessProjectListActivityProvider != null;
    this._mBusinessProjectListActivityProvider = _mBusinessProjectListActivityProvider;
  }

  @Override
  public BusinessProjectListPresenter get() {
    BusinessProjectListPresenter instance =
        new BusinessProjectListPresenter(
            remoteAPIProvider.get(), _mBusinessProjectListActivityProvider.get());
    // Runs after construction, so members it injects are not visible to the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusinessProjectListPresenter> create(
      MembersInjector<BusinessProjectListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessProjectListActivity> _mBusinessProjectListActivityProvider) {
    return new BusinessProjectListPresenter_Factory(
        membersInjector, remoteAPIProvider, _mBusinessProjectListActivityProvider);
  }
}
