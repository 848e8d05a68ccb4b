/*
 * Dagger members injector for GuideActivity. It first runs the BaseActivity injector, then sets
 * guidePresenter from its provider. Both providers are checked only by assert statements, which
 * run only when JVM assertions are enabled.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.GuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GuidePresenter> guidePresenterProvider;

  public GuideActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GuidePresenter> guidePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert guidePresenterProvider != null;
    this.guidePresenterProvider = guidePresenterProvider;
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // A null activity throws NullPointerException before either injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before guidePresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.guidePresenter = guidePresenterProvider.get();
  }

  public static MembersInjector<GuideActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GuidePresenter> guidePresenterProvider) {
    return new GuideActivity_MembersInjector(supertypeInjector, guidePresenterProvider);
  }
}
