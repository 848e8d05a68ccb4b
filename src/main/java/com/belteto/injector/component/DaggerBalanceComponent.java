/*
 * Assembles the balance screen's dependencies behind BalanceComponent. The builder requires a
 * BalanceActivityModule and a parent APPComponent. initialize links the providers: a RemoteAPI
 * lookup on the parent and a cached BalanceActivity from the module are both passed to the
 * BalancePresenter factory. That factory backs the members injector used by
 * inject(BalanceActivity).
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BalanceActivityModule;
import com.belteto.injector.module.BalanceActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.BalancePresenter;
import com.belteto.mvp.presenter.BalancePresenter_Factory;
import com.belteto.ui.activity.BalanceActivity;
import com.belteto.ui.activity.BalanceActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBalanceComponent implements BalanceComponent {
  /**
   * Asks the parent component on every get() and keeps no copy.
   */
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<BalanceActivity> provideMainActivityProvider;
  private Provider<BalancePresenter> balancePresenterProvider;
  private MembersInjector<BalanceActivity> balanceActivityMembersInjector;

  private DaggerBalanceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The providers are created in dependency order, because later factories receive the earlier
    // provider fields by reference.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Throws NullPointerException if the parent returns null, so the presenter never gets
            // a null RemoteAPI.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The module factory's BalanceActivity is stored on the first get() and reused afterwards.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            BalanceActivityModule_ProvideMainActivityFactory.create(builder.balanceActivityModule));

    this.balancePresenterProvider =
        BalancePresenter_Factory.create(
            MembersInjectors.<BalancePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.balanceActivityMembersInjector =
        BalanceActivity_MembersInjector.create(
            MembersInjectors.noOp(), balancePresenterProvider);
  }

  @Override
  public void inject(BalanceActivity balanceActivity) {
    // Fills the activity's injected members with a presenter from balancePresenterProvider.
    balanceActivityMembersInjector.injectMembers(balanceActivity);
  }

  public static final class Builder {
    private BalanceActivityModule balanceActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public BalanceComponent build() {
      // build() fails with IllegalStateException unless both setters have run. The module is
      // checked before the parent.
      if (balanceActivityModule == null) {
        throw new IllegalStateException("balanceActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBalanceComponent(this);
    }

    public Builder balanceActivityModule(BalanceActivityModule balanceActivityModule) {
      // Null fails here with the argument's name. A second call overwrites the first module.
      if (balanceActivityModule == null) {
        throw new NullPointerException("balanceActivityModule");
      }
      this.balanceActivityModule = balanceActivityModule;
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
