/*
 * Dagger factory that creates a new QuestionPresenter on every get() call. It passes the RemoteAPI
 * and QuestionActivity from its providers to the constructor, then hands the instance to the
 * members injector. The create method is a static wrapper around the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.QuestionActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final MembersInjector<QuestionPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<QuestionActivity> mQuestionActivityProvider;

  public QuestionPresenter_Factory(
      MembersInjector<QuestionPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<QuestionActivity> mQuestionActivityProvider) {
    // These null checks run only when assertions are enabled; otherwise any null argument is
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mQuestionActivityProvider != null;
    this.mQuestionActivityProvider = mQuestionActivityProvider;
  }

  @Override
  public QuestionPresenter get() {
    QuestionPresenter instance =
        new QuestionPresenter(remoteAPIProvider.get(), mQuestionActivityProvider.get());
    // Injection follows construction, so injected members are not yet set inside
    // QuestionPresenter's constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QuestionPresenter> create(
      MembersInjector<QuestionPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<QuestionActivity> mQuestionActivityProvider) {
    return new QuestionPresenter_Factory(
        membersInjector, remoteAPIProvider, mQuestionActivityProvider);
  }
}
