/*
 * Builds the injection graph for MineMaterialListFragment from a MineMaterialListFragmentModule
 * and an APPComponent. build() checks that both are set. initialize() chains providers so the
 * adapter gets a Context, and the presenter gets the RemoteAPI plus the fragment. inject() then
 * fills a fragment from those providers. Context and fragment are wrapped in ScopedProvider, so
 * each component keeps the first value it obtains.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MineMaterialListFragmentModule;
import com.belteto.injector.module.MineMaterialListFragmentModule_GetContextFactory;
import com.belteto.injector.module.MineMaterialListFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MineMaterialListPresenter;
import com.belteto.mvp.presenter.MineMaterialListPresenter_Factory;
import com.belteto.ui.adapters.MineMaterialListViewAdapter;
import com.belteto.ui.adapters.MineMaterialListViewAdapter_Factory;
import com.belteto.ui.fragment.MineMaterialListFragment;
import com.belteto.ui.fragment.MineMaterialListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMineMaterialListFragmentComponent implements MineMaterialListFragmentComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<Context> getContextProvider;

  private Provider<MineMaterialListFragment> provideMainActivityProvider;

  private MembersInjector<MineMaterialListFragment> mineMaterialListFragmentMembersInjector;

  private Provider<MineMaterialListPresenter> mineMaterialListPresenterProvider;

  private Provider<MineMaterialListViewAdapter> mineMaterialListViewAdapterProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected missing inputs; the assert
   * checks only when assertions are enabled.
   */
  private DaggerMineMaterialListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() keeps the provider references it is given at call time, so every provider is
   * assigned before the line that passes it on. Swapping lines would hand a dependent a null
   * provider.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        ScopedProvider.create(
            MineMaterialListFragmentModule_GetContextFactory.create(
                builder.mineMaterialListFragmentModule));

    this.mineMaterialListViewAdapterProvider =
        MineMaterialListViewAdapter_Factory.create(
            MembersInjectors.<MineMaterialListViewAdapter>noOp(), getContextProvider);

    // Asks the APPComponent on every get(), with no caching, and turns a null return into a
    // NullPointerException at injection time.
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

    this.provideMainActivityProvider =
        ScopedProvider.create(
            MineMaterialListFragmentModule_ProvideMainActivityFactory.create(
                builder.mineMaterialListFragmentModule));

    this.mineMaterialListPresenterProvider =
        MineMaterialListPresenter_Factory.create(
            MembersInjectors.<MineMaterialListPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // noOp() injects nothing for supertypes; only the adapter and presenter providers feed the
    // fragment.
    this.mineMaterialListFragmentMembersInjector =
        MineMaterialListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            mineMaterialListViewAdapterProvider,
            mineMaterialListPresenterProvider);
  }

  /**
   * Repeated calls reuse the cached Context and fragment but call get() again on the presenter and
   * adapter providers.
   */
  @Override
  public void inject(MineMaterialListFragment mineMaterialListFragment) {
    mineMaterialListFragmentMembersInjector.injectMembers(mineMaterialListFragment);
  }

  public static final class Builder {
    private MineMaterialListFragmentModule mineMaterialListFragmentModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input is missing. Each call returns a separate
     * component with its own ScopedProvider caches.
     */
    public MineMaterialListFragmentComponent build() {
      if (mineMaterialListFragmentModule == null) {
        throw new IllegalStateException("mineMaterialListFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMineMaterialListFragmentComponent(this);
    }

    /**
     * Rejects null at once; a second call replaces the earlier module.
     */
    public Builder mineMaterialListFragmentModule(
        MineMaterialListFragmentModule mineMaterialListFragmentModule) {
      if (mineMaterialListFragmentModule == null) {
        throw new NullPointerException("mineMaterialListFragmentModule");
      }
      this.mineMaterialListFragmentModule = mineMaterialListFragmentModule;
      return this;
    }

    /**
     * Same null rule; the stored instance is captured by the RemoteAPI factory during
     * initialize().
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
