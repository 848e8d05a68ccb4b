/*
 * Fills the injected fields of a MySignUpListFragment through Dagger's MembersInjector contract.
 * injectMembers runs BaseFragment's injector first, then takes the presenter and the adapter from
 * their providers and assigns them to the fragment's fields. create is a static factory that only
 * wraps the constructor.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.MySignUpListPresenter;
import com.belteto.ui.adapters.MySignUpListViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySignUpListFragment_MembersInjector implements MembersInjector<MySignUpListFragment>{
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MySignUpListPresenter> mySignUpListPresenterProvider;
  private final Provider<MySignUpListViewAdapter> mAdapterProvider;

  public MySignUpListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MySignUpListPresenter> mySignUpListPresenterProvider,
      Provider<MySignUpListViewAdapter> mAdapterProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mySignUpListPresenterProvider != null;
    this.mySignUpListPresenterProvider = mySignUpListPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(MySignUpListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseFragment's own members are set before the fields below.
    supertypeInjector.injectMembers(instance);
    // Direct assignment needs the fragment's fields to stay non-private.
    instance.mySignUpListPresenter = mySignUpListPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<MySignUpListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MySignUpListPresenter> mySignUpListPresenterProvider,
      Provider<MySignUpListViewAdapter> mAdapterProvider) {  return new MySignUpListFragment_MembersInjector(supertypeInjector, mySignUpListPresenterProvider, mAdapterProvider);
  }
}
