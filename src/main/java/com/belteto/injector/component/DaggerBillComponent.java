/*
 * Wires BillComponent for BillActivity. A builder takes a BillActivityModule and a parent
 * APPComponent and checks both in build(). initialize then creates, in dependency order, a
 * RemoteAPI provider that reads the parent, a scoped BillActivity provider from the module, a
 * BillPresenter factory fed by both, and a members injector that uses that factory when inject
 * runs.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BillActivityModule;
import com.belteto.injector.module.BillActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.BillPresenter;
import com.belteto.mvp.presenter.BillPresenter_Factory;
import com.belteto.ui.activity.BillActivity;
import com.belteto.ui.activity.BillActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBillComponent implements BillComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  /**
   * Scoped, so the module produces the activity once per component and each later get() returns
   * that instance.
   */
  private Provider<BillActivity> provideMainActivityProvider;
  private Provider<BillPresenter> billPresenterProvider;
  private MembersInjector<BillActivity> billActivityMembersInjector;

  private DaggerBillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before billPresenterProvider, because the presenter factory receives this field's
    // current value.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // The parent is captured from the builder when the component is built.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // A null result from the parent surfaces here as NullPointerException with a fixed
            // message.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            BillActivityModule_ProvideMainActivityFactory.create(builder.billActivityModule));

    // This provider is not wrapped in ScopedProvider, unlike the activity provider.
    this.billPresenterProvider =
        BillPresenter_Factory.create(
            MembersInjectors.<BillPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.billActivityMembersInjector =
        BillActivity_MembersInjector.create(
            MembersInjectors.noOp(), billPresenterProvider);
  }

  @Override
  public void inject(BillActivity billActivity) {
    // The injector pulls a presenter from billPresenterProvider for the given activity.
    billActivityMembersInjector.injectMembers(billActivity);
  }

  public static final class Builder {
    private BillActivityModule billActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public BillComponent build() {
      // Checks run in order, module first, so a component is never constructed with either value
      // null.
      if (billActivityModule == null) {
        throw new IllegalStateException("billActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBillComponent(this);
    }

    public Builder billActivityModule(BillActivityModule billActivityModule) {
      // Rejects null immediately. The last non-null module passed before build() is the one used.
      if (billActivityModule == null) {
        throw new NullPointerException("billActivityModule");
      }
      this.billActivityModule = billActivityModule;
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
