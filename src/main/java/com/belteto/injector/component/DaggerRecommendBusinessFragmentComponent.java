package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.RecommendBusinessFragmentModule;
import com.belteto.injector.module.RecommendBusinessFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.RecommendBusinessPresenter;
import com.belteto.mvp.presenter.RecommendBusinessPresenter_Factory;
import com.belteto.ui.fragment.RecommendBusinessFragment;
import com.belteto.ui.fragment.RecommendBusinessFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Injects a RecommendBusinessFragment with its presenter. Builder gathers a
 * RecommendBusinessFragmentModule and an APPComponent, and build() refuses to proceed unless both
 * are set. initialize assigns providers in dependency order: a RemoteAPI provider that delegates
 * to the APPComponent, a cached fragment provider from the module, a presenter factory fed by
 * both, then a members injector fed by the presenter factory. inject only forwards to that
 * injector.
 */
public final class DaggerRecommendBusinessFragmentComponent
    implements RecommendBusinessFragmentComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  /**
   * Typed as RecommendBusinessFragment; the presenter factory takes it together with the
   * RemoteAPI.
   */
  private Provider<RecommendBusinessFragment> provideMainActivityProvider;
  private Provider<RecommendBusinessPresenter> recommendBusinessPresenterProvider;
  private MembersInjector<RecommendBusinessFragment> recommendBusinessFragmentMembersInjector;

  private DaggerRecommendBusinessFragmentComponent(Builder builder) {
    // Active only with assertions on; build has already ensured the builder is complete.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures the builder's APPComponent when initialize runs and calls getRemoteAPI on every
    // get; a null result throws NullPointerException.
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

    // ScopedProvider returns the module's first fragment value on every later get for this
    // component.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            RecommendBusinessFragmentModule_ProvideMainActivityFactory.create(
                builder.recommendBusinessFragmentModule));

    // Captures the two provider fields above, so it must stay after them; it adds no caching of
    // its own.
    this.recommendBusinessPresenterProvider =
        RecommendBusinessPresenter_Factory.create(
            MembersInjectors.<RecommendBusinessPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Final step, since the injector needs the presenter provider to exist.
    this.recommendBusinessFragmentMembersInjector =
        RecommendBusinessFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            recommendBusinessPresenterProvider);
  }

  /**
   * The presenter the fragment receives comes from the uncached factory, while the fragment
   * reference inside it comes from the cached provider.
   */
  @Override
  public void inject(RecommendBusinessFragment _mRecommendBusinessFragment) {
    recommendBusinessFragmentMembersInjector.injectMembers(_mRecommendBusinessFragment);
  }

  public static final class Builder {
    private RecommendBusinessFragmentModule recommendBusinessFragmentModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Checks the module before the APPComponent and throws IllegalStateException for the first one
     * missing.
     */
    public RecommendBusinessFragmentComponent build() {
      if (recommendBusinessFragmentModule == null) {
        throw new IllegalStateException("recommendBusinessFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerRecommendBusinessFragmentComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; a later call replaces the stored
     * module.
     */
    public Builder recommendBusinessFragmentModule(
        RecommendBusinessFragmentModule recommendBusinessFragmentModule) {
      if (recommendBusinessFragmentModule == null) {
        throw new NullPointerException("recommendBusinessFragmentModule");
      }
      this.recommendBusinessFragmentModule = recommendBusinessFragmentModule;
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
