/*
 * Builds a RecommendBusinessPresenter each time get() is called. It pulls a RemoteAPI and a
 * RecommendBusinessFragment from their providers, passes them to the presenter's constructor, and
 * then runs the members injector on the new instance. The static create() method wires the three
 * collaborators into a factory.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.RecommendBusinessFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendBusinessPresenter_Factory implements Factory<RecommendBusinessPresenter> {
  private final MembersInjector<RecommendBusinessPresenter>
      membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<RecommendBusinessFragment>
      recommendBusinessFragmentProvider;

  public RecommendBusinessPresenter_Factory(
      MembersInjector<RecommendBusinessPresenter>
          membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RecommendBusinessFragment> recommendBusinessFragmentProvider) {
    // Java assert checks run only when assertions are enabled. Without them a null argument is
    // stored here and only fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert recommendBusinessFragmentProvider != null;
    this.recommendBusinessFragmentProvider = recommendBusinessFragmentProvider;
  }

  @Override
  public RecommendBusinessPresenter get() {
    // Nothing is cached, so every get() yields a new presenter. The constructor attaches the view
    // before member injection runs.
    RecommendBusinessPresenter instance =
        new RecommendBusinessPresenter(
            remoteAPIProvider.get(), recommendBusinessFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecommendBusinessPresenter> create(
      MembersInjector<RecommendBusinessPresenter>
          membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RecommendBusinessFragment> recommendBusinessFragmentProvider) {
    return new RecommendBusinessPresenter_Factory(
        membersInjector, remoteAPIProvider, recommendBusinessFragmentProvider);
  }
}
