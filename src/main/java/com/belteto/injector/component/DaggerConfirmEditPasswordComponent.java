/*
 * Supplies a ConfirmEditPasswordActivity with its presenter. The Builder must receive both the
 * activity module and APPComponent before build() will succeed. Its private constructor then runs
 * initialize(), which sets four fields in dependency order. A RemoteAPI provider reads from
 * APPComponent per call, and the activity provider caches one instance through ScopedProvider. A
 * presenter factory draws on both, and the activity members injector that inject() uses holds that
 * factory.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.ConfirmEditPasswordActivityModule;
import com.belteto.injector.module.ConfirmEditPasswordActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.ConfirmEditPasswordPresenter;
import com.belteto.mvp.presenter.ConfirmEditPasswordPresenter_Factory;
import com.belteto.ui.activity.ConfirmEditPasswordActivity;
import com.belteto.ui.activity.ConfirmEditPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerConfirmEditPasswordComponent implements ConfirmEditPasswordComponent {

  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<ConfirmEditPasswordActivity> provideMainActivityProvider;
  private Provider<ConfirmEditPasswordPresenter> confirmEditPasswordPresenterProvider;
  private MembersInjector<ConfirmEditPasswordActivity> confirmEditPasswordActivityMembersInjector;

  private DaggerConfirmEditPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component; the ordering of the assignments below is required because later
   * factories take earlier providers as arguments.
   */
  private void initialize(final Builder builder) {

    // Not cached; each request goes through APPComponent, and a null result throws
    // NullPointerException with a fixed message.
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

    // After the first get(), ScopedProvider returns the stored activity, so all presenters from
    // this component share it.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            ConfirmEditPasswordActivityModule_ProvideMainActivityFactory.create(
                builder.confirmEditPasswordActivityModule));

    // Each get() constructs a new presenter; the noOp injector leaves it untouched after
    // construction.
    this.confirmEditPasswordPresenterProvider =
        ConfirmEditPasswordPresenter_Factory.create(
            MembersInjectors.<ConfirmEditPasswordPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.confirmEditPasswordActivityMembersInjector =
        ConfirmEditPasswordActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            confirmEditPasswordPresenterProvider);
  }

  @Override
  public void inject(ConfirmEditPasswordActivity confirmEditPasswordActivity) {
    confirmEditPasswordActivityMembersInjector.injectMembers(confirmEditPasswordActivity);
  }

  public static final class Builder {
    private ConfirmEditPasswordActivityModule confirmEditPasswordActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Verifies both inputs before creating the component, so a missing one fails here and not
     * later inside a provider.
     */
    public ConfirmEditPasswordComponent build() {
      if (confirmEditPasswordActivityModule == null) {
        throw new IllegalStateException("confirmEditPasswordActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerConfirmEditPasswordComponent(this);
    }

    public Builder confirmEditPasswordActivityModule(
        ConfirmEditPasswordActivityModule confirmEditPasswordActivityModule) {
      if (confirmEditPasswordActivityModule == null) {
        throw new NullPointerException("confirmEditPasswordActivityModule");
      }
      this.confirmEditPasswordActivityModule = confirmEditPasswordActivityModule;
      return this;
    }

    /**
     * Null is rejected immediately with NullPointerException; a second call overwrites the earlier
     * component.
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
