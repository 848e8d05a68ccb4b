/*
 * Fills the injectable fields of GoodsActivity. It holds an injector for BaseActivity plus
 * providers for GoodsPresenter and ItemRecommendAdapter. injectMembers throws NullPointerException
 * for a null instance, then runs the BaseActivity injection, then sets goodsPresenter and
 * itemRecommendAdapter from their providers in that order. create builds an instance from the same
 * three arguments.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.GoodsPresenter;
import com.belteto.ui.adapters.ItemRecommendAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsActivity_MembersInjector implements MembersInjector<GoodsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GoodsPresenter> goodsPresenterProvider;
  private final Provider<ItemRecommendAdapter> itemRecommendAdapterProvider;

  public GoodsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GoodsPresenter> goodsPresenterProvider,
      Provider<ItemRecommendAdapter> itemRecommendAdapterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise null arguments
    // are stored unchecked and fail later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert goodsPresenterProvider != null;
    this.goodsPresenterProvider = goodsPresenterProvider;
    assert itemRecommendAdapterProvider != null;
    this.itemRecommendAdapterProvider = itemRecommendAdapterProvider;
  }

  @Override
  public void injectMembers(GoodsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are injected before the subclass fields, so both are set by the time
    // this method returns.
    supertypeInjector.injectMembers(instance);
    instance.goodsPresenter = goodsPresenterProvider.get();
    // One get() per injection, so each injected activity asks the provider for its own adapter
    // reference.
    instance.itemRecommendAdapter = itemRecommendAdapterProvider.get();
  }

  public static MembersInjector<GoodsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GoodsPresenter> goodsPresenterProvider,
      Provider<ItemRecommendAdapter> itemRecommendAdapterProvider) {
    return new GoodsActivity_MembersInjector(
        supertypeInjector, goodsPresenterProvider, itemRecommendAdapterProvider);
  }
}
