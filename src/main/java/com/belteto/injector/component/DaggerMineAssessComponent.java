/*
 * Injects a MineAssessActivity with a MineAssessPresenter and a MineAssessAdapter, built from a
 * MineAssessModule and an APPComponent that the nested Builder requires. initialize builds two
 * chains. The RemoteAPI provider and the scoped activity provider feed
 * MineAssessPresenter_Factory, and a scoped Context from the module feeds
 * MineAssessAdapter_Factory. Both factories then go to the members injector that inject uses.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MineAssessModule;
import com.belteto.injector.module.MineAssessModule_GetContextFactory;
import com.belteto.injector.module.MineAssessModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MineAssessPresenter;
import com.belteto.mvp.presenter.MineAssessPresenter_Factory;
import com.belteto.ui.activity.MineAssessActivity;
import com.belteto.ui.activity.MineAssessActivity_MembersInjector;
import com.belteto.ui.adapters.MineAssessAdapter;
import com.belteto.ui.adapters.MineAssessAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMineAssessComponent implements MineAssessComponent {
  private Provider<MineAssessPresenter> mineAssessPresenterProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<Context> getContextProvider;

  private MembersInjector<MineAssessActivity> mineAssessActivityMembersInjector;

  private Provider<MineAssessActivity> provideMainActivityProvider;

  private Provider<MineAssessAdapter> mineAssessAdapterProvider;

  private DaggerMineAssessComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // This is fixed to the builder's APPComponent when initialize runs.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Asks the APPComponent on every call and turns a null RemoteAPI into a
            // NullPointerException.
            RemoteAPI returnValue = aPPComponent.getRemoteAPI();
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            MineAssessModule_ProvideMainActivityFactory.create(builder.mineAssessModule));

    // This is created after the RemoteAPI and activity providers because it takes their current
    // field values. The presenter itself is not scoped.
    this.mineAssessPresenterProvider =
        MineAssessPresenter_Factory.create(
            MembersInjectors.<MineAssessPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // The module supplies the Context, and ScopedProvider reuses the first one on every later
    // get().
    this.getContextProvider =
        ScopedProvider.create(MineAssessModule_GetContextFactory.create(builder.mineAssessModule));

    // This unscoped adapter factory depends only on the Context provider, so it must come after
    // that assignment.
    this.mineAssessAdapterProvider =
        MineAssessAdapter_Factory.create(
            MembersInjectors.<MineAssessAdapter>noOp(), getContextProvider);

    // The injector receives the presenter provider and then the adapter provider, which is why
    // both must already be assigned.
    this.mineAssessActivityMembersInjector =
        MineAssessActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            mineAssessPresenterProvider,
            mineAssessAdapterProvider);
  }

  @Override
  public void inject(MineAssessActivity _mMineAssessActivity) {
    mineAssessActivityMembersInjector.injectMembers(_mMineAssessActivity);
  }

  public static final class Builder {
    private MineAssessModule mineAssessModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input was never set, and it checks the module
     * first.
     */
    public MineAssessComponent build() {
      if (mineAssessModule == null) {
        throw new IllegalStateException("mineAssessModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMineAssessComponent(this);
    }

    public Builder mineAssessModule(MineAssessModule mineAssessModule) {
      if (mineAssessModule == null) {
        throw new NullPointerException("mineAssessModule");
      }
      this.mineAssessModule = mineAssessModule;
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
