/*
 * Dagger members injector for QuestionActivity: injectMembers runs the BaseActivity injector
 * first, then sets questionPresenter from its provider. Construction goes through the static
 * create factory or the constructor, and both need non-null injectors.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.QuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionActivity_MembersInjector implements MembersInjector<QuestionActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QuestionPresenter> questionPresenterProvider;

  public QuestionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QuestionPresenter> questionPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert questionPresenterProvider != null;
    this.questionPresenterProvider = questionPresenterProvider;
  }

  @Override
  public void injectMembers(QuestionActivity instance) {
    // A null target throws at once with a clear message instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so BaseActivity's fields are ready before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // A provider get() runs on every call; the binding's scope decides whether the presenter is
    // shared.
    instance.questionPresenter = questionPresenterProvider.get();
  }

  public static MembersInjector<QuestionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QuestionPresenter> questionPresenterProvider) {
    return new QuestionActivity_MembersInjector(supertypeInjector, questionPresenterProvider);
  }
}
