/*
 * Injects an AuthenticationListActivity by running the BaseActivity injector first and then
 * setting the presenter field from its provider. The create factory only forwards the same two
 * dependencies to the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.AuthenticationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationListActivity_MembersInjector
    implements MembersInjector<AuthenticationListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthenticationListPresenter> authenticationListPresenterProvider;

  public AuthenticationListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthenticationListPresenter> authenticationListPresenterProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null dependency is
    // stored and fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authenticationListPresenterProvider != null;
    this.authenticationListPresenterProvider = authenticationListPresenterProvider;
  }

  @Override
  public void injectMembers(AuthenticationListActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the subclass field, so the BaseActivity part is ready
    // first.
    supertypeInjector.injectMembers(instance);
    // The field is package-private, so this class in the same package assigns it directly with
    // whatever the provider returns at this call.
    instance.authenticationListPresenter = authenticationListPresenterProvider.get();
  }

  public static MembersInjector<AuthenticationListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthenticationListPresenter> authenticationListPresenterProvider) {
    return new AuthenticationListActivity_MembersInjector(
        supertypeInjector, authenticationListPresenterProvider);
  }
}
