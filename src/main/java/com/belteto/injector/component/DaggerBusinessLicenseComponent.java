/*
 * Wires BusinessLicenseComponent for BusinessLicenseActivity. A builder supplies a
 * BusinessLicenseActivityModule and a parent APPComponent, and build() rejects the build if either
 * is missing. initialize creates, in order, a RemoteAPI provider that delegates to the parent on
 * each call and a scoped activity provider over the module's factory. It then creates a
 * BusinessLicensePresenter factory fed by both, and a members injector that uses that factory when
 * inject(BusinessLicenseActivity) runs.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BusinessLicenseActivityModule;
import com.belteto.injector.module.BusinessLicenseActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.BusinessLicensePresenter;
import com.belteto.mvp.presenter.BusinessLicensePresenter_Factory;
import com.belteto.ui.activity.BusinessLicenseActivity;
import com.belteto.ui.activity.BusinessLicenseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBusinessLicenseComponent implements BusinessLicenseComponent {
  /**
   * Delegates to aPPComponent.getRemoteAPI() on each get() and stores nothing.
   */
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<BusinessLicenseActivity> provideMainActivityProvider;
  private Provider<BusinessLicensePresenter> businessLicensePresenterProvider;
  private MembersInjector<BusinessLicenseActivity> businessLicenseActivityMembersInjector;

  private DaggerBusinessLicenseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed on. The presenter factory needs both earlier
   * fields, and the injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Taken from the builder once, during construction.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // The parent's component method must not return null. A null result becomes a
            // NullPointerException at the first lookup.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider makes every get() after the first return the activity produced the first
    // time.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            BusinessLicenseActivityModule_ProvideMainActivityFactory.create(
                builder.businessLicenseActivityModule));

    this.businessLicensePresenterProvider =
        BusinessLicensePresenter_Factory.create(
            MembersInjectors.<BusinessLicensePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.businessLicenseActivityMembersInjector =
        BusinessLicenseActivity_MembersInjector.create(
            MembersInjectors.noOp(), businessLicensePresenterProvider);
  }

  @Override
  public void inject(BusinessLicenseActivity businessLicenseActivity) {
    // The injector sets the activity's members using presenters from
    // businessLicensePresenterProvider.
    businessLicenseActivityMembersInjector.injectMembers(businessLicenseActivity);
  }

  public static final class Builder {
    private BusinessLicenseActivityModule businessLicenseActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public BusinessLicenseComponent build() {
      // The module is checked before the parent. Either one missing stops the build with
      // IllegalStateException.
      if (businessLicenseActivityModule == null) {
        throw new IllegalStateException("businessLicenseActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBusinessLicenseComponent(this);
    }

    public Builder businessLicenseActivityModule(
        BusinessLicenseActivityModule businessLicenseActivityModule) {
      // Rejects null immediately. Setting it twice keeps the second module.
      if (businessLicenseActivityModule == null) {
        throw new NullPointerException("businessLicenseActivityModule");
      }
      this.businessLicenseActivityModule = businessLicenseActivityModule;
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
