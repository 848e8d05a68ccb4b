/*
 * Creates MyBalanceIncomePresenter instances for Dagger from three collaborators: a members
 * injector, a RemoteAPI provider and a fragment provider. Each get() call builds a new presenter
 * from the providers' current values and then runs members injection on it. So anything the
 * constructor does, such as attaching the view, happens before any field injection.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.MyBalanceIncomeFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBalanceIncomePresenter_Factory implements Factory<MyBalanceIncomePresenter> {
  private final MembersInjector<MyBalanceIncomePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<MyBalanceIncomeFragment> _mMyBalanceIncomeFragmentProvider;

  public MyBalanceIncomePresenter_Factory(
      MembersInjector<MyBalanceIncomePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyBalanceIncomeFragment> _mMyBalanceIncomeFragmentProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMyBalanceIncomeFragmentProvider != null;
    this._mMyBalanceIncomeFragmentProvider = _mMyBalanceIncomeFragmentProvider;
  }

  @Override
  public MyBalanceIncomePresenter get() {
    MyBalanceIncomePresenter instance = new MyBalanceIncomePresenter(remoteAPIProvider.get(), _mMyBalanceIncomeFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyBalanceIncomePresenter> create(
      MembersInjector<MyBalanceIncomePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MyBalanceIncomeFragment> _mMyBalanceIncomeFragmentProvider) {
    // Static entry point that returns a factory built from the same three arguments as the
    // constructor.
    return new MyBalanceIncomePresenter_Factory(membersInjector, remoteAPIProvider, _mMyBalanceIncomeFragmentProvider);
  }
}
