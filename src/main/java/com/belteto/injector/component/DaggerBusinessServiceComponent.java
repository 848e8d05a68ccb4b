/*
 * Supplies a BusinessServiceActivity with its presenter. A Builder gathers the activity module and
 * APPComponent, and build() rejects either one missing before the private constructor calls
 * initialize(). initialize() chains a per-request RemoteAPI lookup, a once-cached activity from
 * the module, and a presenter factory over both. inject() hands the activity to a members injector
 * wired to that presenter factory.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BusinessServiceActivityModule;
import com.belteto.injector.module.BusinessServiceActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.BusinessServicePresenter;
import com.belteto.mvp.presenter.BusinessServicePresenter_Factory;
import com.belteto.ui.activity.BusinessServiceActivity;
import com.belteto.ui.activity.BusinessServiceActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBusinessServiceComponent implements BusinessServiceComponent {

  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<BusinessServiceActivity> provideMainActivityProvider;
  private Provider<BusinessServicePresenter> businessServicePresenterProvider;
  private MembersInjector<BusinessServiceActivity> businessServiceActivityMembersInjector;

  private DaggerBusinessServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // A fresh lookup on APPComponent for each presenter built. A null return throws
    // NullPointerException here instead of propagating.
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

    // ScopedProvider returns the same activity on every get() after the first, so presenters built
    // later still point at that first instance.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            BusinessServiceActivityModule_ProvideMainActivityFactory.create(
                builder.businessServiceActivityModule));

    // Not scoped, so every get() constructs another presenter. It depends on the RemoteAPI and
    // activity providers assigned above, which is why they come first.
    this.businessServicePresenterProvider =
        BusinessServicePresenter_Factory.create(
            MembersInjectors.<BusinessServicePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.businessServiceActivityMembersInjector =
        BusinessServiceActivity_MembersInjector.create(
            MembersInjectors.noOp(), businessServicePresenterProvider);
  }

  @Override
  public void inject(BusinessServiceActivity businessServiceActivity) {
    businessServiceActivityMembersInjector.injectMembers(businessServiceActivity);
  }

  public static final class Builder {
    private BusinessServiceActivityModule businessServiceActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset dependency; the module is checked before
     * APPComponent.
     */
    public BusinessServiceComponent build() {
      if (businessServiceActivityModule == null) {
        throw new IllegalStateException("businessServiceActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBusinessServiceComponent(this);
    }

    /**
     * Returns the same Builder so calls can be chained, and rejects null at once with
     * NullPointerException.
     */
    public Builder businessServiceActivityModule(
        BusinessServiceActivityModule businessServiceActivityModule) {
      if (businessServiceActivityModule == null) {
        throw new NullPointerException("businessServiceActivityModule");
      }
      this.businessServiceActivityModule = businessServiceActivityModule;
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
