/*
 * Supplies a GoodsInfoFragment with its GoodsInfoPresenter and an ItemRecommendAdapter. The
 * Builder must get both a GoodsInfoFragmentModule and an APPComponent before build(). initialize
 * then links a RemoteAPI provider that asks the APPComponent, a cached fragment provider from the
 * module, and the presenter factory that uses both. Last comes the fragment's members injector,
 * which inject calls.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.GoodsInfoFragmentModule;
import com.belteto.injector.module.GoodsInfoFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.GoodsInfoPresenter;
import com.belteto.mvp.presenter.GoodsInfoPresenter_Factory;
import com.belteto.ui.adapters.ItemRecommendAdapter_Factory;
import com.belteto.ui.fragment.GoodsInfoFragment;
import com.belteto.ui.fragment.GoodsInfoFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGoodsInfoComponent implements GoodsInfoComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<GoodsInfoFragment> provideMainActivityProvider;
  private Provider<GoodsInfoPresenter> goodsInfoPresenterProvider;
  private MembersInjector<GoodsInfoFragment> goodsInfoFragmentMembersInjector;

  private DaggerGoodsInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Bound at factory creation, so this provider keeps using the APPComponent the builder
          // held at build time.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Fetched anew on each get(); null is turned into NullPointerException instead of
            // being passed on.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Yields the GoodsInfoFragment from the module; ScopedProvider keeps the first one, so every
    // get() on this component returns that same fragment.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            GoodsInfoFragmentModule_ProvideMainActivityFactory.create(
                builder.goodsInfoFragmentModule));

    // Built after its two inputs since create takes their current values; noOp leaves the
    // presenter's inherited members alone.
    this.goodsInfoPresenterProvider =
        GoodsInfoPresenter_Factory.create(
            MembersInjectors.<GoodsInfoPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Presenter and adapter factories go in the parameter order of
    // GoodsInfoFragment_MembersInjector.create; the adapter factory takes nothing from this
    // component.
    this.goodsInfoFragmentMembersInjector =
        GoodsInfoFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            goodsInfoPresenterProvider,
            ItemRecommendAdapter_Factory.create());
  }

  @Override
  public void inject(GoodsInfoFragment _mGoodsInfoFragment) {
    goodsInfoFragmentMembersInjector.injectMembers(_mGoodsInfoFragment);
  }

  public static final class Builder {
    private GoodsInfoFragmentModule goodsInfoFragmentModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public GoodsInfoComponent build() {
      // A required part still missing at this point ends in IllegalStateException; a successful
      // call builds an independent component.
      if (goodsInfoFragmentModule == null) {
        throw new IllegalStateException("goodsInfoFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerGoodsInfoComponent(this);
    }

    public Builder goodsInfoFragmentModule(GoodsInfoFragmentModule goodsInfoFragmentModule) {
      if (goodsInfoFragmentModule == null) {
        throw new NullPointerException("goodsInfoFragmentModule");
      }
      this.goodsInfoFragmentModule = goodsInfoFragmentModule;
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
