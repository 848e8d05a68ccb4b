/*
 * Creates GrubstakePresenter instances for Dagger: each get() takes a RemoteAPI and a
 * GrubstakeFragment from its providers, calls the package-private constructor, which this class
 * can reach from the same package, then lets the members injector fill any injectable members of
 * the new object.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.GrubstakeFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrubstakePresenter_Factory implements Factory<GrubstakePresenter> {
  private final MembersInjector<GrubstakePresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<GrubstakeFragment> grubstakeFragmentProvider;

  public GrubstakePresenter_Factory(MembersInjector<GrubstakePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GrubstakeFragment> grubstakeFragmentProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument shows
    // up later as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert grubstakeFragmentProvider != null;
    this.grubstakeFragmentProvider = grubstakeFragmentProvider;
  }

  @Override
  public GrubstakePresenter get() {
    // Nothing is cached: every call yields a new presenter built from freshly provided arguments.
    GrubstakePresenter instance =
        new GrubstakePresenter(remoteAPIProvider.get(), grubstakeFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor, with the same three arguments.
   */
  public static Factory<GrubstakePresenter> create(
      MembersInjector<GrubstakePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GrubstakeFragment> grubstakeFragmentProvider) {
    return new GrubstakePresenter_Factory(membersInjector, remoteAPIProvider, grubstakeFragmentProvider);
  }
}
