/*
 * Injects MyProjectActivity: it first runs the BaseActivity injector, then sets myProjectPresenter
 * from its provider, so the base fields are filled before the presenter. The static create method
 * is a factory over the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MyProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProjectActivity_MembersInjector implements MembersInjector<MyProjectActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyProjectPresenter> myProjectPresenterProvider;

  public MyProjectActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyProjectPresenter> myProjectPresenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myProjectPresenterProvider != null;
    this.myProjectPresenterProvider = myProjectPresenterProvider;
  }

  @Override
  public void injectMembers(MyProjectActivity instance) {
    // A null activity fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Asks the provider on each injection; whether the presenter is new or shared depends on the
    // provider's scope.
    instance.myProjectPresenter = myProjectPresenterProvider.get();
  }

  public static MembersInjector<MyProjectActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyProjectPresenter> myProjectPresenterProvider) {
    return new MyProjectActivity_MembersInjector(supertypeInjector, myProjectPresenterProvider);
  }
}
