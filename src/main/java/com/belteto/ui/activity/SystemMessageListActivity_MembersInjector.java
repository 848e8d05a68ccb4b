/*
 * Fills a SystemMessageListActivity's injected fields. It runs the BaseActivity injector first and
 * then assigns systemMessagePresenter from its provider, so base-class fields are in place before
 * the subclass field. The static create method just calls the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.SystemMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageListActivity_MembersInjector
    implements MembersInjector<SystemMessageListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SystemMessagePresenter> systemMessagePresenterProvider;

  public SystemMessageListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SystemMessagePresenter> systemMessagePresenterProvider) {
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert systemMessagePresenterProvider != null;
    this.systemMessagePresenterProvider = systemMessagePresenterProvider;
  }

  @Override
  public void injectMembers(SystemMessageListActivity instance) {
    // A null target is rejected before any injection, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, and its scope decides whether the presenter is
    // shared.
    instance.systemMessagePresenter = systemMessagePresenterProvider.get();
  }

  public static MembersInjector<SystemMessageListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SystemMessagePresenter> systemMessagePresenterProvider) {
    return new SystemMessageListActivity_MembersInjector(supertypeInjector, systemMessagePresenterProvider);
  }
}
