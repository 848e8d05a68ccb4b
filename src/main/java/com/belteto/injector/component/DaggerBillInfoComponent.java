/*
 * Provides the dependency graph for BillInfoActivity. The builder must hold a
 * BillInfoActivityModule and a parent APPComponent before build() creates the component. In
 * initialize, a RemoteAPI provider that delegates to the parent and a scoped activity provider
 * built from the module feed the BillInfoPresenter factory. A members injector built on that
 * factory serves inject(BillInfoActivity).
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BillInfoActivityModule;
import com.belteto.injector.module.BillInfoActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.BillInfoPresenter;
import com.belteto.mvp.presenter.BillInfoPresenter_Factory;
import com.belteto.ui.activity.BillInfoActivity;
import com.belteto.ui.activity.BillInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBillInfoComponent implements BillInfoComponent {
  /**
   * Fetches RemoteAPI from the parent component on every get(), with no caching at this level.
   */
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<BillInfoActivity> provideMainActivityProvider;
  private Provider<BillInfoPresenter> billInfoPresenterProvider;
  private MembersInjector<BillInfoActivity> billInfoActivityMembersInjector;

  private DaggerBillInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps must stay in this order, because each factory call captures the provider fields
   * already assigned above it.
   */
  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // The null check makes a missing RemoteAPI fail at the first lookup, with a fixed
            // message.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Wrapping the module factory in ScopedProvider means the presenter factory receives the same
    // activity on every get().
    this.provideMainActivityProvider =
        ScopedProvider.create(
            BillInfoActivityModule_ProvideMainActivityFactory.create(
                builder.billInfoActivityModule));

    this.billInfoPresenterProvider =
        BillInfoPresenter_Factory.create(
            MembersInjectors.<BillInfoPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.billInfoActivityMembersInjector =
        BillInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), billInfoPresenterProvider);
  }

  @Override
  public void inject(BillInfoActivity billInfoActivity) {
    // Hands the activity to the injector, which supplies a presenter from
    // billInfoPresenterProvider.
    billInfoActivityMembersInjector.injectMembers(billInfoActivity);
  }

  public static final class Builder {
    private BillInfoActivityModule billInfoActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public BillInfoComponent build() {
      // Missing values fail with IllegalStateException. The module is reported first when both are
      // absent.
      if (billInfoActivityModule == null) {
        throw new IllegalStateException("billInfoActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBillInfoComponent(this);
    }

    public Builder billInfoActivityModule(BillInfoActivityModule billInfoActivityModule) {
      // Null is refused at once. Repeated calls keep only the latest module.
      if (billInfoActivityModule == null) {
        throw new NullPointerException("billInfoActivityModule");
      }
      this.billInfoActivityModule = billInfoActivityModule;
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
