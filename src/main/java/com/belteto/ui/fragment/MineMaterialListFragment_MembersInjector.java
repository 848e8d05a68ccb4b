/*
 * Dagger members injector that fills the two @Inject fields of MineMaterialListFragment. It first
 * runs the BaseFragment injector, then takes one value from each provider for the adapter and the
 * presenter. create is the static factory for obtaining an instance.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.MineMaterialListPresenter;
import com.belteto.ui.adapters.MineMaterialListViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMaterialListFragment_MembersInjector
    implements MembersInjector<MineMaterialListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MineMaterialListViewAdapter> mAdapterProvider;
  private final Provider<MineMaterialListPresenter> mineMaterialListPresenterProvider;

  public MineMaterialListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineMaterialListViewAdapter> mAdapterProvider,
      Provider<MineMaterialListPresenter> mineMaterialListPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider shows
    // up only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mineMaterialListPresenterProvider != null;
    this.mineMaterialListPresenterProvider = mineMaterialListPresenterProvider;
  }

  @Override
  public void injectMembers(MineMaterialListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the BaseFragment members are already set when the
    // adapter and presenter are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mAdapter = mAdapterProvider.get();
    instance.mineMaterialListPresenter = mineMaterialListPresenterProvider.get();
  }

  public static MembersInjector<MineMaterialListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineMaterialListViewAdapter> mAdapterProvider,
      Provider<MineMaterialListPresenter> mineMaterialListPresenterProvider) {
    return new MineMaterialListFragment_MembersInjector(
        supertypeInjector, mAdapterProvider, mineMaterialListPresenterProvider);
  }
}
