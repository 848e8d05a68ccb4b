/*
 * Fills GoodsInfoFragment's two @Inject fields from providers, after running BaseFragment's
 * injector on the same instance. The three dependencies arrive through the constructor or the
 * static create factory, and are kept for every later injectMembers call.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.GoodsInfoPresenter;
import com.belteto.ui.adapters.ItemRecommendAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsInfoFragment_MembersInjector
    implements MembersInjector<GoodsInfoFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GoodsInfoPresenter> goodsInfoPresenterProvider;
  private final Provider<ItemRecommendAdapter> itemRecommendAdapterProvider;

  public GoodsInfoFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GoodsInfoPresenter> goodsInfoPresenterProvider,
      Provider<ItemRecommendAdapter> itemRecommendAdapterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert goodsInfoPresenterProvider != null;
    this.goodsInfoPresenterProvider = goodsInfoPresenterProvider;
    assert itemRecommendAdapterProvider != null;
    this.itemRecommendAdapterProvider = itemRecommendAdapterProvider;
  }

  @Override
  public void injectMembers(GoodsInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so BaseFragment's fields are set before this
    // fragment's own.
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers again; whether the same object comes back depends on how they
    // are bound.
    instance.goodsInfoPresenter = goodsInfoPresenterProvider.get();
    instance.itemRecommendAdapter = itemRecommendAdapterProvider.get();
  }

  public static MembersInjector<GoodsInfoFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GoodsInfoPresenter> goodsInfoPresenterProvider,
      Provider<ItemRecommendAdapter> itemRecommendAdapterProvider) {
    return new GoodsInfoFragment_MembersInjector(
        supertypeInjector, goodsInfoPresenterProvider, itemRecommendAdapterProvider);
  }
}
