/*
 * Wires a GoodsActivity's presenter and adapter and hands them over through inject. The Builder
 * collects a GoodsActivityModule and an APPComponent. From these, initialize builds a RemoteAPI
 * provider backed by the APPComponent, a cached activity provider from the module, and a
 * GoodsPresenter factory fed by both. It then combines that factory with an ItemRecommendAdapter
 * factory in the activity's members injector.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.GoodsActivityModule;
import com.belteto.injector.module.GoodsActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.GoodsPresenter;
import com.belteto.mvp.presenter.GoodsPresenter_Factory;
import com.belteto.ui.activity.GoodsActivity;
import com.belteto.ui.activity.GoodsActivity_MembersInjector;
import com.belteto.ui.adapters.ItemRecommendAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGoodsComponent implements GoodsComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<GoodsActivity> provideMainActivityProvider;
  private Provider<GoodsPresenter> goodsPresenterProvider;
  private MembersInjector<GoodsActivity> goodsActivityMembersInjector;

  private DaggerGoodsComponent(Builder builder) {
    // Only evaluated when Java assertions are enabled; the constructor is reached only through
    // build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Captured once from the builder; get() then calls getRemoteAPI on it each time and
          // refuses a null result with NullPointerException.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Wrapped in ScopedProvider so repeated get() calls return the first activity the module gave
    // instead of asking the module again.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            GoodsActivityModule_ProvideMainActivityFactory.create(builder.goodsActivityModule));

    // Placed after the RemoteAPI and activity providers because create takes their values now;
    // reordering would pass null.
    this.goodsPresenterProvider =
        GoodsPresenter_Factory.create(
            MembersInjectors.<GoodsPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.goodsActivityMembersInjector =
        GoodsActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            goodsPresenterProvider,
            ItemRecommendAdapter_Factory.create());
  }

  @Override
  public void inject(GoodsActivity _mGoodsCommentActivity) {
    // Fills the activity's fields from the providers set up in initialize.
    goodsActivityMembersInjector.injectMembers(_mGoodsCommentActivity);
  }

  public static final class Builder {
    private GoodsActivityModule goodsActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public GoodsComponent build() {
      // Both parts are checked here, module first, so the message names the first part still
      // unset.
      if (goodsActivityModule == null) {
        throw new IllegalStateException("goodsActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerGoodsComponent(this);
    }

    public Builder goodsActivityModule(GoodsActivityModule goodsActivityModule) {
      if (goodsActivityModule == null) {
        throw new NullPointerException("goodsActivityModule");
      }
      this.goodsActivityModule = goodsActivityModule;
      return this;
    }

    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }
}
