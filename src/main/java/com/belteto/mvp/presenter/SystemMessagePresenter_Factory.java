/*
 * Builds SystemMessagePresenter instances for Dagger injection. get asks the RemoteAPI and
 * SystemMessageListActivity providers for values and passes them to the presenter's constructor.
 * It then runs the members injector on the new presenter before returning it. The static create
 * method builds the factory from the members injector and the two providers.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.SystemMessageListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemMessagePresenter_Factory implements Factory<SystemMessagePresenter> {
  private final MembersInjector<SystemMessagePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<SystemMessageListActivity> _mSystemMessageListActivityProvider;

  public SystemMessagePresenter_Factory(
      MembersInjector<SystemMessagePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SystemMessageListActivity> _mSystemMessageListActivityProvider) {
    // These asserts reject null dependencies only when assertions are enabled; otherwise a null is
    // stored and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mSystemMessageListActivityProvider != null;
    this._mSystemMessageListActivityProvider = _mSystemMessageListActivityProvider;
  }

  @Override
  public SystemMessagePresenter get() {
    // A new presenter is built on every get; no instance is cached here.
    SystemMessagePresenter instance =
        new SystemMessagePresenter(
            remoteAPIProvider.get(), _mSystemMessageListActivityProvider.get());
    // Member injection runs after the constructor has attached the activity as the view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SystemMessagePresenter> create(
      MembersInjector<SystemMessagePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SystemMessageListActivity> _mSystemMessageListActivityProvider) {
    return new SystemMessagePresenter_Factory(
        membersInjector, remoteAPIProvider, _mSystemMessageListActivityProvider);
  }
}
