/*
 * Creates MyEnsurePresenter instances for Dagger. Each get() call creates a new presenter from the
 * RemoteAPI and activity providers, then runs members injection on it. Constructor work, such as
 * attaching the activity as the view, therefore comes first.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MyEnsureActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyEnsurePresenter_Factory implements Factory<MyEnsurePresenter> {
  private final MembersInjector<MyEnsurePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<MyEnsureActivity> _mMyEnsureActivityProvider;

  public MyEnsurePresenter_Factory(
      MembersInjector<MyEnsurePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyEnsureActivity> _mMyEnsureActivityProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMyEnsureActivityProvider != null;
    this._mMyEnsureActivityProvider = _mMyEnsureActivityProvider;
  }

  @Override
  public MyEnsurePresenter get() {
    MyEnsurePresenter instance = new MyEnsurePresenter(remoteAPIProvider.get(), _mMyEnsureActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyEnsurePresenter> create(
      MembersInjector<MyEnsurePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyEnsureActivity> _mMyEnsureActivityProvider) {
    // Static entry point with the same arguments as the constructor.
    return new MyEnsurePresenter_Factory(membersInjector, remoteAPIProvider, _mMyEnsureActivityProvider);
  }
}
