/*
 * Fills a SigningActivity's injected fields. It first runs the injector for the BaseActivity
 * supertype and then sets signingPresenter from its provider, so base-class fields are ready
 * before the subclass field. The static create method only wraps the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.SigningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigningActivity_MembersInjector implements MembersInjector<SigningActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SigningPresenter> signingPresenterProvider;

  public SigningActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SigningPresenter> signingPresenterProvider) {
    // The asserts run only when the VM enables assertions, so a null argument may otherwise be
    // stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert signingPresenterProvider != null;
    this.signingPresenterProvider = signingPresenterProvider;
  }

  @Override
  public void injectMembers(SigningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get call is made on every injection, so how many presenter instances exist depends on
    // the provider's scope.
    instance.signingPresenter = signingPresenterProvider.get();
  }

  public static MembersInjector<SigningActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SigningPresenter> signingPresenterProvider) {
    return new SigningActivity_MembersInjector(supertypeInjector, signingPresenterProvider);
  }
}
