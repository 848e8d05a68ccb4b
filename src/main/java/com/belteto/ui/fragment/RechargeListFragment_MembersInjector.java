package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.RechargeListPresenter;
import com.belteto.ui.adapters.RechargeListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It fills BaseFragment's fields first, then the presenter and adapter.
 */
public final class RechargeListFragment_MembersInjector
    implements MembersInjector<RechargeListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RechargeListPresenter> rechargeListPresenterProvider;
  private final Provider<RechargeListAdapter> rechargeListAdapterProvider;

  public RechargeListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RechargeListPresenter> rechargeListPresenterProvider,
      Provider<RechargeListAdapter> rechargeListAdapterProvider) {
    // These asserts take effect only with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rechargeListPresenterProvider != null;
    this.rechargeListPresenterProvider = rechargeListPresenterProvider;
    assert rechargeListAdapterProvider != null;
    this.rechargeListAdapterProvider = rechargeListAdapterProvider;
  }

  @Override
  public void injectMembers(RechargeListFragment instance) {
    // A null instance fails here, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.rechargeListPresenter = rechargeListPresenterProvider.get();
    instance.rechargeListAdapter = rechargeListAdapterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<RechargeListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RechargeListPresenter> rechargeListPresenterProvider,
      Provider<RechargeListAdapter> rechargeListAdapterProvider) {
    return new RechargeListFragment_MembersInjector(
        supertypeInjector, rechargeListPresenterProvider, rechargeListAdapterProvider);
  }
}
