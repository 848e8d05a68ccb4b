/*
 * Builds the injection graph for an AuthenticationItemSubmitActivity. A builder takes the activity
 * module and the parent APPComponent, and build() checks both before construction. The constructor
 * runs initialize(), which links a remote API provider and a once-per-component activity provider
 * into the presenter factory, and then into the members injector. After build(), inject() fills
 * the activity's injected fields from that chain.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AuthenticationItemSubmitActivityModule;
import com.belteto.injector.module.AuthenticationItemSubmitActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.AuthenticationItemSubmitPresenter;
import com.belteto.mvp.presenter.AuthenticationItemSubmitPresenter_Factory;
import com.belteto.ui.activity.AuthenticationItemSubmitActivity;
import com.belteto.ui.activity.AuthenticationItemSubmitActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAuthenticationItemSubmitComponent implements AuthenticationItemSubmitComponent {
  /**
   * Forwards to the parent component on each request and throws NullPointerException if it returns
   * null.
   */
  private Provider<RemoteAPI> getRemoteAPIProvider;

  /**
   * ScopedProvider keeps the first activity from the module, so repeated presenter requests share
   * that instance within this component.
   */
  private Provider<AuthenticationItemSubmitActivity> provideMainActivityProvider;

  /**
   * Plain factory output with no scoping added here.
   */
  private Provider<AuthenticationItemSubmitPresenter> authenticationItemSubmitPresenterProvider;

  private MembersInjector<AuthenticationItemSubmitActivity> authenticationItemSubmitActivityMembersInjector;

  private DaggerAuthenticationItemSubmitComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be set before the presenter factory is created, or that factory would receive a null
    // provider.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // A final copy taken at creation time, so later builder changes do not reach this
          // provider.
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

    // Binds the module stored in the builder, which build() has already checked is non-null.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            AuthenticationItemSubmitActivityModule_ProvideMainActivityFactory.create(
                builder.authenticationItemSubmitActivityModule));

    this.authenticationItemSubmitPresenterProvider =
        AuthenticationItemSubmitPresenter_Factory.create(
            MembersInjectors.noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Created last because it depends on the presenter provider; noOp adds no supertype injection.
    this.authenticationItemSubmitActivityMembersInjector =
        AuthenticationItemSubmitActivity_MembersInjector.create(
            MembersInjectors.noOp(), authenticationItemSubmitPresenterProvider);
  }

  @Override
  public void inject(AuthenticationItemSubmitActivity _mAuthenticationItemSubmitActivity) {
    // Delegates entirely to the injector wired in initialize(), so inject() must not run before
    // construction completes, and construction guarantees that.
    authenticationItemSubmitActivityMembersInjector.injectMembers(_mAuthenticationItemSubmitActivity);
  }

  public static final class Builder {
    private AuthenticationItemSubmitActivityModule authenticationItemSubmitActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Each successful call returns a new component with its own cached activity provider.
     */
    public AuthenticationItemSubmitComponent build() {
      if (authenticationItemSubmitActivityModule == null) {
        throw new IllegalStateException("authenticationItemSubmitActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAuthenticationItemSubmitComponent(this);
    }

    /**
     * A null module is refused immediately; a repeated call overwrites the earlier module.
     */
    public Builder authenticationItemSubmitActivityModule(AuthenticationItemSubmitActivityModule authenticationItemSubmitActivityModule) {
      if (authenticationItemSubmitActivityModule == null) {
        throw new NullPointerException("authenticationItemSubmitActivityModule");
      }
      this.authenticationItemSubmitActivityModule = authenticationItemSubmitActivityModule;
      return this;
    }

    /**
     * Stores the parent component that getRemoteAPIProvider later reads; null is rejected here
     * rather than in build().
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
