/*
 * Injects an AuthenticationActivity with a presenter and a Context. One
 * AuthenticationActivityModule feeds two separately cached providers: one typed as the activity,
 * for the presenter factory, and one typed as Context, for the members injector. The parent
 * APPComponent supplies the remote API. build() needs both the module and the parent component,
 * and inject() then delegates to the injector.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AuthenticationActivityModule;
import com.belteto.injector.module.AuthenticationActivityModule_GetAuthenticationActivityFactory;
import com.belteto.injector.module.AuthenticationActivityModule_ProvideAuthenticationActivityFactory;
import com.belteto.mvp.presenter.AuthenticationPresenter;
import com.belteto.mvp.presenter.AuthenticationPresenter_Factory;
import com.belteto.ui.activity.AuthenticationActivity;
import com.belteto.ui.activity.AuthenticationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  /**
   * Cached per component, and the presenter factory reads the activity from here.
   */
  private Provider<AuthenticationActivity> provideAuthenticationActivityProvider;

  private Provider<AuthenticationPresenter> authenticationPresenterProvider;

  /**
   * A second ScopedProvider over the same module, so it caches its Context apart from the activity
   * provider above; the injector receives it directly, not through the presenter.
   */
  private Provider<Context> getAuthenticationActivityProvider;

  private MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;

  private DaggerAuthenticationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The remote API and activity providers must be assigned before the presenter factory, and both
   * the presenter and Context providers before the members injector, because each create call
   * takes the fields' current values.
   */
  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Fetched fresh from the parent component on every request, with no caching here.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideAuthenticationActivityProvider =
        ScopedProvider.create(
            AuthenticationActivityModule_ProvideAuthenticationActivityFactory.create(
                builder.authenticationActivityModule));

    // Not scoped, so this component keeps no presenter of its own between requests.
    this.authenticationPresenterProvider =
        AuthenticationPresenter_Factory.create(
            MembersInjectors.noOp(), getRemoteAPIProvider, provideAuthenticationActivityProvider);

    // Assigned after the presenter factory because only the members injector below uses it.
    this.getAuthenticationActivityProvider =
        ScopedProvider.create(
            AuthenticationActivityModule_GetAuthenticationActivityFactory.create(
                builder.authenticationActivityModule));

    // The injector receives two providers, so the activity gets both a presenter and a Context;
    // noOp means no supertype members are injected.
    this.authenticationActivityMembersInjector =
        AuthenticationActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            authenticationPresenterProvider,
            getAuthenticationActivityProvider);
  }

  @Override
  public void inject(AuthenticationActivity _mAuthenticationActivity) {
    authenticationActivityMembersInjector.injectMembers(_mAuthenticationActivity);
  }

  public static final class Builder {
    private AuthenticationActivityModule authenticationActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * If the module is unset the module error is raised first, whatever the state of the parent
     * component.
     */
    public AuthenticationComponent build() {
      if (authenticationActivityModule == null) {
        throw new IllegalStateException("authenticationActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAuthenticationComponent(this);
    }

    /**
     * Null fails here at once; otherwise the module is stored for both provider factories in
     * initialize().
     */
    public Builder authenticationActivityModule(AuthenticationActivityModule authenticationActivityModule) {
      if (authenticationActivityModule == null) {
        throw new NullPointerException("authenticationActivityModule");
      }
      this.authenticationActivityModule = authenticationActivityModule;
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
