/*
 * Dagger member injector for SearchProjectFragment. injectMembers first runs the BaseFragment
 * injector on the instance and then sets searchProjectPresenter from its provider. A null instance
 * is rejected with a NullPointerException. create() is a static factory around the constructor.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.SearchProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProjectFragment_MembersInjector implements MembersInjector<SearchProjectFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SearchProjectPresenter> searchProjectPresenterProvider;

  public SearchProjectFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SearchProjectPresenter> searchProjectPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert searchProjectPresenterProvider != null;
    this.searchProjectPresenterProvider = searchProjectPresenterProvider;
  }

  @Override
  public void injectMembers(SearchProjectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection order is superclass members first, then this class's own presenter field. Each
    // call takes a fresh get() from the provider.
    supertypeInjector.injectMembers(instance);
    instance.searchProjectPresenter = searchProjectPresenterProvider.get();
  }

  public static MembersInjector<SearchProjectFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SearchProjectPresenter> searchProjectPresenterProvider) {
    return new SearchProjectFragment_MembersInjector(supertypeInjector, searchProjectPresenterProvider);
  }
}
