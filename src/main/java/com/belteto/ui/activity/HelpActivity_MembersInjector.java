/*
 * Injects the presenter into HelpActivity. The BaseActivity members are filled first, then
 * helpPresenter is set from its Provider.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.HelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HelpPresenter> helpPresenterProvider;

  public HelpActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HelpPresenter> helpPresenterProvider) {
    // The asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert helpPresenterProvider != null;
    this.helpPresenterProvider = helpPresenterProvider;
  }

  /**
   * Injecting a null activity throws a NullPointerException at once. Supertype members come first,
   * then the presenter, and each call takes a fresh get() from the provider.
   */
  @Override
  public void injectMembers(HelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.helpPresenter = helpPresenterProvider.get();
  }

  /**
   * A static factory that does the same as calling the constructor with the same two arguments.
   */
  public static MembersInjector<HelpActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HelpPresenter> helpPresenterProvider) {
    return new HelpActivity_MembersInjector(supertypeInjector, helpPresenterProvider);
  }
}
