/*
 * Fills the injected fields of a MyBalanceIncomeFragment through Dagger's MembersInjector
 * contract. BaseFragment's own members are injected first through the supertype injector. Then the
 * presenter and the adapter are taken from their providers and written straight into the
 * fragment's fields. create is a static factory that only calls the constructor.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.MyBalanceIncomePresenter;
import com.belteto.ui.adapters.MyBalanceIncomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBalanceIncomeFragment_MembersInjector implements MembersInjector<MyBalanceIncomeFragment>{
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyBalanceIncomePresenter> myBalanceIncomePresenterProvider;
  private final Provider<MyBalanceIncomeAdapter> myBalanceIncomeAdapterProvider;

  public MyBalanceIncomeFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyBalanceIncomePresenter> myBalanceIncomePresenterProvider,
      Provider<MyBalanceIncomeAdapter> myBalanceIncomeAdapterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myBalanceIncomePresenterProvider != null;
    this.myBalanceIncomePresenterProvider = myBalanceIncomePresenterProvider;
    assert myBalanceIncomeAdapterProvider != null;
    this.myBalanceIncomeAdapterProvider = myBalanceIncomeAdapterProvider;
  }

  @Override
  public void injectMembers(MyBalanceIncomeFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so BaseFragment's members are set before this class's own
    // fields.
    supertypeInjector.injectMembers(instance);
    // The fields are assigned directly, so they must stay non-private in the fragment.
    instance.myBalanceIncomePresenter = myBalanceIncomePresenterProvider.get();
    instance.myBalanceIncomeAdapter = myBalanceIncomeAdapterProvider.get();
  }

  public static MembersInjector<MyBalanceIncomeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyBalanceIncomePresenter> myBalanceIncomePresenterProvider,
      Provider<MyBalanceIncomeAdapter> myBalanceIncomeAdapterProvider) {  return new MyBalanceIncomeFragment_MembersInjector(supertypeInjector, myBalanceIncomePresenterProvider, myBalanceIncomeAdapterProvider);
  }
}
