/*
 * Dagger members injector for AssessActivity. It delegates BaseActivity's fields to
 * supertypeInjector, then sets assessPresenter from a new provider call on every injection.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.AssessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessActivity_MembersInjector implements MembersInjector<AssessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AssessPresenter> assessPresenterProvider;

  public AssessActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AssessPresenter> assessPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert assessPresenterProvider != null;
    this.assessPresenterProvider = assessPresenterProvider;
  }

  @Override
  public void injectMembers(AssessActivity instance) {
    // A null target fails here, before either injector touches anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Keeping this order means the base-class members are injected before the subclass presenter.
    supertypeInjector.injectMembers(instance);
    instance.assessPresenter = assessPresenterProvider.get();
  }

  public static MembersInjector<AssessActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AssessPresenter> assessPresenterProvider) {
    return new AssessActivity_MembersInjector(supertypeInjector, assessPresenterProvider);
  }
}
