/*
 * Builds the authentication list screen's object graph. The builder collects an
 * AuthenticationListActivityModule and a parent APPComponent, and build() refuses to continue
 * unless both are set. initialize then chains the providers: RemoteAPI from the parent and the
 * scoped activity from the module feed the presenter factory, and that factory feeds the
 * activity's members injector. Callers set both builder values, call build(), then pass the
 * activity to inject.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AuthenticationListActivityModule;
import com.belteto.injector.module.AuthenticationListActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.AuthenticationListPresenter;
import com.belteto.mvp.presenter.AuthenticationListPresenter_Factory;
import com.belteto.ui.activity.AuthenticationListActivity;
import com.belteto.ui.activity.AuthenticationListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAuthenticationListComponent implements AuthenticationListComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  /**
   * ScopedProvider keeps the first activity the module factory returns and hands back that same
   * instance on every later get().
   */
  private Provider<AuthenticationListActivity> provideMainActivityProvider;
  private Provider<AuthenticationListPresenter> authenticationListPresenterProvider;
  private MembersInjector<AuthenticationListActivity> authenticationListActivityMembersInjector;

  private DaggerAuthenticationListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed to the next factory, so this order must hold.
   * Moving a step below its consumer would pass a null provider.
   */
  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Read once during initialize, so calling aPPComponent(...) on the builder afterwards
          // does not affect this component.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // Without this check, a null RemoteAPI from the parent would reach the presenter. Here
            // it fails on the first get() instead.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            AuthenticationListActivityModule_ProvideMainActivityFactory.create(
                builder.authenticationListActivityModule));

    this.authenticationListPresenterProvider =
        AuthenticationListPresenter_Factory.create(
            MembersInjectors.<AuthenticationListPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.authenticationListActivityMembersInjector =
        AuthenticationListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            authenticationListPresenterProvider);
  }

  @Override
  public void inject(AuthenticationListActivity authenticationListActivity) {
    // Uses the injector from initialize, which takes a presenter from
    // authenticationListPresenterProvider for this activity.
    authenticationListActivityMembersInjector.injectMembers(authenticationListActivity);
  }

  public static final class Builder {
    private AuthenticationListActivityModule authenticationListActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public AuthenticationListComponent build() {
      // The module check runs first, so when neither value is set the error names the module.
      if (authenticationListActivityModule == null) {
        throw new IllegalStateException("authenticationListActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAuthenticationListComponent(this);
    }

    public Builder authenticationListActivityModule(
        AuthenticationListActivityModule authenticationListActivityModule) {
      // Null is rejected as soon as it is passed in. A repeated call replaces the earlier module.
      if (authenticationListActivityModule == null) {
        throw new NullPointerException("authenticationListActivityModule");
      }
      this.authenticationListActivityModule = authenticationListActivityModule;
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
