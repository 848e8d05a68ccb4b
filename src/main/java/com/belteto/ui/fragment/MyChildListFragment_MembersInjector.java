/*
 * Fills the injected fields of a MyChildListFragment through Dagger's MembersInjector contract.
 * BaseFragment's members are injected first through the supertype injector. Then the presenter and
 * the adapter are taken from their providers and assigned to the fragment. create is a static
 * factory that only calls the constructor.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.MyChildPresenter;
import com.belteto.ui.adapters.MyChildAdapterViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChildListFragment_MembersInjector implements MembersInjector<MyChildListFragment>{
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyChildPresenter> myChildPresenterProvider;
  private final Provider<MyChildAdapterViewAdapter> mAdapterProvider;

  public MyChildListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyChildPresenter> myChildPresenterProvider,
      Provider<MyChildAdapterViewAdapter> mAdapterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myChildPresenterProvider != null;
    this.myChildPresenterProvider = myChildPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(MyChildListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseFragment's members are ready before this class's fields are
    // set.
    supertypeInjector.injectMembers(instance);
    // The fields are written directly, so the fragment must keep them non-private.
    instance.myChildPresenter = myChildPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<MyChildListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyChildPresenter> myChildPresenterProvider,
      Provider<MyChildAdapterViewAdapter> mAdapterProvider) {  return new MyChildListFragment_MembersInjector(supertypeInjector, myChildPresenterProvider, mAdapterProvider);
  }
}
