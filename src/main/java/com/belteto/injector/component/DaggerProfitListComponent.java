/*
 * Wires ProfitListFragment's dependencies with Dagger. One ProfitListActivityModule supplies both
 * the fragment and a Context, each through a cached provider, while an APPComponent supplies
 * RemoteAPI on each request. The fragment and RemoteAPI feed the ProfitListPresenter factory, and
 * the Context feeds the ProfitListAdapter factory. inject() runs a members injector that draws on
 * the presenter and adapter providers, which is why it is created last in initialize().
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.ProfitListActivityModule;
import com.belteto.injector.module.ProfitListActivityModule_GetCOntextFactory;
import com.belteto.injector.module.ProfitListActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.ProfitListPresenter;
import com.belteto.mvp.presenter.ProfitListPresenter_Factory;
import com.belteto.ui.adapters.ProfitListAdapter;
import com.belteto.ui.adapters.ProfitListAdapter_Factory;
import com.belteto.ui.fragment.ProfitListFragment;
import com.belteto.ui.fragment.ProfitListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProfitListComponent implements ProfitListComponent {
  private Provider<ProfitListFragment> provideMainActivityProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<ProfitListPresenter> profitListPresenterProvider;

  /**
   * Scoped, so the Context the module returns first is reused for every adapter built through this
   * component.
   */
  private Provider<Context> getCOntextProvider;

  private Provider<ProfitListAdapter> profitListAdapterProvider;

  private MembersInjector<ProfitListFragment> profitListFragmentMembersInjector;

  private DaggerProfitListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // No caching here; each get() asks the APPComponent again and throws if the result is null.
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
            ProfitListActivityModule_ProvideMainActivityFactory.create(
                builder.profitListActivityModule));

    // Must follow getRemoteAPIProvider and provideMainActivityProvider, because create receives
    // those fields' current values.
    this.profitListPresenterProvider =
        ProfitListPresenter_Factory.create(
            MembersInjectors.<ProfitListPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Uses the same module instance as provideMainActivityProvider. ScopedProvider ensures the
    // module's Context method runs at most once.
    this.getCOntextProvider =
        ScopedProvider.create(
            ProfitListActivityModule_GetCOntextFactory.create(builder.profitListActivityModule));

    // Reads getCOntextProvider, so it has to be assigned after that field. Without a
    // ScopedProvider, this component adds no caching for the adapter.
    this.profitListAdapterProvider =
        ProfitListAdapter_Factory.create(
            MembersInjectors.<ProfitListAdapter>noOp(), getCOntextProvider);

    // Needs both the presenter and the adapter providers, so it comes last; noOp() skips supertype
    // member injection.
    this.profitListFragmentMembersInjector =
        ProfitListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            profitListPresenterProvider,
            profitListAdapterProvider);
  }

  @Override
  public void inject(ProfitListFragment _mProfitListFragment) {
    profitListFragmentMembersInjector.injectMembers(_mProfitListFragment);
  }

  public static final class Builder {
    private ProfitListActivityModule profitListActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException unless both setters were called with non-null values.
     */
    public ProfitListComponent build() {
      if (profitListActivityModule == null) {
        throw new IllegalStateException("profitListActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerProfitListComponent(this);
    }

    public Builder profitListActivityModule(ProfitListActivityModule profitListActivityModule) {
      if (profitListActivityModule == null) {
        throw new NullPointerException("profitListActivityModule");
      }
      this.profitListActivityModule = profitListActivityModule;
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
