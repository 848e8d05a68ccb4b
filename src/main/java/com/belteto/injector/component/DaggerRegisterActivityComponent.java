/*
 * Provides a RegisterActivity with its RegisterPresenter. builder() starts a Builder that must
 * receive a RegisterActivityModule and an APPComponent; build() checks both and then runs
 * initialize. initialize wires a RemoteAPI provider over the APPComponent and a cached activity
 * provider over the module into the presenter factory, then wraps that factory in the members
 * injector. inject passes the given activity to that injector.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.RegisterActivityModule;
import com.belteto.injector.module.RegisterActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.RegisterPresenter;
import com.belteto.mvp.presenter.RegisterPresenter_Factory;
import com.belteto.ui.activity.RegisterActivity;
import com.belteto.ui.activity.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRegisterActivityComponent implements RegisterActivityComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<RegisterActivity> provideMainActivityProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterActivityComponent(Builder builder) {
    // Only evaluated with assertions on; build() has already rejected an incomplete builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls getRemoteAPI on the captured APPComponent for each get instead of storing one result,
    // and throws NullPointerException if it returns null.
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

    // Keeps the first activity value the module factory produces and returns that same instance
    // afterwards.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            RegisterActivityModule_ProvideMainActivityFactory.create(
                builder.registerActivityModule));

    // Built from the two provider fields above, which must already be assigned; the presenter is
    // not cached here.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Comes last since it needs the presenter provider; noOp means no supertype members are set.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            MembersInjectors.noOp(), registerPresenterProvider);
  }

  /**
   * Each call reuses the same injector and therefore the same cached activity provider.
   */
  @Override
  public void inject(RegisterActivity _mRegisterActivity) {
    registerActivityMembersInjector.injectMembers(_mRegisterActivity);
  }

  public static final class Builder {
    private RegisterActivityModule registerActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Checks the module first, then the APPComponent, throwing IllegalStateException for whichever
     * is missing first.
     */
    public RegisterActivityComponent build() {
      if (registerActivityModule == null) {
        throw new IllegalStateException("registerActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerRegisterActivityComponent(this);
    }

    /**
     * A null module throws NullPointerException immediately; calling again overwrites the stored
     * value.
     */
    public Builder registerActivityModule(RegisterActivityModule registerActivityModule) {
      if (registerActivityModule == null) {
        throw new NullPointerException("registerActivityModule");
      }
      this.registerActivityModule = registerActivityModule;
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
