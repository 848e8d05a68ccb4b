/*
 * Dagger member injector for MainActivity. injectMembers first runs the supertype injector for
 * BaseActivity's fields, then takes a MainPresenter from its provider and assigns it. create is a
 * static factory that takes the same arguments as the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mainPresenter after BaseActivity's fields.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    // These asserts only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Null is rejected before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first; mainPresenter then gets whatever the provider returns for this
    // call.
    supertypeInjector.injectMembers(instance);
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, mainPresenterProvider);
  }
}
