/*
 * Creates HelpPresenter instances for Dagger: each get() takes a RemoteAPI and a HelpActivity from
 * its providers, calls the package-private constructor, then runs the members injector on the new
 * presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.HelpActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final MembersInjector<HelpPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<HelpActivity> _mHelpActivityProvider;

  public HelpPresenter_Factory(MembersInjector<HelpPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<HelpActivity> _mHelpActivityProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument shows
    // up later as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mHelpActivityProvider != null;
    this._mHelpActivityProvider = _mHelpActivityProvider;
  }

  @Override
  public HelpPresenter get() {
    // No caching: every call returns a new presenter built from freshly provided arguments.
    HelpPresenter instance =
        new HelpPresenter(remoteAPIProvider.get(), _mHelpActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same three arguments.
   */
  public static Factory<HelpPresenter> create(MembersInjector<HelpPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<HelpActivity> _mHelpActivityProvider) {
    return new HelpPresenter_Factory(membersInjector, remoteAPIProvider, _mHelpActivityProvider);
  }
}
