/*
 * Supplies a RechargeListFragment with a presenter and a list adapter. The Builder must be given a
 * RechargeListActivityModule and an APPComponent before build() creates the component. initialize
 * builds two chains from those inputs: the APPComponent's RemoteAPI and the module's cached
 * fragment feed the presenter factory, while the module's cached Context feeds the adapter
 * factory. The members injector takes both factories, and inject runs it on the target fragment.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.RechargeListActivityModule;
import com.belteto.injector.module.RechargeListActivityModule_GetCOntextFactory;
import com.belteto.injector.module.RechargeListActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.RechargeListPresenter;
import com.belteto.mvp.presenter.RechargeListPresenter_Factory;
import com.belteto.ui.adapters.RechargeListAdapter;
import com.belteto.ui.adapters.RechargeListAdapter_Factory;
import com.belteto.ui.fragment.RechargeListFragment;
import com.belteto.ui.fragment.RechargeListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRechargeListComponent implements RechargeListComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  /**
   * Holds a RechargeListFragment despite its name; this is the value the presenter factory
   * receives.
   */
  private Provider<RechargeListFragment> provideMainActivityProvider;
  private Provider<RechargeListPresenter> rechargeListPresenterProvider;
  private MembersInjector<RechargeListFragment> rechargeListFragmentMembersInjector;
  private Provider<Context> getCOntextProvider;
  private Provider<RechargeListAdapter> rechargeListAdapterProvider;

  private DaggerRechargeListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Looks up the RemoteAPI through the captured APPComponent on each get and throws on null, so
    // a missing API fails during injection rather than inside the presenter.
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

    // Caches the module's first fragment value; later gets return that same instance.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            RechargeListActivityModule_ProvideMainActivityFactory.create(
                builder.rechargeListActivityModule));

    // Needs getRemoteAPIProvider and provideMainActivityProvider already assigned, since it
    // captures their current values.
    this.rechargeListPresenterProvider =
        RechargeListPresenter_Factory.create(
            MembersInjectors.<RechargeListPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Also cached, so every adapter built by this component is handed the same Context from the
    // module.
    this.getCOntextProvider =
        ScopedProvider.create(
            RechargeListActivityModule_GetCOntextFactory.create(builder.rechargeListActivityModule));

    // Must follow getCOntextProvider, which it captures; the adapter itself is not cached here.
    this.rechargeListAdapterProvider =
        RechargeListAdapter_Factory.create(
            MembersInjectors.<RechargeListAdapter>noOp(), getCOntextProvider);

    // Assigned last because it takes both the presenter and the adapter providers; noOp skips any
    // supertype injection.
    this.rechargeListFragmentMembersInjector =
        RechargeListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            rechargeListPresenterProvider,
            rechargeListAdapterProvider);
  }

  @Override
  public void inject(RechargeListFragment _mRechargeListFragment) {
    rechargeListFragmentMembersInjector.injectMembers(_mRechargeListFragment);
  }

  public static final class Builder {
    private RechargeListActivityModule rechargeListActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when the module or the APPComponent was never set, naming
     * the module first if both are absent.
     */
    public RechargeListComponent build() {
      if (rechargeListActivityModule == null) {
        throw new IllegalStateException("rechargeListActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerRechargeListComponent(this);
    }

    /**
     * Throws NullPointerException for a null module immediately; a repeated call overwrites the
     * previous one.
     */
    public Builder rechargeListActivityModule(
        RechargeListActivityModule rechargeListActivityModule) {
      if (rechargeListActivityModule == null) {
        throw new NullPointerException("rechargeListActivityModule");
      }
      this.rechargeListActivityModule = rechargeListActivityModule;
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
