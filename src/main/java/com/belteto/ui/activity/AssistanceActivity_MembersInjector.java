/*
 * Fills the injected fields of an AssistanceActivity. It first lets the BaseActivity injector fill
 * the inherited members, then asks the provider for an AssistancePresenter. The asserts check the
 * constructor arguments only when the JVM runs with assertions enabled; otherwise null arguments
 * pass silently.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.AssistancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistanceActivity_MembersInjector implements MembersInjector<AssistanceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AssistancePresenter> assistancePresenterProvider;

  public AssistanceActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AssistancePresenter> assistancePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert assistancePresenterProvider != null;
    this.assistancePresenterProvider = assistancePresenterProvider;
  }

  @Override
  public void injectMembers(AssistanceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the presenter. Each injection calls get() on the
    // provider, and the provider's scope decides whether that returns a new instance.
    supertypeInjector.injectMembers(instance);
    instance.assistancePresenter = assistancePresenterProvider.get();
  }

  public static MembersInjector<AssistanceActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AssistancePresenter> assistancePresenterProvider) {
    return new AssistanceActivity_MembersInjector(supertypeInjector, assistancePresenterProvider);
  }
}
