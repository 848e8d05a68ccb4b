/*
 * Dagger members injector for RegisterActivity: injectMembers first runs the BaseActivity
 * injector, then fills registerPresenter from its provider. The static create method and the
 * constructor are the two ways to build it, each taking the supertype injector and the presenter
 * provider.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> registerPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null target is rejected with an explicit NullPointerException before any injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so BaseActivity's fields are set before the subclass presenter.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so sharing depends on the scope of the presenter's
    // binding.
    instance.registerPresenter = registerPresenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(supertypeInjector, registerPresenterProvider);
  }
}
