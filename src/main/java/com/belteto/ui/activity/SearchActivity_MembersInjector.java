/*
 * Dagger members injector for SearchActivity: injectMembers runs the BaseActivity injector, then
 * sets searchPresenter and searchAdapter from their own providers, in that order. The static
 * create method builds it from the supertype injector and the two providers, and the constructor
 * asserts that each one is non-null.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.SearchPresenter;
import com.belteto.ui.adapters.SearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SearchPresenter> searchPresenterProvider;
  private final Provider<SearchAdapter> searchAdapterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> searchPresenterProvider,
      Provider<SearchAdapter> searchAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
    assert searchAdapterProvider != null;
    this.searchAdapterProvider = searchAdapterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target throws a NullPointerException with a clear message before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so BaseActivity's fields exist before the search fields
    // are set.
    supertypeInjector.injectMembers(instance);
    instance.searchPresenter = searchPresenterProvider.get();
    // The adapter comes from its own provider, independent of the presenter, and each
    // injectMembers call fetches both again.
    instance.searchAdapter = searchAdapterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> searchPresenterProvider,
      Provider<SearchAdapter> searchAdapterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, searchPresenterProvider, searchAdapterProvider);
  }
}
