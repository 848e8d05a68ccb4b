/*
 * Injects a SplashActivity in two steps: the BaseActivity injector fills the inherited fields
 * first, then splashPresenter is set from its provider. The instance keeps only the two
 * collaborators given to create or the constructor and holds no other state.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills splashPresenter after BaseActivity's fields.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> splashPresenterProvider) {
    // These asserts only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Null is rejected before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so inherited members are already set
    // when splashPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call; whether that yields a shared or a fresh presenter
    // depends on the provider passed in.
    instance.splashPresenter = splashPresenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, splashPresenterProvider);
  }
}
