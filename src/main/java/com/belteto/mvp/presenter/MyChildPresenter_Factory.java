/*
 * Creates MyChildPresenter instances for Dagger. Each get() call builds a new presenter from the
 * RemoteAPI and fragment providers, then applies members injection to it. The constructor body,
 * including attachView, therefore runs before any injected fields are set.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.MyChildListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyChildPresenter_Factory implements Factory<MyChildPresenter> {
  private final MembersInjector<MyChildPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<MyChildListFragment> _mMyChildListFragmentProvider;

  public MyChildPresenter_Factory(
      MembersInjector<MyChildPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyChildListFragment> _mMyChildListFragmentProvider) {
    // These asserts are checked only when JVM assertions are on. Without them a null provider is
    // accepted and only fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMyChildListFragmentProvider != null;
    this._mMyChildListFragmentProvider = _mMyChildListFragmentProvider;
  }

  @Override
  public MyChildPresenter get() {
    MyChildPresenter instance = new MyChildPresenter(remoteAPIProvider.get(), _mMyChildListFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyChildPresenter> create(
      MembersInjector<MyChildPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyChildListFragment> _mMyChildListFragmentProvider) {
    // Static entry point with the same arguments as the constructor.
    return new MyChildPresenter_Factory(membersInjector, remoteAPIProvider, _mMyChildListFragmentProvider);
  }
}
