/*
 * Dagger members injector for SignUpActivity. injectMembers runs the BaseActivity injector first
 * and then sets signUpPresenter from its provider, so superclass fields are filled before this
 * field. The constructor asserts both dependencies are non-null, a check that runs only when
 * assertions are enabled. A null instance throws NullPointerException, and create is a static
 * factory for the same constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SignUpPresenter> signUpPresenterProvider;

  public SignUpActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignUpPresenter> signUpPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert signUpPresenterProvider != null;
    this.signUpPresenterProvider = signUpPresenterProvider;
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once for each injection; whether the presenter is new or shared depends on the
    // provider's scope.
    instance.signUpPresenter = signUpPresenterProvider.get();
  }

  public static MembersInjector<SignUpActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignUpPresenter> signUpPresenterProvider) {
    return new SignUpActivity_MembersInjector(supertypeInjector, signUpPresenterProvider);
  }
}
