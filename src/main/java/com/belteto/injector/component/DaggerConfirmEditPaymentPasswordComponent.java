/*
 * Supplies a ConfirmEditPaymentPasswordActivity with its presenter. Callers obtain a Builder from
 * builder() and set the activity module and APPComponent. build() throws IllegalStateException for
 * whichever is missing, checking the module first. initialize() then wires a RemoteAPI provider
 * that asks APPComponent each time, a ScopedProvider holding one activity, and a presenter factory
 * depending on both. inject() passes the activity to a members injector that draws a presenter
 * from that factory.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.ConfirmEditPaymentPasswordActivityModule;
import com.belteto.injector.module.ConfirmEditPaymentPasswordActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.ConfirmEditPaymentPasswordPresenter;
import com.belteto.mvp.presenter.ConfirmEditPaymentPasswordPresenter_Factory;
import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity;
import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerConfirmEditPaymentPasswordComponent
    implements ConfirmEditPaymentPasswordComponent {

  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<ConfirmEditPaymentPasswordActivity> provideMainActivityProvider;
  private Provider<ConfirmEditPaymentPasswordPresenter> confirmEditPaymentPasswordPresenterProvider;
  private MembersInjector<ConfirmEditPaymentPasswordActivity>
      confirmEditPaymentPasswordActivityMembersInjector;

  private DaggerConfirmEditPaymentPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field depends only on fields assigned before it, and the factories keep the provider
   * references they are handed. Assigning out of order would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    // Delegates every get() to APPComponent; the null check stops a null API from reaching any
    // presenter.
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

    // The module factory is called at most once through ScopedProvider, and its result is reused
    // on every later get().
    this.provideMainActivityProvider =
        ScopedProvider.create(
            ConfirmEditPaymentPasswordActivityModule_ProvideMainActivityFactory.create(
                builder.confirmEditPaymentPasswordActivityModule));

    // A new presenter for every get(), built from the RemoteAPI and activity providers above.
    this.confirmEditPaymentPasswordPresenterProvider =
        ConfirmEditPaymentPasswordPresenter_Factory.create(
            MembersInjectors.<ConfirmEditPaymentPasswordPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.confirmEditPaymentPasswordActivityMembersInjector =
        ConfirmEditPaymentPasswordActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            confirmEditPaymentPasswordPresenterProvider);
  }

  @Override
  public void inject(ConfirmEditPaymentPasswordActivity confirmEditPaymentPasswordActivity) {
    confirmEditPaymentPasswordActivityMembersInjector.injectMembers(
        confirmEditPaymentPasswordActivity);
  }

  public static final class Builder {
    private ConfirmEditPaymentPasswordActivityModule confirmEditPaymentPasswordActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Both checks precede construction, so initialize() can read the Builder's fields without null
     * guards.
     */
    public ConfirmEditPaymentPasswordComponent build() {
      if (confirmEditPaymentPasswordActivityModule == null) {
        throw new IllegalStateException("confirmEditPaymentPasswordActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerConfirmEditPaymentPasswordComponent(this);
    }

    /**
     * Fails fast with NullPointerException on null and returns the Builder for chaining; calling
     * it again replaces the stored module.
     */
    public Builder confirmEditPaymentPasswordActivityModule(
        ConfirmEditPaymentPasswordActivityModule confirmEditPaymentPasswordActivityModule) {
      if (confirmEditPaymentPasswordActivityModule == null) {
        throw new NullPointerException("confirmEditPaymentPasswordActivityModule");
      }
      this.confirmEditPaymentPasswordActivityModule = confirmEditPaymentPasswordActivityModule;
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
