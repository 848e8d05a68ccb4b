/*
 * Injects MyUserInfoActivity: the BaseActivity injector runs first, then myUserInfoPresenter is
 * taken from its provider. The static create method builds an instance from the same two
 * dependencies.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MyUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyUserInfoActivity_MembersInjector implements MembersInjector<MyUserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyUserInfoPresenter> myUserInfoPresenterProvider;

  public MyUserInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyUserInfoPresenter> myUserInfoPresenterProvider) {
    // Active only when the JVM runs with assertions enabled; otherwise a null is stored without
    // complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myUserInfoPresenterProvider != null;
    this.myUserInfoPresenterProvider = myUserInfoPresenterProvider;
  }

  @Override
  public void injectMembers(MyUserInfoActivity instance) {
    // Rejects a null activity with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, and its scope decides whether the presenter is
    // shared.
    instance.myUserInfoPresenter = myUserInfoPresenterProvider.get();
  }

  public static MembersInjector<MyUserInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyUserInfoPresenter> myUserInfoPresenterProvider) {
    return new MyUserInfoActivity_MembersInjector(supertypeInjector, myUserInfoPresenterProvider);
  }
}
