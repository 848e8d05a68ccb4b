/*
 * Dagger factory that creates a MyUserInfoPresenter each time get() is called. It constructs the
 * presenter from a RemoteAPI and a MyUserInfoActivity supplied by its providers, then hands the
 * new instance to the members injector. The create method is a static shortcut for the
 * constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MyUserInfoActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyUserInfoPresenter_Factory implements Factory<MyUserInfoPresenter> {
  private final MembersInjector<MyUserInfoPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<MyUserInfoActivity> _mMyUserInfoActivityProvider;

  public MyUserInfoPresenter_Factory(
      MembersInjector<MyUserInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyUserInfoActivity> _mMyUserInfoActivityProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMyUserInfoActivityProvider != null;
    this._mMyUserInfoActivityProvider = _mMyUserInfoActivityProvider;
  }

  @Override
  public MyUserInfoPresenter get() {
    MyUserInfoPresenter instance =
        new MyUserInfoPresenter(remoteAPIProvider.get(), _mMyUserInfoActivityProvider.get());
    // Injection happens after the constructor returns, so the constructor must not rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyUserInfoPresenter> create(
      MembersInjector<MyUserInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyUserInfoActivity> _mMyUserInfoActivityProvider) {
    return new MyUserInfoPresenter_Factory(
        membersInjector, remoteAPIProvider, _mMyUserInfoActivityProvider);
  }
}
