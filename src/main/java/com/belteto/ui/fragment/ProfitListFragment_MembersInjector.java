/*
 * Fills the injected fields of a ProfitListFragment from two providers, after the BaseFragment
 * injector has filled the inherited fields. The constructor and create take the same three
 * collaborators. Their null checks are assertions, so they only run when Java assertions are
 * enabled. Each injectMembers call asks both providers again, so whether fragments share a
 * presenter or adapter depends on how those providers are scoped.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.ProfitListPresenter;
import com.belteto.ui.adapters.ProfitListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitListFragment_MembersInjector implements MembersInjector<ProfitListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ProfitListPresenter> profitListPresenterProvider;
  private final Provider<ProfitListAdapter> profitListAdapterProvider;

  public ProfitListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProfitListPresenter> profitListPresenterProvider,
      Provider<ProfitListAdapter> profitListAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert profitListPresenterProvider != null;
    this.profitListPresenterProvider = profitListPresenterProvider;
    assert profitListAdapterProvider != null;
    this.profitListAdapterProvider = profitListAdapterProvider;
  }

  @Override
  public void injectMembers(ProfitListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, before the presenter and adapter are assigned.
    supertypeInjector.injectMembers(instance);
    instance.profitListPresenter = profitListPresenterProvider.get();
    instance.profitListAdapter = profitListAdapterProvider.get();
  }

  public static MembersInjector<ProfitListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProfitListPresenter> profitListPresenterProvider,
      Provider<ProfitListAdapter> profitListAdapterProvider) {
    return new ProfitListFragment_MembersInjector(
        supertypeInjector, profitListPresenterProvider, profitListAdapterProvider);
  }
}
