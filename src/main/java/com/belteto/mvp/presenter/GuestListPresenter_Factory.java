/*
 * Creates GuestListPresenter instances for Dagger: each get() takes a RemoteAPI and a
 * GuestListActivity from its providers, calls the package-private constructor, which is reachable
 * from this package, then runs the members injector on the new object.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.GuestListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestListPresenter_Factory implements Factory<GuestListPresenter> {
  private final MembersInjector<GuestListPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<GuestListActivity> mGuestListActivityProvider;

  public GuestListPresenter_Factory(MembersInjector<GuestListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GuestListActivity> mGuestListActivityProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument shows
    // up later as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mGuestListActivityProvider != null;
    this.mGuestListActivityProvider = mGuestListActivityProvider;
  }

  @Override
  public GuestListPresenter get() {
    // Nothing is cached: each call builds a new presenter with freshly provided arguments.
    GuestListPresenter instance =
        new GuestListPresenter(remoteAPIProvider.get(), mGuestListActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same three arguments.
   */
  public static Factory<GuestListPresenter> create(
      MembersInjector<GuestListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GuestListActivity> mGuestListActivityProvider) {
    return new GuestListPresenter_Factory(membersInjector, remoteAPIProvider, mGuestListActivityProvider);
  }
}
