/*
 * Supplies FeedbackPresenter to Dagger. Each get() reads a RemoteAPI and a FeedBackActivity from
 * the providers, passes them to the presenter constructor, and then runs member injection on the
 * result.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.FeedBackActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<FeedBackActivity> mFeedBackActivityProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<FeedBackActivity> mFeedBackActivityProvider) {
    // These asserts are enforced only when Java assertions are enabled; otherwise nulls are stored
    // and fail in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mFeedBackActivityProvider != null;
    this.mFeedBackActivityProvider = mFeedBackActivityProvider;
  }

  @Override public FeedbackPresenter get() {
    FeedbackPresenter instance =
        new FeedbackPresenter(remoteAPIProvider.get(), mFeedBackActivityProvider.get());
    // Injection follows construction because it fills members of an instance that must already
    // exist.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<FeedBackActivity> mFeedBackActivityProvider) {
    return new FeedbackPresenter_Factory(membersInjector, remoteAPIProvider, mFeedBackActivityProvider);
  }

}
