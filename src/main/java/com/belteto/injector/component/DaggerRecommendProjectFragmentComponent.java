/*
 * Injects a RecommendProjectFragment with a RecommendProjectPresenter. The Builder needs both a
 * RecommendProjectFragmentModule and an APPComponent; setters reject null and build() rejects
 * anything left unset. initialize then wires a RemoteAPI provider over the APPComponent and a
 * cached fragment provider over the module into the presenter factory, and that factory into the
 * members injector. inject hands each target fragment to this injector.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.RecommendProjectFragmentModule;
import com.belteto.injector.module.RecommendProjectFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.RecommendProjectPresenter;
import com.belteto.mvp.presenter.RecommendProjectPresenter_Factory;
import com.belteto.ui.fragment.RecommendProjectFragment;
import com.belteto.ui.fragment.RecommendProjectFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRecommendProjectFragmentComponent
    implements RecommendProjectFragmentComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<RecommendProjectFragment> provideMainActivityProvider;
  private Provider<RecommendProjectPresenter> recommendProjectPresenterProvider;
  private MembersInjector<RecommendProjectFragment> recommendProjectFragmentMembersInjector;

  private DaggerRecommendProjectFragmentComponent(Builder builder) {
    // Checked only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The APPComponent is copied out of the builder here, so later builder changes do not affect
    // this provider; each get re-queries getRemoteAPI and throws on null.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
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

    // Holds on to the first fragment value the module returns, so every presenter built later uses
    // that same instance.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            RecommendProjectFragmentModule_ProvideMainActivityFactory.create(
                builder.recommendProjectFragmentModule));

    // Depends on both provider fields being set above; moving it earlier would capture nulls.
    this.recommendProjectPresenterProvider =
        RecommendProjectPresenter_Factory.create(
            MembersInjectors.<RecommendProjectPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Last in the chain because it wraps the presenter provider; noOp injects nothing for
    // supertypes.
    this.recommendProjectFragmentMembersInjector =
        RecommendProjectFragment_MembersInjector.create(
            MembersInjectors.noOp(), recommendProjectPresenterProvider);
  }

  @Override
  public void inject(RecommendProjectFragment _mRecommendProjectFragment) {
    recommendProjectFragmentMembersInjector.injectMembers(_mRecommendProjectFragment);
  }

  public static final class Builder {
    private RecommendProjectFragmentModule recommendProjectFragmentModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when an input is missing, module first, then APPComponent.
     */
    public RecommendProjectFragmentComponent build() {
      if (recommendProjectFragmentModule == null) {
        throw new IllegalStateException("recommendProjectFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerRecommendProjectFragmentComponent(this);
    }

    /**
     * Null throws NullPointerException right away; repeated calls keep only the last module.
     */
    public Builder recommendProjectFragmentModule(
        RecommendProjectFragmentModule recommendProjectFragmentModule) {
      if (recommendProjectFragmentModule == null) {
        throw new NullPointerException("recommendProjectFragmentModule");
      }
      this.recommendProjectFragmentModule = recommendProjectFragmentModule;
      return this;
    }

    /**
     * Returns the same builder so calls can be chained.
     */
    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }
}
