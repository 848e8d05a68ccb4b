/*
 * Dagger members injector for SearchBusinessFragment. injectMembers rejects a null instance, runs
 * BaseFragment's injector first, then assigns refreshAdapter and searchBusinessPresenter from
 * their providers in that order. create builds the injector from the three collaborators, and the
 * constructor asserts that none is null when assertions are enabled.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.SearchBusinessPresenter;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBusinessFragment_MembersInjector
    implements MembersInjector<SearchBusinessFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * Gives the adapter that initViews attaches to the RecyclerView.
   */
  private final Provider<DiscoveryViewItemAdapter> refreshAdapterProvider;
  /**
   * Gives the presenter that initViews calls for the business list.
   */
  private final Provider<SearchBusinessPresenter> searchBusinessPresenterProvider;

  public SearchBusinessFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DiscoveryViewItemAdapter> refreshAdapterProvider,
      Provider<SearchBusinessPresenter> searchBusinessPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert refreshAdapterProvider != null;
    this.refreshAdapterProvider = refreshAdapterProvider;
    assert searchBusinessPresenterProvider != null;
    this.searchBusinessPresenterProvider = searchBusinessPresenterProvider;
  }

  @Override
  public void injectMembers(SearchBusinessFragment instance) {
    // Fails fast instead of letting the field writes below throw on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.refreshAdapter = refreshAdapterProvider.get();
    instance.searchBusinessPresenter = searchBusinessPresenterProvider.get();
  }

  public static MembersInjector<SearchBusinessFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DiscoveryViewItemAdapter> refreshAdapterProvider,
      Provider<SearchBusinessPresenter> searchBusinessPresenterProvider) {
    return new SearchBusinessFragment_MembersInjector(
        supertypeInjector, refreshAdapterProvider, searchBusinessPresenterProvider);
  }
}
