/*
 * Creates MyProjectPresenter instances for Dagger. Each get() call makes a new presenter from the
 * RemoteAPI and activity providers, then runs members injection. As a result, constructor steps
 * such as attachView finish before any fields are injected.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MyProjectActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProjectPresenter_Factory implements Factory<MyProjectPresenter> {
  private final MembersInjector<MyProjectPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<MyProjectActivity> _mMyProjectActivityProvider;

  public MyProjectPresenter_Factory(
      MembersInjector<MyProjectPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyProjectActivity> _mMyProjectActivityProvider) {
    // These asserts take effect only when JVM assertions are enabled. Otherwise a null argument
    // goes unnoticed until get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMyProjectActivityProvider != null;
    this._mMyProjectActivityProvider = _mMyProjectActivityProvider;
  }

  @Override
  public MyProjectPresenter get() {
    MyProjectPresenter instance = new MyProjectPresenter(remoteAPIProvider.get(), _mMyProjectActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyProjectPresenter> create(
      MembersInjector<MyProjectPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyProjectActivity> _mMyProjectActivityProvider) {
    // Static entry point matching the constructor's arguments.
    return new MyProjectPresenter_Factory(membersInjector, remoteAPIProvider, _mMyProjectActivityProvider);
  }
}
