/*
 * Assembles a LoginPresenter for a LoginActivity from a LoginActivityModule and an APPComponent,
 * both of which the nested Builder must receive. The private constructor runs initialize once.
 * initialize creates the RemoteAPI provider and the scoped activity provider and gives both to
 * LoginPresenter_Factory. That factory then goes to the members injector that inject drives.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.LoginActivityModule;
import com.belteto.injector.module.LoginActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.LoginPresenter;
import com.belteto.mvp.presenter.LoginPresenter_Factory;
import com.belteto.ui.activity.LoginActivity;
import com.belteto.ui.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<LoginActivity> provideMainActivityProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginActivityComponent(Builder builder) {
    // build() is the only caller and always passes itself, so builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This is assigned first because the presenter factory reads the field when it is created.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // The RemoteAPI is fetched fresh from the APPComponent on each get(), and a null is
            // refused with a NullPointerException.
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
            LoginActivityModule_ProvideMainActivityFactory.create(builder.loginActivityModule));

    // The factory gets the RemoteAPI provider first and the activity provider second. The result
    // is unscoped, so no single presenter is held.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity _mLoginActivity) {
    // This uses the injector built in initialize, whose presenter provider is the unscoped factory
    // rather than a cached instance.
    loginActivityMembersInjector.injectMembers(_mLoginActivity);
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * It throws IllegalStateException naming the first missing input, and it checks the module
     * before the APPComponent.
     */
    public LoginActivityComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException("loginActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerLoginActivityComponent(this);
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      if (loginActivityModule == null) {
        throw new NullPointerException("loginActivityModule");
      }
      this.loginActivityModule = loginActivityModule;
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
