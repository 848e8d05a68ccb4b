/*
 * Builds a new BusinessPromisePresenter on each get call. It takes a RemoteAPI and a
 * BusinessPromiseActivity from its providers, passes them to the constructor, and then lets the
 * members injector fill the new instance. create is a static route that wires the same three
 * dependencies.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.BusinessPromiseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessPromisePresenter_Factory implements Factory<BusinessPromisePresenter> {
  private final MembersInjector<BusinessPromisePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<BusinessPromiseActivity> _mBusinessPromiseActivityProvider;

  public BusinessPromisePresenter_Factory(
      MembersInjector<BusinessPromisePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessPromiseActivity> _mBusinessPromiseActivityProvider) {
    // These checks only run when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBusinessPromiseActivityProvider != null;
    this._mBusinessPromiseActivityProvider = _mBusinessPromiseActivityProvider;
  }

  @Override
  public BusinessPromisePresenter get() {
    BusinessPromisePresenter instance =
        new BusinessPromisePresenter(
            remoteAPIProvider.get(), _mBusinessPromiseActivityProvider.get());
    // Member injection happens after construction, so injected fields are not yet set while the
    // constructor runs attachView.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusinessPromisePresenter> create(
      MembersInjector<BusinessPromisePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessPromiseActivity> _mBusinessPromiseActivityProvider) {
    return new BusinessPromisePresenter_Factory(
        membersInjector, remoteAPIProvider, _mBusinessPromiseActivityProvider);
  }
}
