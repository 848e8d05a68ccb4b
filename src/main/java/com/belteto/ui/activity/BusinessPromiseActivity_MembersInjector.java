/*
 * Fills a BusinessPromiseActivity's injected members. It delegates BaseActivity fields to the
 * supertype injector first, then assigns the presenter from its provider. The constructor and
 * static create factory only store the two collaborators, and a fresh get() is made on each
 * injection.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.BusinessPromisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessPromiseActivity_MembersInjector implements MembersInjector<BusinessPromiseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<BusinessPromisePresenter> businessPromisePresenterProvider;

  public BusinessPromiseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusinessPromisePresenter> businessPromisePresenterProvider) {
    // Active only when assertions are enabled; otherwise a null is kept and fails on the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert businessPromisePresenterProvider != null;
    this.businessPromisePresenterProvider = businessPromisePresenterProvider;
  }

  @Override
  public void injectMembers(BusinessPromiseActivity instance) {
    // Checked first, so no injector or provider is touched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.businessPromisePresenter = businessPromisePresenterProvider.get();
  }

  public static MembersInjector<BusinessPromiseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusinessPromisePresenter> businessPromisePresenterProvider) {
    return new BusinessPromiseActivity_MembersInjector(
        supertypeInjector, businessPromisePresenterProvider);
  }
}
