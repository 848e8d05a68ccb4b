/*
 * Builds a RecommendProjectPresenter on every get() call from the RemoteAPI and
 * RecommendProjectFragment supplied by the providers. It then lets the members injector fill any
 * injected members on the new presenter. The static create() method wraps the three collaborators
 * into a factory.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.RecommendProjectFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendProjectPresenter_Factory implements Factory<RecommendProjectPresenter> {
  private final MembersInjector<RecommendProjectPresenter>
      membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<RecommendProjectFragment>
      recommendProjectFragmentProvider;

  public RecommendProjectPresenter_Factory(
      MembersInjector<RecommendProjectPresenter>
          membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RecommendProjectFragment> recommendProjectFragmentProvider) {
    // These asserts guard against missing providers only when assertions are enabled. Otherwise a
    // null provider shows up as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert recommendProjectFragmentProvider != null;
    this.recommendProjectFragmentProvider = recommendProjectFragmentProvider;
  }

  @Override
  public RecommendProjectPresenter get() {
    RecommendProjectPresenter instance =
        new RecommendProjectPresenter(
            remoteAPIProvider.get(), recommendProjectFragmentProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor attaches the view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecommendProjectPresenter> create(
      MembersInjector<RecommendProjectPresenter>
          membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<RecommendProjectFragment> recommendProjectFragmentProvider) {
    return new RecommendProjectPresenter_Factory(
        membersInjector, remoteAPIProvider, recommendProjectFragmentProvider);
  }
}
