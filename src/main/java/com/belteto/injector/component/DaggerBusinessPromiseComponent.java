/*
 * Supplies a BusinessPromiseActivity with its presenter. The Builder needs the activity module and
 * APPComponent, and build() throws IllegalStateException if either is unset. initialize() then
 * links three providers in order: RemoteAPI read from APPComponent per request, the activity
 * cached once through ScopedProvider, and a presenter factory combining the two. inject() passes
 * the activity to a members injector that holds the presenter provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BusinessPromiseActivityModule;
import com.belteto.injector.module.BusinessPromiseActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.BusinessPromisePresenter;
import com.belteto.mvp.presenter.BusinessPromisePresenter_Factory;
import com.belteto.ui.activity.BusinessPromiseActivity;
import com.belteto.ui.activity.BusinessPromiseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBusinessPromiseComponent implements BusinessPromiseComponent {

  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<BusinessPromiseActivity> provideMainActivityProvider;
  private Provider<BusinessPromisePresenter> businessPromisePresenterProvider;
  private MembersInjector<BusinessPromiseActivity> businessPromiseActivityMembersInjector;

  private DaggerBusinessPromiseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() calls APPComponent again and throws NullPointerException on a null result rather
    // than build a presenter with a null API.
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

    // Cached after the first get(), so all presenters from this component share one activity
    // instance.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            BusinessPromiseActivityModule_ProvideMainActivityFactory.create(
                builder.businessPromiseActivityModule));

    // Unscoped: a new presenter per request, built from the two providers above. Both must be
    // assigned before this line, or the factory would capture null.
    this.businessPromisePresenterProvider =
        BusinessPromisePresenter_Factory.create(
            MembersInjectors.<BusinessPromisePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.businessPromiseActivityMembersInjector =
        BusinessPromiseActivity_MembersInjector.create(
            MembersInjectors.noOp(), businessPromisePresenterProvider);
  }

  @Override
  public void inject(BusinessPromiseActivity businessPromiseActivity) {
    businessPromiseActivityMembersInjector.injectMembers(businessPromiseActivity);
  }

  public static final class Builder {
    private BusinessPromiseActivityModule businessPromiseActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Checked here rather than in initialize(), so a missing dependency surfaces at build time and
     * not on the first inject().
     */
    public BusinessPromiseComponent build() {
      if (businessPromiseActivityModule == null) {
        throw new IllegalStateException("businessPromiseActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBusinessPromiseComponent(this);
    }

    /**
     * Null is refused at set time, so build() sees null only when this setter was never called.
     */
    public Builder businessPromiseActivityModule(
        BusinessPromiseActivityModule businessPromiseActivityModule) {
      if (businessPromiseActivityModule == null) {
        throw new NullPointerException("businessPromiseActivityModule");
      }
      this.businessPromiseActivityModule = businessPromiseActivityModule;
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
