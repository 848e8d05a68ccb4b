/*
 * Builds a new BusinessServicePresenter on each get call. It reads a RemoteAPI and a
 * BusinessServiceActivity from its providers, passes them to the constructor, and then runs the
 * members injector on the result. create wires the three dependencies statically.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.BusinessServiceActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessServicePresenter_Factory implements Factory<BusinessServicePresenter> {
  private final MembersInjector<BusinessServicePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<BusinessServiceActivity> _mBusinessServiceActivityProvider;

  public BusinessServicePresenter_Factory(
      MembersInjector<BusinessServicePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessServiceActivity> _mBusinessServiceActivityProvider) {
    // These checks apply only with assertions enabled; without them a null provider fails later,
    // in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBusinessServiceActivityProvider != null;
    this._mBusinessServiceActivityProvider = _mBusinessServiceActivityProvider;
  }

  @Override
  public BusinessServicePresenter get() {
    BusinessServicePresenter instance =
        new BusinessServicePresenter(
            remoteAPIProvider.get(), _mBusinessServiceActivityProvider.get());
    // Injection follows construction, so injected fields are absent while the constructor attaches
    // the view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusinessServicePresenter> create(
      MembersInjector<BusinessServicePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessServiceActivity> _mBusinessServiceActivityProvider) {
    return new BusinessServicePresenter_Factory(
        membersInjector, remoteAPIProvider, _mBusinessServiceActivityProvider);
  }
}
