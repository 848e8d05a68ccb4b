/*
 * Dagger factory that builds a new MySignUpListPresenter on every get() call. It pulls a RemoteAPI
 * and a MySignUpListFragment from its two providers, passes them to the presenter's constructor,
 * and then runs member injection on the result. The static create method returns a factory that
 * behaves the same as one built with the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.MySignUpListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySignUpListPresenter_Factory implements Factory<MySignUpListPresenter> {
  private final MembersInjector<MySignUpListPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<MySignUpListFragment> _mMySignUpListFragmentProvider;

  public MySignUpListPresenter_Factory(
      MembersInjector<MySignUpListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MySignUpListFragment> _mMySignUpListFragmentProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and shows up as a NullPointerException only once get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMySignUpListFragmentProvider != null;
    this._mMySignUpListFragmentProvider = _mMySignUpListFragmentProvider;
  }

  @Override
  public MySignUpListPresenter get() {
    MySignUpListPresenter instance =
        new MySignUpListPresenter(
            remoteAPIProvider.get(), _mMySignUpListFragmentProvider.get());
    // Member injection runs after construction, so injected members are still unset while the
    // presenter's constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MySignUpListPresenter> create(
      MembersInjector<MySignUpListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MySignUpListFragment> _mMySignUpListFragmentProvider) {
    return new MySignUpListPresenter_Factory(
        membersInjector, remoteAPIProvider, _mMySignUpListFragmentProvider);
  }
}
