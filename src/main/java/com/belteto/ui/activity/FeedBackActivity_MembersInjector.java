/*
 * Fills the injectable fields of FeedBackActivity. The constructor keeps an injector for
 * BaseActivity and a provider for FeedbackPresenter. injectMembers rejects a null instance with
 * NullPointerException, runs the BaseActivity injection first, then sets feedbackPresenter from
 * the provider. create is a static factory with the same arguments.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedBackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert feedbackPresenterProvider != null;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether get() returns a new or shared presenter depends on how the binding is scoped.
    instance.feedbackPresenter = feedbackPresenterProvider.get();
  }

  public static MembersInjector<FeedBackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedBackActivity_MembersInjector(supertypeInjector, feedbackPresenterProvider);
  }
}
