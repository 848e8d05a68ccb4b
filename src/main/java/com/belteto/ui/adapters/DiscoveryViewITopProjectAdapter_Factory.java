/*
 * Builds the project tab adapter: get() draws a flag and a DiscoveryPresenter from their
 * providers, constructs the adapter, and then runs the members injector on it. The instance exists
 * before injection, and each get() queries the providers again.
 */
package com.belteto.ui.adapters;

import com.belteto.mvp.presenter.DiscoveryPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryViewITopProjectAdapter_Factory implements Factory<DiscoveryViewITopProjectAdapter> {
  private final MembersInjector<DiscoveryViewITopProjectAdapter> membersInjector;

  /**
   * Its Integer is unboxed into the constructor's int, so a provider that returns null makes get()
   * throw.
   */
  private final Provider<Integer> flagProvider;

  private final Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider;

  public DiscoveryViewITopProjectAdapter_Factory(
      MembersInjector<DiscoveryViewITopProjectAdapter> membersInjector,
      Provider<Integer> flagProvider,
      Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider) {
    // These asserts check the providers only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
    assert _mDiscoveryPresenterProvider != null;
    this._mDiscoveryPresenterProvider = _mDiscoveryPresenterProvider;
  }

  @Override
  public DiscoveryViewITopProjectAdapter get() {
    DiscoveryViewITopProjectAdapter instance =
        new DiscoveryViewITopProjectAdapter(flagProvider.get(), _mDiscoveryPresenterProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry that only wraps the arguments in a new factory.
   */
  public static Factory<DiscoveryViewITopProjectAdapter> create(
      MembersInjector<DiscoveryViewITopProjectAdapter> membersInjector,
      Provider<Integer> flagProvider,
      Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider) {
    return new DiscoveryViewITopProjectAdapter_Factory(
        membersInjector, flagProvider, _mDiscoveryPresenterProvider);
  }
}
